/*
 * Builds local follow data and notification setup from the zip codes the repository holds. A
 * background job loads the zip codes and the unfollowed user and channel ids, and only then is one
 * accounts-to-follow request queued per zip code. Each answer stores the accounts, records user
 * and channel subscriptions, creates Android notification groups and channels, and subscribes to
 * messaging topics. onHandleWork blocks until every request has answered and every database write
 * it started has finished. The companion object puts the work onto this service's queue.
 */
package com.syrano.utils.backgroundtasks.service

import androidx.core.app.JobIntentService

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.BuildConfig
import com.syrano.data.model.AccountsToFollowResponseData
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.repository.ZipCodeWorkerRepository

import timber.log.Timber

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Semaphore

import com.google.android.gms.tasks.Task

import com.orhanobut.logger.Logger

/**
 * JobIntentService calls onHandleWork on a background thread, which is why that method can block
 * while it waits for network answers and database writes.
 */
class ZipCodeService : JobIntentService() {

    /**
     * Control moves in three steps: load the data, queue one request per zip code, then wait. The
     * wait itself has three parts: join the load job, take one permit per zip code, and join the
     * writes. The lists declared here are shared by all responses and grow for the whole run.
     */
    override fun onHandleWork(intent: Intent) {
        val repo = ZipCodeWorkerRepository(applicationContext)
        val api = repo.api
        val listOfSubscriptions = ArrayList<Subscriptions>()
        val listOfSubscribeChannels = ArrayList<SubscribedChannels>()
        // These are assigned inside the load job, and reading them earlier throws. For that reason
        // requests are queued only from the job's completion handler.
        lateinit var zipCodes: List<String>
        lateinit var unfollowUsers: List<String>
        lateinit var unfollowChannels: List<String>
        val notificationManager = applicationContext
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val listOfNotificationChannel = ArrayList<NotificationChannel>()
        val listOfSubscribe = ArrayList<String>()
        // The work ends only when every zip code has been answered and its writes are done:
        // each answer releases one permit, and the writes it starts are kept to be joined.
        val answered = Semaphore(0)
        val writes = ArrayList<Job>()
        Timber.e("Worker:startedRunning ")
        Logger.d(":::Job:startedRunning ")
        // Coroutines in GlobalScope are not tied to the service. The blocking waits at the end
        // keep onHandleWork from returning while they still run.
        val job = GlobalScope.launch {
            zipCodes = repo.zipcodes()
            unfollowUsers = repo.unfollowrfUsers()
            unfollowChannels = repo.getUnfollowChannels()
        }
        // This handler runs once the load job completes, so all three lists are set by then. It
        // only queues the calls and returns, and the answers arrive later through the callbacks.
        job.invokeOnCompletion {
            // Each zip code string is parsed as a Long for the request body, so "560001" is sent
            // as 560001L.
            zipCodes.forEach { pincode ->
                api.getAccountsToFollow(RequestPinCode(pincode.toLong()))
                    .enqueue(object : Callback<AccountsToFollowResponseData?> {
                        override fun onResponse(
                            call: Call<AccountsToFollowResponseData?>,
                            response: Response<AccountsToFollowResponseData?>
                        ) {
                            if (response.isSuccessful) {
                                Timber.e("Worker:isSuccess ")
                                Logger.d(":::Job:isSuccess ")
                                // Location list entries become topic names as well, alongside the
                                // account ids added below.
                                response.body()?.data?.value?.locationList?.forEach { listOfSubscribe.add(it) }

                                // Unfollowed accounts and one fixed account id are skipped
                                response.body()?.data?.value?.userList
                                    ?.filter { !unfollowUsers.contains(it._id) && it._id != BuildConfig.USER_ID }
                                    ?.let { accounts ->

                                        writes += GlobalScope.launch {
                                            // The job is added to writes before this callback
                                            // releases its permit, so the final joinAll is sure to
                                            // wait for it.
                                            repo.insertAccountToFollows(accounts, false)
                                        }
                                        // Each account gets a notification group and a channel,
                                        // both keyed by its id, and a "User" subscription with an
                                        // empty channel id. Each of its channels that is not
                                        // unfollowed gets a SubscribedChannels row, a notification
                                        // channel in the account's group, and a "Channel"
                                        // subscription. For example, account A with channels c1
                                        // and c2, where c2 is unfollowed, yields group A, channels
                                        // A and c1, and subscriptions (A, "", zip, User) and (A,
                                        // c1, zip, Channel).
                                        for (account in accounts) {
                                            listOfSubscribe.add(account._id)
                                            val groupId = account._id
                                            val groupName = account.name
                                            // Notification groups and channels exist only from API
                                            // 26 (O) up; older devices only collect subscriptions
                                            // and topics.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                val group = NotificationChannelGroup(groupId, groupName)
                                                notificationManager.createNotificationChannelGroup(group)
                                                val notificationChannel = NotificationChannel(
                                                    account._id,
                                                    account.name,
                                                    NotificationManager.IMPORTANCE_DEFAULT
                                                )
                                                notificationChannel.group = groupId
                                                listOfNotificationChannel.add(notificationChannel)
                                            }
                                            listOfSubscriptions.add(
                                                Subscriptions(
                                                    0,
                                                    account._id,
                                                    "",
                                                    pincode,
                                                    "User"
                                                )
                                            )
                                            // Channels the user has unfollowed are left out of
                                            // rows, notification channels and subscriptions alike.
                                            val channels = account.channels.filter { channel ->
                                                !unfollowChannels.contains(channel._id)
                                            }
                                            channels.forEach { channel ->
                                                listOfSubscribeChannels.add(
                                                    SubscribedChannels(
                                                        channel._id,
                                                        channel.userId,
                                                        channel.name
                                                    )
                                                )
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    val notificationChannel = NotificationChannel(
                                                        channel._id,
                                                        channel.name,
                                                        NotificationManager.IMPORTANCE_DEFAULT
                                                    )
                                                    notificationChannel.group = groupId
                                                    listOfNotificationChannel.add(notificationChannel)
                                                }
                                                listOfSubscriptions.add(
                                                    Subscriptions(
                                                        0,
                                                        account._id,
                                                        channel._id,
                                                        pincode,
                                                        "Channel"
                                                    )
                                                )
                                            }
                                        }
                                        // These lists are shared across every zip code response
                                        // and never cleared, so each later response writes the
                                        // earlier entries again. Copies are written, so later
                                        // responses can append to the lists meanwhile.
                                        val subscribeChannels = ArrayList(listOfSubscribeChannels)
                                        val subscriptions = ArrayList(listOfSubscriptions)
                                        writes += GlobalScope.launch {
                                            repo.insertSubscribedChannels(subscribeChannels)
                                            repo.insertSubscriptions(subscriptions)
                                            Timber.e("Worker:subsAdded:$subscriptions")
                                            Timber.e("Worker:channelsAdded:$subscribeChannels")
                                        }
                                        // The whole accumulated list is passed each time, so
                                        // channels from earlier responses are passed again.
                                        // Android treats an id that already exists as an update,
                                        // not as a second channel.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            notificationManager.createNotificationChannels(
                                                listOfNotificationChannel
                                            )
                                        }
                                        // listOfSubscribe is never cleared either, so each
                                        // response subscribes again to every topic collected so
                                        // far. Empty strings are skipped.
                                        if (listOfSubscribe.isNotEmpty()) {
                                            for (topic in listOfSubscribe) {
                                                if (topic.isNotEmpty()) FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                                    .addOnCompleteListener { task ->
                                                        onSubscribeTopicComplete(task)
                                                    }
                                            }
                                        }

                                    }
                                // Only a user list that is present but empty is logged here; a
                                // null body or a null list passes with no log.
                                if (response.body()?.data?.value?.userList?.isEmpty() == true) {
                                    Timber.e("Worker: empty response")
                                }
                            } else {
                                Timber.e("Worker:  response unsuccesful")
                                Logger.d(":::Job:Fail ")
                            }
                            // Every successful or unsuccessful response releases its permit here,
                            // at the end, after both write jobs were added. So when acquire
                            // returns, every job is already in writes.
                            answered.release()
                        }

                        override fun onFailure(
                            call: Call<AccountsToFollowResponseData?>,
                            t: Throwable
                        ) {
                            Timber.e("Worker:ERROR " + t.localizedMessage)
                            Logger.d(":::Job:ErrorCall " + t.localizedMessage)
                            // A failed call releases a permit too, so each zip code yields exactly
                            // one permit whatever its outcome.
                            answered.release()
                        }
                    })
            }
        }
        // Joining guarantees zipCodes has been assigned before its size is read on the next line.
        runBlocking { job.join() }
        // This blocks until there is one permit per zip code. With three zip codes it waits for
        // three releases; with none, acquire(0) returns at once.
        answered.acquire(zipCodes.size)
        // This join comes last, so onHandleWork does not return while any insert is still running.
        runBlocking { writes.joinAll() }
    }

    /**
     * Only a failure is logged, with the exception's message; a successful subscription does
     * nothing.
     */
    private fun onSubscribeTopicComplete(task: Task<Void>) {
        if (task.isSuccessful) {
        } else {
            val exception = task.exception
            Timber.e("subscribeToTopic channel subscription ${exception?.localizedMessage}")
        }
    }

    companion object {
        /**
         * Convenience method for enqueuing work in to this service.
         */
        fun enqueueWork(context: Context?, intent: Intent) {
            // A null context is ignored and nothing is queued. 122 is the job id handed to
            // JobIntentService, which expects the same id on every enqueue for this class.
            if (context != null) {
                enqueueWork(
                    context,
                    ZipCodeService::class.java,
                    122,
                    intent
                )
            }
        }
    }
}
