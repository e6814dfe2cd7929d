/*
 * Checks the paging boundary callbacks of the feed, bookmarks, single post and channel lists when
 * there is no network or the server drops each connection. Each test builds its callbacks on a new
 * QueueRepository or ChannelsRepository, with the application and a MainScope that tearDown
 * cancels, so coroutines they start end with the test. setUp starts the MockWebServer from
 * Backend.start() and empties every table before each test. Connectivity is switched through
 * Robolectric's shadow ConnectivityManager. The main looper is idled, or polled with waitFor, so
 * posted work runs before isLoading is read.
 */
package com.syrano.adapter

import android.net.ConnectivityManager
import android.os.Looper
import com.syrano.adapter.channels.ChannelBoundaryCallback
import com.syrano.adapter.queue.BookmarkBoundaryCallback
import com.syrano.adapter.queue.QueueAndProfileBoundaryCallback
import com.syrano.adapter.queue.SingleQueueBoundaryCallback
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.repository.ChannelsRepository
import com.syrano.data.repository.QueueRepository
import com.syrano.waitFor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The paging boundary callbacks of the feed, bookmarks, the post screen and the channel picker when the network fails. */
@RunWith(RobolectricTestRunner::class)
class BoundaryCallbacksTest {

    /**
     * Getters rather than stored values, so each access reads the current Robolectric application
     * and the database singleton for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * Robolectric's shadow of the system ConnectivityManager; setActiveNetworkInfo on it changes
     * the active network the app's code sees.
     */
    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    /**
     * Shared by every callback built here and cancelled in tearDown, so loads they launch stop
     * when the test ends.
     */
    private val scope = MainScope()
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        // Kept so tearDown can shut it down and the channel test can swap its dispatcher and count
        // its requests.
        server = Backend.start()
        // Runs on a separate thread and is joined, because Room rejects clearAllTables on the main
        // thread and the test must not start before the tables are empty.
        thread { db.clearAllTables() }.join()
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * After a load attempt with no network, each callback must leave isLoading false. The same end
     * item can then start a fetch once the network is back.
     */
    @Test
    fun offlinePagingClearsTheLoadingFlagSoTheSameEndCanFetchOnceOnline() {
        val repository = QueueRepository(app)
        val feed = QueueAndProfileBoundaryCallback(app, repository, scope)
        val bookmarks = BookmarkBoundaryCallback(app, repository, scope)
        // The single-post callback gets a queue id before onZeroItemsLoaded, which loads the post
        // for that id.
        val post = SingleQueueBoundaryCallback(app, repository, scope).apply { queueId.value = "7d0000000000000000000001" }
        // The item handed to both end callbacks; only its queue _id is set.
        val end = QueuesAndProfile(Queue(_id = "7d0000000000000000000005"))
        // Saved while still online so the same network info can be restored later.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        // A null active network is how the shadow reports no connectivity.
        connectivity.setActiveNetworkInfo(null)
        feed.onItemAtEndLoaded(end)
        bookmarks.onItemAtEndLoaded(end)
        post.onZeroItemsLoaded()
        // Runs whatever the callbacks posted to the main looper before their flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        // All three flags read false, so none of the offline attempts left a load marked as
        // running.
        assertEquals(listOf(false, false, false), listOf(feed.isLoading.value, bookmarks.isLoading.value, post.isLoading.value))

        // The saved network info is restored before the same end item is offered again.
        connectivity.setActiveNetworkInfo(online)
        feed.onItemAtEndLoaded(end)
        bookmarks.onItemAtEndLoaded(end)
        // Read without idling the looper, so both flags must already be true when the calls
        // return.
        assertEquals(listOf(true, true), listOf(feed.isLoading.value, bookmarks.isLoading.value))
    }

    /**
     * Counts channel rows with raw SQL through Room's open helper, without a DAO; use closes the
     * cursor.
     */
    private fun storedChannels() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM channels").use { it.moveToFirst(); it.getInt(0) }

    /**
     * A channel fetch whose connection is dropped must end loading. A second onZeroItemsLoaded,
     * after the real dispatcher is back, must fetch again and store channels.
     */
    @Test
    fun aChannelFetchThatFailsOnTheNetworkEndsLoadingAndARefreshFetchesAgain() {
        // Rows in channels reference accounts_to_follow by userId, so an account is stored before
        // channels for it can be.
        runBlocking { db.zipCodeDao().insert(listOf(AccountsToFollow(_id = "5c0000000000000000000b02"))) }
        // The server's own dispatcher, restored after the failing phase.
        val backend = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            // Every request has its socket closed at once, so the client sees an I/O failure
            // rather than an HTTP error status.
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        }
        val channels = ChannelBoundaryCallback(app, ChannelsRepository(app), scope)
        channels.onZeroItemsLoaded()
        // Idles the main looper until the failed load clears isLoading, failing after 15 s.
        waitFor("the failed fetch to end") { channels.isLoading.value == false }

        // With the real dispatcher back, the next fetch gets the server's normal answers.
        server.dispatcher = backend
        // as the channel screen's pull to refresh does
        channels.itemsEmpty = false
        channels.onZeroItemsLoaded()
        // Waits until loading has ended and at least one channel row is stored.
        waitFor("the channels") { channels.isLoading.value == false && storedChannels() > 0 }
        // The dropped request plus at least one request from the second load.
        assertTrue(server.requestCount >= 2)
    }
}
