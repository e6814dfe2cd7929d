/*
 * Runs as a WorkManager coroutine job that refreshes followed accounts for every stored zip code.
 * It first re-subscribes topics whose mute has expired, then runs in the foreground while it
 * fetches every zip code's accounts in parallel and merges them. It deletes stored users that no
 * zip code returned any more, stores the rest, and builds notification groups, channels and
 * subscription rows. It then saves the rows and the channel-id preferences and subscribes to FCM
 * topics. Any exception inside the main try gives Result.failure. Otherwise the foreground
 * notification is switched to "Completed" and the job succeeds.
 */
package com.syrano.utils.backgroundtasks

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.foreground.SystemForegroundService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.repository.ZipCodeWorkerRepository
import com.syrano.utils.AppConst
import com.syrano.utils.PreferenceHelper.syranoPrefs
import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.extentions.getChannels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ZipcodeWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        val repo = ZipCodeWorkerRepository(applicationContext)
        val scope = coroutineScope { this }
        val api = repo.api
        // Zip codes and unfollow lists are read once, so changes made during the run are not seen.
        val zipCodes = repo.zipcodes()
        val unfollowUsers = repo.unfollowrfUsers()
        val unfollowedChannels = repo.getUnfollowChannels()
        val listOfSubscribeChannels = ArrayList<SubscribedChannels>()
        val listOfSubscriptions = ArrayList<Subscriptions>()
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val listOfNotificationChannel = ArrayList<NotificationChannel>()
        val listOfSubscribe: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
        // Notifications count as enabled when the preference has never been set.
        val isNotify: Boolean =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getBoolean(AppConst.PREF_NOTIFY, true)

        Timber.i("Worker:startedRunning ")

        val params = Bundle()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        firebaseAnalytics.logEvent(AppConst.FirebaseConst.FIREBASE_ANALYTICS_ZIPCODE_WORKER, params)
        // The mute check is awaited before the foreground notification and before any fetch, so
        // expired mutes are re-subscribed even if the fetch fails.
        muteCheck(repo)

        // we are fetching acounts to follow asynchronously
        return withContext(Dispatchers.IO) {
            // The job is promoted to a foreground data-sync job before the network calls start.
            setForeground(createForegroundInfo("Updating Accounts"))
            // Each zip code gets one async block that makes a blocking execute() call on the IO
            // dispatcher. The results are awaited in zip-code order. These calls sit outside the
            // try below, so an exception from execute propagates out of doWork instead of reaching
            // that catch.
            val responses = zipCodes.map { pincode ->
                async {

                    val response =
                        api.getAccountsToFollow(RequestPinCode(pincode.toLong())).execute()

                    // Location topics from every response go into the shared listOfSubscribe; this
                    // runs from several coroutines at once, so the list is a synchronized one.
                    response.body()?.data?.value?.locationList?.let {
                        listOfSubscribe.addAll(
                            it
                        )
                    }

                    // Pairs each user with the zip code that returned it. A user returned by two
                    // zip codes therefore appears twice. A missing body or user list yields null.
                    response.body()?.data?.value?.userList?.map {
                        AccountsWithZipCode(pincode, it._id, it)
                    }
                }
            }.map { it.await() }

            val pincodeUsers = repo.getUsers()

            try {
                // Flattens all non-null results and drops unfollowed users and the app's own user.
                // For example, zip 1 returns [A, B], zip 2 returns null and zip 3 returns [A],
                // which gives [A@1, B@1, A@3].
                val filteredAccounts =
                    responses.filterNotNull().fold(mutableListOf<AccountsWithZipCode>()) { acc, accountsWithPins ->
                        acc.apply {
                            addAll(accountsWithPins)
                        }
                    }.filter {
                        it.accountsToFollow.let { account ->
                            !unfollowUsers.contains(it.userId)
                                    && it.userId != BuildConfig.USER_ID
                        }


                    }

                // Stored users missing from every zip code's result are removed, and removal
                // happens before the insert. For example, stored [A, C] against fetched [A, B]
                // removes only C.
                val usersToRemove =
                    pincodeUsers.filter { !(filteredAccounts.map { it.userId }.contains(it)) }

                if (usersToRemove.isNotEmpty()) {
                    repo.deleteSubscriptionsByUser(usersToRemove)
                    repo.deleteAccountToFollow(usersToRemove)
                }

                repo.insertAccountToFollows(
                    filteredAccounts.map { it.accountsToFollow },
                    false
                )

                // The loop runs once per user and zip pair. A user seen under two zip codes gets
                // two "User" rows with different zip codes, and its group and channels are built
                // twice with the same ids.
                filteredAccounts.forEach {
                    listOfSubscribe.add(it.userId)

                    var notificationChannel: NotificationChannel? = null
                    var notificationChannelGroup: NotificationChannelGroup? = null
                    val channelId: String = it.userId
                    val channelName: String = it.accountsToFollow.name
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationChannelGroup = NotificationChannelGroup(
                            channelId,
                            channelName
                        )
                        notificationManager.createNotificationChannelGroup(
                            notificationChannelGroup
                        )
                        notificationChannel =
                            NotificationChannel(
                                it.userId, it.accountsToFollow.name,
                                when (isNotify) {
                                    true -> NotificationManager.IMPORTANCE_DEFAULT
                                    false -> NotificationManager.IMPORTANCE_LOW
                                }
                            )
                        notificationChannel.group = channelId

                        listOfNotificationChannel.add(notificationChannel)
                    }
                    listOfSubscriptions.add(
                        Subscriptions(userId = it.userId, zipcode = it.zipCode, type = "User")
                    )

                    // Unfollowed channels are skipped. Each remaining channel adds a
                    // SubscribedChannels row, a "Channel" row carrying the pair's zip code, and a
                    // DEFAULT-importance notification channel in the user's group.
                    it.accountsToFollow.channels.filter { !(unfollowedChannels.contains(it._id)) }
                        .map { channel ->
                            listOfSubscribeChannels.add(
                                SubscribedChannels(
                                    channel._id,
                                    channel.userId,
                                    channel.name
                                )
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
                                    userId = it.userId,
                                    zipcode = it.zipCode,
                                    type = "Channel"
                                )
                            )
                        }
                }
                // All rows are written in one batch after the loop, channels before subscriptions.
                // A ConcurrentModificationException is recorded rather than failing the job.
                try {
                    repo.insertSubscribedChannels(listOfSubscribeChannels)
                    repo.insertSubscriptions(listOfSubscriptions)
                    Timber.i("Worker:subsAdded:$listOfSubscriptions")
                    Timber.i("Worker:channelsAdded:$listOfSubscribeChannels")

                } catch (e: ConcurrentModificationException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // The channel ids of the "Channel" rows are appended to what getChannels returns.
                // The comma-joined result is written to both CHANNELS and CHANNELS_SELECTION.
                val usersToSubscribe =
                    listOfSubscriptions.filter { it.type == "Channel" }.map { it.channelId }
                val channels = applicationContext.getChannels()
                channels.addAll(usersToSubscribe)
                val prefs = syranoPrefs(applicationContext)
                prefs.set(
                    AppConst.SharedPrefs.CHANNELS,
                    channels.joinToString(",")
                )
                prefs.set(
                    AppConst.SharedPrefs.CHANNELS_SELECTION,
                    channels.joinToString(",")
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isNotify) {
                        notificationManager.createNotificationChannels(listOfNotificationChannel)
                    }

                }
                // The topics are the location names and user ids. Channel ids are recorded in
                // preferences but are not subscribed as topics here. Empty names are skipped, and
                // failures are only logged.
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
            } catch (e: Exception) {
                Timber.e(e)
                return@withContext Result.failure()
            }
            // This reuses notification id 118, so the ongoing notification is updated rather than
            // duplicated.
            setForeground(createForegroundInfo("Completed"))

            return@withContext Result.success()

        }
    }

    /**
     * Builds the foreground notification on "updateChannel". Its cancel action is a PendingIntent
     * to WorkManager's SystemForegroundService carrying this work's id in both the data URI and an
     * extra. The returned ForegroundInfo always uses id 118 with the data-sync service type.
     */
    private fun createForegroundInfo(progress: String): ForegroundInfo {
        val workManagerContext = WorkManagerImpl.getInstance(applicationContext).applicationContext
        val intent = Intent(workManagerContext, SystemForegroundService::class.java)
        val workerIdForIntent = this.id.toString()
        intent.action = "ACTION_CANCEL_WORK"
        intent.data = Uri.parse(String.format("workspec://%s", workerIdForIntent))
        intent.putExtra("KEY_WORKSPEC_ID", workerIdForIntent)
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means later calls replace the extras of the same
        // PendingIntent instead of creating another one.
        val intentPending = PendingIntent.getService(workManagerContext, 0, intent, flag)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This is called on every notification update. Creating a channel whose id already
            // exists does not add a second channel.
            createChannel("updateChannel")
        }
        val notification = androidx.core.app.NotificationCompat.Builder(applicationContext, "updateChannel")
            .setContentTitle("Updating Accounts")
            .setTicker("Updating Accounts")
            .setContentText(progress)
            .setSmallIcon(R.drawable.gok_logo)
            .setOngoing(true)
            // Add the cancel action to the notification which can
            // be used to cancel the worker
            .addAction(android.R.drawable.ic_delete, "cancel", intentPending)
            .build()

        return ForegroundInfo(118, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
    /**
     * This is only called behind the API 26 check, which NotificationChannel requires.
     */
    private fun createChannel(id: String) {

        val notificationChannel = NotificationChannel(
            id,
            "Download Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create channel to show notifications.

        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun getCurrentDateTime(): String {
        return SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(Date())
    }

    /**
     * Re-subscribes to topics for users whose mute ended before now, along with their channels,
     * then clears those mute entries. If the app's own user is among them, its own channels are
     * added as well. For example, expired [U1] with channels [c1, c2] subscribes U1, c1 and c2.
     * removeFromMute runs without waiting for the subscriptions, and it runs even when nothing
     * expired.
     */
    suspend fun muteCheck(repository: ZipCodeWorkerRepository) {
        val unMuteUsers = ArrayList<String>()
        val muteUsers = repository.getExpiredMute(System.currentTimeMillis())
        if (muteUsers.contains(BuildConfig.USER_ID))
            unMuteUsers.addAll(repository.getChannelsofUser(BuildConfig.USER_ID))
        if (muteUsers.isNotEmpty()) {
            unMuteUsers.addAll(muteUsers)
            val mutedChannels = repository.getChannelIdsOfUsers(muteUsers)
            if (mutedChannels.isNotEmpty()) {
                unMuteUsers.addAll(mutedChannels)
            }
        }
        unMuteUsers.forEach {
            FirebaseMessaging.getInstance().subscribeToTopic(it).addOnCompleteListener { task ->
                val msg = ("subscribeToTopic channel subscription " +
                        task.isSuccessful)
                Timber.i(msg)
            }
        }
        repository.removeFromMute(muteUsers)
    }

}
