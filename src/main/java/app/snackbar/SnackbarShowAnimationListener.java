package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the message in, and the action too when it is visible, as the animation starts, and calls the bar's
 * view-shown handler when it ends.
 */
public final class SnackbarShowAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast assumes the bar's content view is a SnackbarContentLayout, or the animation
        // start throws.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        // Alpha is set to 0 before the fade, so the message always fades in from fully
        // transparent.
        contentLayout.q.setAlpha(0.0F);
        // A 70 ms delay plus a 180 ms fade means full opacity 250 ms after the animation starts.
        contentLayout.q.animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        // Only a visible action is faded, so the alpha of a hidden action is left unchanged.
        if (contentLayout.r.getVisibility() == View.VISIBLE) {
            contentLayout.r.setAlpha(0.0F);
            contentLayout.r.animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        }
    }

    public SnackbarShowAnimationListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.d();
    }
}
