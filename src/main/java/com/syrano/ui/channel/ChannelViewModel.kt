/*
 * Backs a channel list screen with a paged list of channels and their users, loaded from the
 * repository through a boundary callback that fetches more data at the list's edges. Pending
 * subscribe and unsubscribe choices are collected in two sets. saveChanges applies both sets in
 * one coroutine: it creates or deletes Android notification channels, updates stored
 * subscriptions, writes the channel selection to preferences and updates unfollow records, then
 * sets saveComplete. Callers fill the sets before calling saveChanges, and nothing here clears
 * them.
 */
package com.syrano.ui.channel

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.preference.PreferenceManager
import com.syrano.BuildConfig
import com.syrano.adapter.channels.ChannelBoundaryCallback
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.UnfollowUsers
import com.syrano.data.repository.ChannelsRepository
import com.syrano.data.repository.ZipCodeRepository
import com.syrano.utils.AppConst
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.extentions.getChannelsSelection
import kotlinx.coroutines.launch

class ChannelViewModel(application: Application) : AndroidViewModel(application) {

    private val channelsRepository = ChannelsRepository(application)
    private val zipCodeRepository = ZipCodeRepository(application)
    private val preference: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Since subscriptions are applied before unsubscriptions, a channel present in both sets ends
     * with its notification channel and stored subscription deleted.
     */
    val channelIdsToSubscribe = mutableSetOf<SubscribedChannels>()
    val channelIdsToUnsubscribe = mutableSetOf<SubscribedChannels>()

    /**
     * Only ever set to true, once saveChanges has finished all its steps.
     */
    val saveComplete = MutableLiveData<Boolean>()


    val channelBoundaryCallback =
        ChannelBoundaryCallback(application.applicationContext, channelsRepository, viewModelScope)

    val pagedListChannelsAndUserLiveData: LiveData<PagedList<ChannelsAndUser>> =
        LivePagedListBuilder(channelsRepository.channelsAndUser, AppConst.AppConfig.pagedListConfig)
            .setBoundaryCallback(channelBoundaryCallback)
            .build()


    init {
        // Runs the callback's empty-list handling at creation, without waiting for the paged list
        // to report zero items.
        channelBoundaryCallback.onZeroItemsLoaded()

        // Notification channel groups and channels exist from API 26 (O) onward, so older versions
        // skip them here and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelGroup =
                NotificationChannelGroup(BuildConfig.USER_ID, "Subscribed Channels")
            notificationManager.createNotificationChannelGroup(channelGroup)
        }
    }


    /**
     * Subscribe to a channel
     */

    private suspend fun subscribeToChannel(subscribedChannels: List<SubscribedChannels>) {
        subscribedChannels.forEach { channels ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel's _id becomes the notification channel ID, which is the ID that
                // unSubscribeChannel later deletes.
                val pushServiceChannel = NotificationChannel(
                    channels._id,
                    channels.name, NotificationManager.IMPORTANCE_DEFAULT
                )
                pushServiceChannel.group = BuildConfig.USER_ID
                pushServiceChannel.description = channels.description

                // The notification channel is created only when "notify_tone" is true or unset,
                // but the subscription is stored either way.
                if (preference.getBoolean("notify_tone", true))
                    notificationManager.createNotificationChannel(pushServiceChannel)
            }
        }
        channelsRepository.insertSubscribedChannels(subscribedChannels)
    }

    /**
     * Unsubscribe a channel
     */

    suspend fun unSubscribeChannel(channelIds: List<String>) {
        channelIds.forEach { channelId ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel(channelId)
            }
            // The stored subscription is deleted on every API level, unlike the notification
            // channel.
            channelsRepository.deleteSubscribedChannel(channelId)
        }
    }

    fun saveChanges(preferences: SharedPreferences) {
        viewModelScope.launch {

            // Each suspend call finishes before the next one starts, so the steps run in this
            // order.
            subscribeToChannel(channelIdsToSubscribe.toList())

            unSubscribeChannel(channelIdsToUnsubscribe.map { it._id })

            val context =
                getApplication<Application>().applicationContext
            // Stores the selection as one comma-joined string, so entries a and b become "a,b".
            PreferenceHelper.set(
                preferences,
                "channels",
                context.getChannelsSelection().joinToString(",")
            )

            //Remove unfollow notification for user & channels individually
            zipCodeRepository.removeUnfollowChannels(channelIdsToSubscribe.map { it._id })
            // Each unsubscribed channel yields an unfollow record of type "Channel" with its
            // userId and _id.
            zipCodeRepository.insertUnfollowUsers(channelIdsToUnsubscribe.map {
                UnfollowUsers(
                    userId = it.userId,
                    channelId = it._id,
                    type = "Channel"
                )
            })
            // viewModelScope runs on the main thread, so the value can be set directly.
            saveComplete.value = true
        }
    }

}
