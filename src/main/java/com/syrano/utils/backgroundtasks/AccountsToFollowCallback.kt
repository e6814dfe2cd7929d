/*
 * Handles the accounts-to-follow response for a single zip code. On success it turns the returned
 * locations and users into FCM topic names and notification channels. Subscription rows are built
 * in the constructor's lists, and stored accounts are refreshed on the IO dispatcher through the
 * passed scope. Every list parameter is appended to and never cleared, so callers that share the
 * lists see entries from earlier responses. The method works in this order: store accounts and
 * drop departed users, build channels and subscription rows, write copies of the rows, create the
 * channels if notifications are on, then subscribe to topics.
 */
package com.syrano.utils.backgroundtasks

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.BuildConfig
import com.syrano.data.model.AccountsToFollowResponseData
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.repository.ZipCodeWorkerRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import java.util.ConcurrentModificationException

class AccountsToFollowCallback(
    private val listOfSubscribe: ArrayList<String>,
    private val pincode_Users: List<String>,
    private val scope: CoroutineScope,
    private val isNotify: Boolean,
    private val notificationManager: NotificationManager,
    private val listOfNotificationChannel: ArrayList<NotificationChannel>,
    private val unfollowUsers: List<String>,
    private val repo: ZipCodeWorkerRepository,
    private val pincode: String,
    private val listOfSubscriptions: ArrayList<Subscriptions>,
    private val unfollowedChannels: List<String>,
    private val listOfSubscribeChannels: ArrayList<SubscribedChannels>
) : Callback<AccountsToFollowResponseData> {
    override fun onResponse(
        call: Call<AccountsToFollowResponseData>,
        response: retrofit2.Response<AccountsToFollowResponseData>
    ) {

        // An unsuccessful HTTP response is only logged, and none of the shared lists or stored
        // rows are touched.
        if (response.isSuccessful) {
            Timber.i("Worker:isSuccess ")
            // Location names are added as topic names exactly as returned, and no empty check is
            // made until subscription time.
            response.body()?.data?.value?.locationList?.let {
                listOfSubscribe.addAll(
                    it
                )
            }
            response.body()?.data?.value?.userList?.let {

                // Drops unfollowed users and the app's own user. For example, users A, B and
                // USER_ID with unfollowUsers [B] leave only [A].
                val accounts = it.filter {
                    (!(unfollowUsers.contains(it._id)) &&
                            (it._id != BuildConfig.USER_ID))
                }


                // Stored users not found in this response are removed. Only one zip code is
                // checked, so only the users stored under this zip code alone are removed; a user
                // also stored under another zip code stays.
                val userIdsToRemove =
                    pincode_Users.filter { !(accounts.map { it._id }.contains(it)) }

                // This coroutine is launched and not awaited, so it runs alongside the channel
                // building below. Accounts are inserted before the zip-code lookups. For example,
                // with pincode_Users [A, C] and accounts [A], C is deleted only if it is stored
                // under this zip code and under no other one.
                scope.launch(Dispatchers.IO) {
                    Timber.d("Inserting accounts to follow")
                    repo.insertAccountToFollows(
                        accounts,
                        false
                    )
                    val usersOfPincode = repo.getUsersFromZipCode(pincode)
                    val usersOfOtherPincodes = repo.getUsersOfOtherZipCodes(pincode)
                    val usersGone = userIdsToRemove.filter { usersOfPincode.contains(it) && !usersOfOtherPincodes.contains(it) }
                    if (usersGone.isNotEmpty()) {
                        repo.deleteSubscriptionsByUser(usersGone)
                        repo.deleteAccountToFollow(usersGone)
                    }
                }

                // Each kept user contributes its id as a topic, one notification group, one user
                // channel and one "User" subscription row.
                accounts.forEach {
                    listOfSubscribe.add(it._id)

                    var notificationChannel: NotificationChannel? = null

                    var notificationChannelGroup: NotificationChannelGroup? = null

                    val channelId: String = it._id
                    val channelName: String = it.name
                    // Notification groups and channels exist only from API 26. Below that, only
                    // topics and subscription rows are recorded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationChannelGroup = NotificationChannelGroup(
                            channelId,
                            channelName
                        )
                        notificationManager.createNotificationChannelGroup(
                            notificationChannelGroup
                        )
                        // The user's own channel takes its importance from isNotify: DEFAULT when
                        // true and LOW when false.
                        notificationChannel =
                            NotificationChannel(
                                it._id, it.name,
                                when (isNotify) {
                                    true -> NotificationManager.IMPORTANCE_DEFAULT
                                    false -> NotificationManager.IMPORTANCE_LOW
                                }
                            )
                        // The group id equals the user id, so the user's channel and all of its
                        // sub-channels below sit in one group.
                        notificationChannel.group = channelId

                        listOfNotificationChannel.add(notificationChannel)
                    }
                    listOfSubscriptions.add(
                        Subscriptions(userId = it._id, zipcode = pincode, type = "User")
                    )

                    // The map result is discarded and the block runs only for its side effects.
                    // Channels the user unfollowed are skipped. Each remaining channel gets a
                    // SubscribedChannels row, a "Channel" subscription row tied to the owning user
                    // and this zip code, and a notification channel.
                    it.channels.filter { !(unfollowedChannels.contains(it._id)) }
                        .map { channel ->
                            listOfSubscribeChannels.add(
                                SubscribedChannels(
                                    channel._id,
                                    channel.userId,
                                    channel.name
                                )
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Sub-channels always use IMPORTANCE_DEFAULT, whatever isNotify
                                // says. The notificationChannel variable is reused and now points
                                // at the sub-channel.
                                notificationChannel =
                                    NotificationChannel(
                                        channel._id,
                                        channel.name,
                                        NotificationManager.IMPORTANCE_DEFAULT
                                    )
                                notificationChannel!!.group = channelId

                                listOfNotificationChannel.add(notificationChannel!!)
                            }
                            listOfSubscriptions.add(
                                Subscriptions(
                                    channelId = channel._id,
                                    userId = it._id,
                                    zipcode = pincode,
                                    type = "Channel"
                                )
                            )
                        }
                }
                // Copies of the shared lists are written on the IO dispatcher, so later callbacks
                // can append to the lists meanwhile. A ConcurrentModificationException here is
                // recorded rather than thrown.
                val subscribeChannels = ArrayList(listOfSubscribeChannels)
                val subscriptions = ArrayList(listOfSubscriptions)
                scope.launch(Dispatchers.IO) {
                    try {
                        // Channel rows are written before subscription rows, and both are written
                        // from the snapshots taken above.
                        repo.insertSubscribedChannels(subscribeChannels)
                        repo.insertSubscriptions(subscriptions)
                        Timber.i("Worker:subsAdded:$subscriptions")
                        Timber.i("Worker:channelsAdded:$subscribeChannels")

                    } catch (e: ConcurrentModificationException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                // Notification groups are created above in every case, but channels are created
                // only when notifications are enabled. The whole shared channel list is passed,
                // including entries added by anyone else holding it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isNotify) {
                        notificationManager.createNotificationChannels(listOfNotificationChannel)
                    }

                }
                // Every non-empty entry in the shared list is subscribed, including ones added
                // earlier. subscribeToTopic completes asynchronously, and a failure is only
                // logged.
                if (listOfSubscribe.isNotEmpty()) {
                    listOfSubscribe.map {
                        if (it.isNotEmpty()) {
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic(it)
                                .addOnCompleteListener { task ->
                                    if (!task.isSuccessful) {
                                        val msg = ("subscribeToTopic channel subscription " +
                                                task.exception?.localizedMessage)
                                        Timber.i(msg)
                                    }
                                }

                        }

                    }
                }
            }

            // An empty user list is only logged. A null list logs nothing.
            response.body()?.data?.value?.userList?.run {
                if (isEmpty()) {
                    Timber.i("Worker: empty response")
                }
            }

        } else {
            Timber.i("Worker:  response unsuccesful")

        }
    }

    /**
     * A transport failure is only logged, and no stored data or shared list changes.
     */
    override fun onFailure(call: Call<AccountsToFollowResponseData>, t: Throwable) {
        Timber.i("Worker:ERROR ${t.localizedMessage}")

    }

}
