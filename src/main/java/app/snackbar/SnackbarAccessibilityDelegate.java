package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * An accessibility delegate that adds the dismiss action (1048576) to the node and handles it by
 * dismissing the bar.
 */
public final class SnackbarAccessibilityDelegate extends m0.a_2 {

    public final BaseTransientBottomBar snackbar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void d(View host, n0.d_2 info) {
        // The platform fills the node first, and the extra action is added on top of it.
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.a(1048576);
        info.l(true);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // This is the id added to the node above. Any other action goes to the superclass.
        if (action == 1048576) {
            snackbar.a();
            // Returning true reports the action as handled, so the superclass never sees it.
            return true;
        }
        return super.g(host, action, args);
    }
}
