package app.snackbar;

/**
 * Each run calls the view-hidden handler of the bar held by the wrapper it was given.
 */
public final class SnackbarDismissRunnable implements Runnable {
    public final com.google.android.material.snackbar.f_2 wrapper;

    public SnackbarDismissRunnable(com.google.android.material.snackbar.f_2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        wrapper.a.c();
    }
}
