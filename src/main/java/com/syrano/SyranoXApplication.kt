package com.syrano

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import androidx.multidex.MultiDex

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId

import com.syrano.utils.ReleaseTree

import timber.log.Timber

class SyranoXApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs the secondary dex files unless the VM already supports multidex
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().sendUnsentReports()

        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // When the task fails, its exception is passed to Timber.w with this message; a
                    // successful result is not used.
                    Timber.w(task.exception, "getInstanceId failed")
                }
            }

        // ReleaseTree is handed to Timber.plant only after the calls above have run.
        Timber.plant(ReleaseTree())
    }
}
