package com.syrano.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Release logging: verbose, debug and info lines are dropped; warnings and errors go to
 * Crashlytics.
 */
class ReleaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only WARN, ERROR and ASSERT get past this check.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        // The message is always logged; a non-fatal is recorded only when a Throwable came with
        // it.
        if (t != null) crashlytics.recordException(t)
    }
}
