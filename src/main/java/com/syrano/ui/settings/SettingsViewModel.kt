/*
 * Rebuilds the app's notification channels when the settings switch changes. notfiyOff cancels any
 * pending notifyOn job, deletes every existing channel and leaves one low-importance fallback
 * channel. notifyOn looks up accounts in a coroutine and creates a group and a default-importance
 * channel for each one, adding subscribed channels only under the account whose id matches
 * BuildConfig.USER_ID. Both methods write to the shared notificationManager, and notifyOnJob lets
 * a later off cancel an earlier on. notifyOn has no version check of its own, so callers must keep
 * it to Android O and above, as the fragment does.
 */
package com.syrano.ui.settings

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.syrano.BuildConfig
import com.syrano.data.repository.QueueRepository
import com.syrano.data.repository.ZipCodeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    val notificationManager: NotificationManager = application.applicationContext
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val zipCodeRepository: ZipCodeRepository = ZipCodeRepository(application)
    val queueRepository: QueueRepository = QueueRepository(application)
    /**
     * Holds only the latest notifyOn coroutine; each call replaces it, so notfiyOff can cancel
     * only the most recent launch.
     */
    private var notifyOnJob: Job? = null

    fun notfiyOff() {
        // A notifyOn still waiting on its lookups must not create the channels after this.
        notifyOnJob?.cancel()
        // Channels exist only from Android O, so below it this method only cancels the job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Includes the fallback channel from an earlier call, which is deleted and then made
            // again below.
            val channels = notificationManager.notificationChannels
            for (channel in channels) {
                notificationManager.deleteNotificationChannel(channel.id)
            }
            // After the deletions, notifications still have this one channel to go to, at low
            // importance.
            val mChannel =
                NotificationChannel(
                    "fcm_fallback_notification_channel",
                    "Muted Notifications",
                    NotificationManager.IMPORTANCE_LOW
                )
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    fun notifyOn() {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared, or
        // notfiyOff is called, before the repositories return.
        notifyOnJob = viewModelScope.launch {
            // Individual account and sub channels
            val accounts = zipCodeRepository.getAccounts()
            // Groups are created inside the loop, so each group already exists when this batch is
            // created at the end.
            val accountChannels = ArrayList<NotificationChannel>()
            for (follow in accounts) {
                val channelGroup =
                    NotificationChannelGroup(follow._id, follow.name)
                notificationManager.createNotificationChannelGroup(channelGroup)

                val channel = NotificationChannel(follow._id, follow.name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.group = follow._id

                accountChannels.add(channel)

                // For example, with two accounts where one matches, the batch holds two account
                // channels plus that account's subscribed channels.
                if (follow._id == BuildConfig.USER_ID) {
                    val subs = queueRepository.getSubscribedChannels(follow._id)
                    for (sub in subs) {

                        val subchannel = NotificationChannel(sub._id, sub.name, NotificationManager.IMPORTANCE_DEFAULT)
                        // Subscribed channels share the account's group, so they are listed under
                        // that account.
                        subchannel.group = follow._id
                        accountChannels.add(subchannel)
                    }
                }
            }
            // Channels are created only here, after every lookup has returned.
            notificationManager.createNotificationChannels(accountChannels)
        }
    }
}
