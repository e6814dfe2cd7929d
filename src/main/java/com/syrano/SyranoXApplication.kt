package com.syrano

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import com.syrano.utils.ReleaseTree

import e1.a_2

import e7.d_2

import java.io.File

import l7.e

class SyranoXApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs the secondary dex files unless the VM already supports multidex
        Log.i("MultiDex", "Installing application")
        // When a_2.b is true no installation runs and only the message is logged.
        val message = if (a_2.b) {
            "VM has multidex support, MultiDex support library is disabled."
        } else {
            try {
                // A RuntimeException here is treated as a test context, not as an installation
                // failure.
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (exception: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        exception
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Returning early skips the final log line.
                    return
                }
                a_2.b(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
                "install done"
            } catch (exception: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", exception)
                // Any other failure stops startup; the new exception carries the original message
                // in its text.
                throw RuntimeException("MultiDex installation failed (" + exception.message + ").")
            }
        }
        Log.i("MultiDex", message)
    }

    override fun onCreate() {
        super.onCreate()
        d_2.f(this)
        e.a().c()

        h8.d_2.d().id
            .b { task ->
                if (!task.q()) {
                    // When task.q() is false, task.l() is passed to fe.a_2.f with this message; a
                    // successful result is not used.
                    fe.a_2.f(task.l(), "getInstanceId failed")
                }
            }

        // ReleaseTree is handed to fe.a_2.e only after the calls above have run.
        fe.a_2.e(ReleaseTree())
    }
}
