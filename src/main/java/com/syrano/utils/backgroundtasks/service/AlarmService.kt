package com.syrano.utils.backgroundtasks.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.syrano.utils.backgroundtasks.AlarmReciever

/**
 * Runs as a JobIntentService job that registers an inexact, wake-up repeating alarm. The alarm
 * broadcasts the zipcode action to AlarmReciever about once a day. Every enqueue uses job id 1.
 * Because the PendingIntent has the same request code and FLAG_UPDATE_CURRENT, a rerun replaces
 * the earlier alarm instead of adding one.
 */
class AlarmService : JobIntentService() {

    companion object {
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, AlarmService::class.java, 1, work)
        }
    }


    override fun onHandleWork(intent: Intent) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(this, AlarmReciever::class.java).let { intent ->
            intent.action = "com.syrano.alarm.zipcode"
            PendingIntent.getBroadcast(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() ,
            AlarmManager.INTERVAL_DAY,
            alarmIntent
        )
    }
}
