/*
 * Ignores the handler it is given; when debug logging is enabled for the FirebaseCrashlytics tag,
 * it only logs that breadcrumb events could not be registered.
 */
package app.crashlytics;

import android.util.Log;

import app.crashlytics.a_2;
import app.crashlytics.b_2;

public final class CrashlyticsBreadcrumbRegistrar implements b_2 {

    @Override
    public final void f(a_2 handler) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
