package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls the bar's view-hidden handler once the animation ends; nothing runs when the animation starts.
 */
public final class SnackbarHiddenListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarHiddenListener(BaseTransientBottomBar snackbar, int i) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.c();
    }
}
