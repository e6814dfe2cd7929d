/*
 * Handles broadcasts for the zip code schedule. After device boot it hands an empty intent to
 * AlarmService, which re-registers the daily alarm. Any other action, including the
 * "com.syrano.alarm.zipcode" broadcast that alarm sends, queues a one-time ZipcodeWorker job. That
 * job is tagged "zipcode", needs a connected network and starts after at least five seconds.
 */
package com.syrano.utils.backgroundtasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.syrano.utils.backgroundtasks.service.AlarmService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit

class AlarmReciever : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("inside alarmreceiver")
        // A null intent or action becomes an empty string, which falls into the else branch and so
        // also queues the worker.
        when (intent?.action.orEmpty()) {
            Intent.ACTION_BOOT_COMPLETED -> {
                FirebaseCrashlytics.getInstance().log("AlarmReciever:onBootCompletedReciever")
                // Without a context the boot broadcast is ignored and no alarm is registered.
                if (context != null) AlarmService.enqueueWork(context, Intent())
            }

            else -> {
                setWorker(context)
            }
        }
    }

    private fun setWorker(context: Context?){
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val requestBuilder = OneTimeWorkRequest.Builder(ZipcodeWorker::class.java).addTag("zipcode").setConstraints(constraints)
        requestBuilder.setInitialDelay(5000, TimeUnit.MILLISECONDS);
        val request: OneTimeWorkRequest = requestBuilder.build()
        try {
            // getInstance throws IllegalStateException when WorkManager has not been initialized,
            // which sends control to the fallback below.
            WorkManager.getInstance(context!!).beginWith(request).enqueue()
        }catch (e: IllegalStateException){
            // WorkManager was not initialized yet, so create it directly
            try{
                WorkManagerInitializer().create(context!!).beginWith(request).enqueue()
            }catch (ex: Exception){
                // A failure here is only recorded, so no job is queued for this broadcast.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }
}
