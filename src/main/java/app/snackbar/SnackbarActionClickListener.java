package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The caller's listener runs first. The bar's dismiss with event 1 follows only after it
        // returns, and is skipped if it throws.
        listener.onClick(view);

        snackbar.b(1);
    }
}
