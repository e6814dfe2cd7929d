package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import m0.u0_2;
import m0.u_2;

/**
 * Copies three values of the given insets onto the bar and then updates the bar's margins.
 */
public final class SnackbarWindowInsetsListener implements u_2 {

    public final BaseTransientBottomBar snackbar;

    public SnackbarWindowInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final u0_2 a(View view, u0_2 insets) {
        // All three values are stored before the margin update, so it sees the current insets.
        snackbar.h = insets.a();
        snackbar.i = insets.b();
        snackbar.j = insets.c();

        snackbar.f();

        // The insets are returned as given, so this listener consumes none of them.
        return insets;
    }
}
