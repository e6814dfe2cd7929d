package com.syrano.utils.backgroundtasks.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syrano.R
import com.syrano.ui.MainActivity
import com.syrano.utils.AppConst
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into local
 * notifications. onMessageReceived takes the title, body and channel from the payload and the type
 * and _id fields from the data map. setupNotification then builds the notification, attaches a
 * deep link from getContentIntent and posts it under a time-based id.
 */
class FirebaseNotificationService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages have no notification part and produce nothing.
        remoteMessage.notification?.let { notification ->
            val data = remoteMessage.data.takeIf { it.isNotEmpty() } ?: mapOf(
                "type" to "",
                "_id" to ""
            )


            val title = notification.title ?: ""
            val body = notification.body ?: ""
            val channel = notification.channelId ?: ""

            setupNotification(title, body, channel, data)
        }
    }


    private fun createNotificationID(): Int {
        val now = Date()
        // The digits are day of month, hour, minute and second. For example, the 7th at 14:05:09
        // gives 07140509, parsed as 7140509, plus 500 gives 7141009. Two messages in the same
        // second share an id, so the later replaces the earlier.
        val notificationId = SimpleDateFormat("ddHHmmss", Locale.US).format(now)
        return Integer.parseInt(notificationId) + 500
    }

    private fun setupNotification(
        title: String,
        messageBody: String,
        channelId: String,
        data: Map<String, String>
    ) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On API 26+ a notification to a channel that does not exist is dropped, so a missing
        // channel (the general one, or an unknown payload channel) is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A created channel is always named General with default importance, even when its id
            // came from the payload.
            val notificationChannelId = channelId.ifEmpty { getString(R.string.notification_channel_id_general) }
            val notificationManager = getSystemService(NotificationManager::class.java)
            if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(notificationChannelId, "General", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        // Uses the same fallback as above, so the builder targets the channel that was just
        // ensured.
        val notificationBuilder = NotificationCompat.Builder(this, channelId.ifEmpty { getString(R.string.notification_channel_id_general) })
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(defaultSoundUri)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        notificationBuilder.setContentIntent(getContentIntent(data["type"] ?: "", data["_id"] ?: ""))
        notificationBuilder.setAutoCancel(true);

        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // In any mode other than normal, such as vibrate or silent, the notification is posted
        // without sound or vibration.
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            notificationBuilder.setSilent(true)
        }

        val notificationId = createNotificationID()

        with(NotificationManagerCompat.from(this)) {
            notify(notificationId, notificationBuilder.build())
        }
    }
    /**
     * Builds a PendingIntent that opens MainActivity on the mobile_navigation graph, passing
     * isFromNotification as true and the given id as _id.
     */
    private fun getContentIntent(type: String, queueId: String = ""): PendingIntent {
        val arguments =  Bundle()
        arguments.putBoolean("isFromNotification", true)
        arguments.putString("_id", queueId)
        val navigation = NavDeepLinkBuilder(this)
        val component = ComponentName(this, MainActivity::class.java)
        navigation.setComponentName(component)
        navigation.setGraph(R.navigation.mobile_navigation)
        // Only the post notification type goes to the queue screen; every other type, including
        // blank, opens home.
        val destination = if (type == AppConst.NotificationID.NOTIFICATION_TYPE_POST) R.id.navigation_queue else R.id.navigation_home
        navigation.setDestination(destination)
        navigation.setArguments(arguments)
        return navigation.createPendingIntent()
    }
}
