/*
 * Robolectric tests of the background work. ZipcodeWorker runs through WorkManager,
 * AccountsToFollowCallback handles one pin code's answer, ZipCodeService runs onHandleWork, and
 * FirebaseNotificationService turns a push message into a notification. Each database test empties
 * the tables off the main thread and seeds the rows that adding pin codes would leave. It then
 * runs one piece against a MockWebServer and shuts the server down before it compares the stored
 * accounts, subscriptions and mutes with what the answers imply. The notification test needs no
 * server or database and checks only the posted notification and its deep link.
 */
package com.syrano.utils.backgroundtasks

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.syrano.R
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.AccountsToFollowResponseData
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.QChannels
import com.syrano.data.model.RequestPinCode
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.data.model.ZipCode
import com.syrano.data.repository.ZipCodeWorkerRepository
import com.syrano.ui.queue.QueueFragmentArgs
import com.syrano.utils.backgroundtasks.service.FirebaseNotificationService
import com.syrano.utils.backgroundtasks.service.ZipCodeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The daily pin-code refresh as WorkManager runs it, and a push message turned into a notification. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    /**
     * Re-read on every access, so each test uses the Application Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun workerRefreshesTheStoredPinCodesAccountsAndLiftsExpiredMutes() {
        val server = Backend.start()
        val db = AppDatabase.getInstance(app)
        // An account stored locally that the answer for 682001 leaves out. The refresh must delete
        // it together with its channel and subscription.
        val gone = "5c00000000000000000000ff"
        Thread { db.clearAllTables() }.apply { start() }.join()
        runBlocking {
            db.subscriptionDao().inserZipCode(ZipCode(zipcode = "682001"))
            db.zipCodeDao().insert(listOf(AccountsToFollow(_id = gone, name = "Closed office")))
            // its channel stored and subscribed, as after the channel picker
            db.channelsDao().insert(listOf(QChannels("6c00000000000000000000ff", "Notices", "", "", true, gone)))
            db.channelsDao().insertSubscribedChannels(listOf(SubscribedChannels("6c00000000000000000000ff", gone)))
            db.subscriptionDao().insert(arrayListOf(Subscriptions(userId = gone, zipcode = "682001", type = "User")))
            // A finish time of 1 is long past, so the refresh must lift this mute.
            db.muteTopicDao().insert(listOf(MutedTopics(userId = "5c0000000000000000000b01", finishTime = 1)))
        }
        // SynchronousExecutor runs WorkManager's tasks on the calling thread. Answers handed to
        // the main looper still need the idling in the loop below.
        val executor = SynchronousExecutor()
        val config = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor), true))
        val request = OneTimeWorkRequest.Builder(ZipcodeWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 10_000
        var info: WorkInfo
        // A do-while loop, so the state is read at least once. If the work has not finished within
        // 10 seconds, the last state read is left for the assertion at 360 to fail on.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfoById(request.id).get()
        } while (!info.state.isFinished && System.currentTimeMillis() < deadline)
        server.shutdown()

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val accounts = runBlocking { db.zipCodeDao().getAccounts() }.map { it._id }.toSet()
        // The refreshed answer for 682001 holds only b01 and b02, so gone is removed.
        assertEquals(setOf("5c0000000000000000000b01", "5c0000000000000000000b02"), accounts)
        val users = runBlocking { db.subscriptionDao().getChannelAndUser("682001") }.map { it.userId }.toSet()
        assertEquals(accounts, users)
        // The mute with its past finish time has been deleted.
        assertTrue(runBlocking { db.muteTopicDao().getMutedUsers() }.isEmpty())
    }

    /** Two pin codes stored, each with an account and its subscription, as after adding them. */
    private fun storeTwoPinCodes(db: AppDatabase, accountOf682001: String, accountOf695001: String) {
        Thread { db.clearAllTables() }.apply { start() }.join()
        runBlocking {
            db.subscriptionDao().inserZipCodes(arrayListOf(ZipCode(zipcode = "682001"), ZipCode(zipcode = "695001")))
            db.zipCodeDao().insert(listOf(AccountsToFollow(_id = accountOf682001), AccountsToFollow(_id = accountOf695001)))
            db.subscriptionDao().insert(
                arrayListOf(
                    Subscriptions(userId = accountOf682001, zipcode = "682001", type = "User"),
                    Subscriptions(userId = accountOf695001, zipcode = "695001", type = "User")
                )
            )
        }
    }

    /**
     * Unlike the similar helper in the pin-code screen tests, this one does not assert. Callers
     * check the outcome themselves, as at 431.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun onePinCodesAnswerRemovesOnlyThatPinCodesGoneAccounts() {
        val server = Backend.start()
        val db = AppDatabase.getInstance(app)
        val gone = "5c00000000000000000000ff"
        val other = "5c0000000000000000000c01"
        // gone is stored under 682001 and other under 695001.
        storeTwoPinCodes(db, gone, other)
        // the other pin code's account is stored under this pin code too, and this answer leaves it out
        runBlocking { db.subscriptionDao().insert(arrayListOf(Subscriptions(userId = other, zipcode = "682001", type = "User"))) }
        val repo = ZipCodeWorkerRepository(app)
        val job = Job()
        val callback = AccountsToFollowCallback(
            ArrayList(), runBlocking { repo.getUsers() }, CoroutineScope(job), true,
            app.getSystemService(NotificationManager::class.java), ArrayList(), emptyList(), repo, "682001",
            ArrayList(), emptyList(), ArrayList()
        )
        val call = repo.api.getAccountsToFollow(RequestPinCode(682001))
        lateinit var response: Response<AccountsToFollowResponseData>
        // The call runs on a separate thread and is joined, so response is set before it is handed
        // to the callback.
        Thread { response = call.execute() }.apply { start() }.join()
        // Retrofit hands the answer to the callback on the main thread, as here.
        callback.onResponse(call, response)
        // Waits for the launched coroutines to complete, so their database writes are done before
        // the assertions.
        runBlocking { job.children.toList().joinAll() }
        server.shutdown()

        val accounts = runBlocking { db.zipCodeDao().getAccounts() }.map { it._id }.toSet()
        // b01 and b02 come from the answer, other is kept, and gone is deleted.
        assertEquals(setOf("5c0000000000000000000b01", "5c0000000000000000000b02", other), accounts)
        // 695001 still lists only other.
        assertEquals(listOf(other), runBlocking { db.subscriptionDao().getUsersFromZipCode("695001") })
    }

    @Test
    fun theZipCodeServiceReturnsOnceEveryPinCodesAccountsAreStored() {
        val server = Backend.start()
        val db = AppDatabase.getInstance(app)
        storeTwoPinCodes(db, "5c0000000000000000000b01", "5c0000000000000000000c01")
        val service = Robolectric.buildService(ZipCodeService::class.java).create().get()
        // onHandleWork is not public, so it is reached through reflection.
        val onHandleWork = ZipCodeService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
        // JobIntentService runs the work off the main thread; the answers arrive on the main thread.
        val work = Thread { onHandleWork.invoke(service, Intent()) }.apply { start() }
        waitFor { !work.isAlive }
        // Fails if the work is still running after waitFor's 10 seconds.
        assertFalse(work.isAlive)
        server.shutdown()

        val accounts = runBlocking { db.zipCodeDao().getAccounts() }.map { it._id }.toSet()
        assertEquals(setOf("5c0000000000000000000b01", "5c0000000000000000000b02", "5c0000000000000000000c01"), accounts)
        val channels = runBlocking { db.subscriptionDao().getChannelAndUser("695001") }.map { it.channelId }.toSet()
        // For 695001 the server gives c01 and its two channels. The empty id is the subscription
        // row that names no channel.
        assertEquals(setOf("", "6c0000000000000000000c11", "6c0000000000000000000c12"), channels)
    }

    @Test
    fun aPushMessageForAPostPostsANotificationThatOpensThePost() {
        // A message built in the test, so no server is started.
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("x").addData("gcm.n.e", "1").addData("gcm.n.title", "Road closed")
                .addData("gcm.n.body", "MG Road is closed today").addData("type", "post").addData("_id", "42").build()
        )

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Road closed", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        // A Navigation deep link keeps its destination ids in this extra, and the last id is the
        // screen it opens.
        assertEquals(R.id.navigation_queue, intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        // The message's "_id" arrives as the queue screen's id argument.
        assertEquals("42", QueueFragmentArgs.fromBundle(args).id)
    }
}
