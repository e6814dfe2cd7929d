package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the message out, and the action too when it is visible, as the animation starts, and calls the bar's
 * view-hidden handler when it ends.
 */
public final class SnackbarHideAnimationListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast assumes the bar's content view is a SnackbarContentLayout, or the animation
        // start throws.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        // Alpha is set to 1 before the fade, so the message always fades out from fully opaque.
        contentLayout.q.setAlpha(1.0F);
        // Unlike the show fade, there is no delay, so the message is transparent 180 ms after the
        // animation starts.
        contentLayout.q.animate().alpha(0.0F).setDuration(180).setStartDelay(0).start();
        // Only a visible action is faded, so the alpha of a hidden action is left unchanged.
        if (contentLayout.r.getVisibility() == View.VISIBLE) {
            contentLayout.r.setAlpha(1.0F);
            contentLayout.r.animate().alpha(0.0F).setDuration(180).setStartDelay(0).start();
        }
    }

    public SnackbarHideAnimationListener(BaseTransientBottomBar snackbar, int i) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.c();
    }
}
