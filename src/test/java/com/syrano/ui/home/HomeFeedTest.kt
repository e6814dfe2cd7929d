/*
 * Drives MainActivity's home feed under Robolectric against the MockWebServer that Backend.start
 * returns, with WorkManager made synchronous and the Room database refilled before each test.
 * setUp clears every table, stores four followed accounts, one subscribed channel and two channel
 * subscriptions, then builds the activity and finds HomeFragment as the nav host's primary
 * navigation fragment. The tests poll with waitFor until the paged adapter, the database or the
 * started activities reach the expected state. Rows are created and bound by hand through bound
 * rather than by RecyclerView layout, and tapInMoreSheet opens a row's bottom sheet and taps one
 * item in it. tearDown destroys the activity and drains Room's transaction executor before
 * shutting the server down.
 */
package com.syrano.ui.home

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.syrano.R
import com.syrano.adapter.queue.QueueAndProfileAdapter
import com.syrano.adapter.queue.viewholders.TextBackgroundViewHolder
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.MutedTopics
import com.syrano.data.model.QChannels
import com.syrano.data.model.QueuesAndProfile
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.Subscriptions
import com.syrano.ui.MainActivity
import com.syrano.ui.bottomsheet.QueueBottomSheetFragment
import com.syrano.utils.PreferenceHelper
import com.syrano.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The home feed in MainActivity against the backend stand-in (seed: 4 accounts, 12 posts, 3 pinned). */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * Getters, so each access goes to the current Robolectric application and the AppDatabase
     * instance it yields.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    private lateinit var server: MockWebServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    /**
     * Followed account ids the tests refer to: desk is the author shown on the first row, and
     * water is the author of post 7d…04 that the mute and unfollow tests act on.
     */
    private val desk = "5b07bb5df7cdc5056eb936a0"
    private val water = "5c0000000000000000000b02"

    @Before
    fun setUp() {
        // The running server, shut down last in tearDown.
        server = Backend.start()
        // One SynchronousExecutor serves as both executor and task executor so WorkManager work
        // runs inline, and setDelegate makes this instance the one WorkManager hands out.
        val executor = SynchronousExecutor()
        val config = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor), true))
        val prefs = PreferenceHelper.syranoPrefs(app)
        // Set before the activity is built so the flags are in place when it starts.
        PreferenceHelper.set(prefs, "app_cleared", true)
        PreferenceHelper.set(prefs, "first_time", true)
        // the Room singleton outlives a test: start empty, then store the followed accounts as the pin-code step does
        thread { db.clearAllTables() }.join()
        // runBlocking makes the suspend DAO inserts finish before the activity is built, so the
        // first feed query already sees the followed accounts.
        runBlocking {
            // Each account is named "name <id>", which is what the feed test's display-name
            // assertion expects for desk.
            db.zipCodeDao().insert(listOf(desk, "5c0000000000000000000b01", water, "5c0000000000000000000c01")
                .map { AccountsToFollow(_id = it, name = "name $it") })
            // and a channel of one of them, stored and subscribed as after the channel picker
            db.channelsDao().insert(listOf(QChannels("6c0000000000000000000b21", "Supply Notices", "", "", true, water)))
            db.channelsDao().insertSubscribedChannels(listOf(SubscribedChannels("6c0000000000000000000b21", water)))
            // and the channel subscriptions the pin-code step stores, which an unfollow unsubscribes
            db.subscriptionDao().insert(arrayListOf(Subscriptions(userId = water, channelId = "6c0000000000000000000b21", zipcode = "682001", type = "Channel"),
                Subscriptions(userId = "5c0000000000000000000b01", channelId = "6c0000000000000000000b11", zipcode = "682001", type = "Channel")))
        }
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // and its start fragment exist right after.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        // The cast fails if the nav host's primary navigation fragment is anything but
        // HomeFragment.
        home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @After
    fun tearDown() {
        // a Room transaction whose caller waits on the main looper would hold Room's transaction thread into the next test
        controller.pause().stop().destroy()
        // The transaction executor is serial, so a task queued on it runs only once every earlier
        // transaction has left it; the latch records that.
        val free = CountDownLatch(1)
        db.transactionExecutor.execute { free.countDown() }
        waitFor("Room's transaction thread") { free.count == 0L }
        // The server goes last, after the activity that talks to it is destroyed.
        server.shutdown()
    }

    /**
     * Looked up on each use, so after page loads or recreation these reflect the current
     * activity's list and adapter.
     */
    private val feed get() = main.findViewById<RecyclerView>(R.id.recyclerView)
    private val adapter get() = feed.adapter as QueueAndProfileAdapter
    /**
     * Post ids in adapter order; the !! calls assume every position is loaded and holds a queue,
     * so it is used only after waitFor has seen the rows.
     */
    private fun ids() = (0 until adapter.itemCount).map { adapter.currentList!![it]!!.queue!!._id }

    /**
     * Creates and binds a fresh holder for position without attaching it to the RecyclerView, so
     * rows off screen can be checked; its class follows the adapter's view type for that position.
     */
    private fun bound(position: Int): RecyclerView.ViewHolder =
        adapter.createViewHolder(feed, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    @Test
    fun feedShowsFollowedPostsPagesOnAndBindsEveryRowType() {
        // At least ten items means the first page has arrived; the rest come with a second page.
        waitFor("the first page") { adapter.itemCount >= 10 }
        // The ids follow a pattern: "7d%022d".format(1) gives "7d", 21 zeros and 1, i.e.
        // 7d0000000000000000000001, so the first ten rows are posts 1 to 10 in order.
        assertEquals((1..10).map { "7d%022d".format(it) }, ids().take(10))
        val holders = (0 until 10).map { bound(it) }
        // The first ten rows together bind seven distinct view holder classes.
        assertEquals(7, holders.map { it.javaClass }.toSet().size)
        val first = holders[0].itemView
        assertEquals("name $desk", first.findViewById<TextView>(R.id.textViewDisplayName).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.textViewPostDescription).text.startsWith("Government offices"))
        // Binding the last loaded row makes the paged list load further; the count must then
        // settle at exactly 12.
        feed.scrollToPosition(adapter.itemCount - 1)
        waitFor("the second page") { adapter.itemCount == 12 }
        assertEquals("7d0000000000000000000012", ids().last())
    }

    @Test
    fun aRowReboundToAPostWithoutProfileKeepsNoAuthorOfTheLastPost() {
        waitFor("the first page") { adapter.itemCount >= 10 }
        // Pairs of position and holder, reduced to the first row of each holder class so each of
        // the seven row types is checked once.
        val rows = (0 until 10).map { it to bound(it) }.distinctBy { it.second.javaClass }
        assertEquals(7, rows.size)
        rows.forEach { (position, holder) ->
            val queue = adapter.currentList!![position]!!.queue
            // bind is found by reflection so one call works for every holder class, passing the
            // same post but a null profile.
            holder.javaClass.getMethod("bind", QueuesAndProfile::class.java).invoke(holder, QueuesAndProfile(queue, null))
            val name = holder.itemView.findViewById<TextView>(R.id.textViewDisplayName)
            // The holder's class name is the assertion message, so a failure names the row type
            // that kept the earlier author's name.
            assertEquals(holder.javaClass.simpleName, "", name.text.toString())
            // With no profile, a tap on the name must not navigate: after the looper runs, the
            // controller is still on navigation_home.
            name.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        }
    }

    @Test
    fun pinnedStripFillsFromPinPosts() {
        // The pinned strip is a second RecyclerView whose adapter may still be null, hence the ?:
        // 0.
        val pins = main.findViewById<RecyclerView>(R.id.recyclerViewPinPost)
        waitFor("pinned posts") { (pins.adapter?.itemCount ?: 0) == 3 }
    }

    @Test
    fun savingUnsavingAndCopyingAPost() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        val row = bound(0).itemView
        // The tap is first stored in the database; the poll compares the stored bookmark ids with
        // the first row's id.
        row.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
        waitFor("the bookmark") { runBlocking { db.queueDao().selectBookmarkIdList() } == listOf(ids()[0]) }
        // The adapter's copy only turns bookmarked once the updated list reaches it, which is
        // awaited separately.
        waitFor("the saved row") { adapter.currentList!![0]!!.queue!!.bookmarked }
        // A freshly bound holder sees the bookmarked state, so this tap unsaves and leaves the
        // bookmark list empty.
        bound(0).itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
        waitFor("the unsave") { runBlocking { db.queueDao().selectBookmarkIdList() }.isEmpty() }

        // Copy puts the post's description on the system clipboard, read back through
        // ClipboardManager.
        tapInMoreSheet(0, R.id.bottom_sheet_copy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(adapter.currentList!![0]!!.queue!!.post_desc, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Opens the more sheet of the row at [position] and taps [item] in it. */
    private fun tapInMoreSheet(position: Int, item: Int) {
        // Each idle() runs the main looper: the first commits the sheet fragment before it is
        // looked up, the second lets the tapped item's work run before returning.
        bound(position).itemView.findViewById<ImageView>(R.id.imageViewMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up by tag in HomeFragment's child fragment manager; the cast throws
        // if it was never shown.
        val sheet = home.childFragmentManager.findFragmentByTag("queue_dialog_fragment") as QueueBottomSheetFragment
        sheet.requireView().findViewById<View>(item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The latest dialog Robolectric saw; the mute and unfollow confirmations are read as
     * AlertDialogs.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun mutingStoresTheEndTimeAndMuteCheckLiftsExpiredMutes() {
        val mutes = db.muteTopicDao()
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Taken before the mute, so the stored end time is at least now plus a week.
        val now = System.currentTimeMillis()
        tapInMoreSheet(ids().indexOf("7d0000000000000000000004"), R.id.bottom_sheet_mute)
        // Selects the second choice in the dialog's list before confirming.
        dialog.listView.performItemClick(null, 1, 1L) // "1 week"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the mute") { runBlocking { mutes.getMutedUsers() } == listOf(water) }
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms; the L on the last factor makes the product a
        // Long.
        val week = 7 * 24 * 3600 * 1000L
        // A minute on either side of now plus a week brackets the stored end time: before it water
        // is not yet expired, after it water is.
        assertTrue(runBlocking { mutes.getExpiredUsers(now + week - 60_000) }.isEmpty())
        assertEquals(listOf(water), runBlocking { mutes.getExpiredUsers(now + week + 60_000) })

        // An already expired mute for desk, ending one millisecond before now, inserted straight
        // into the table.
        runBlocking { mutes.insert(listOf(MutedTopics(userId = desk, finishTime = now - 1))) }
        // muteCheck runs on the fragment's own HomeViewModel and must delete desk's expired row
        // while keeping water's.
        ViewModelProvider(home)[HomeViewModel::class.java].muteCheck()
        waitFor("the expired mute to go") { runBlocking { mutes.getMutedUsers() } == listOf(water) }
    }

    @Test
    fun unfollowingRemovesTheAuthorsPosts() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Unfollows the author of post 7d…04 and confirms with the dialog's positive button.
        tapInMoreSheet(ids().indexOf("7d0000000000000000000004"), R.id.bottom_sheet_unFollow)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // itemCount > 0 keeps an empty list during the reload from passing; the reloaded feed must
        // hold no post by water.
        waitFor("a feed without the author") {
            adapter.itemCount > 0 && adapter.currentList!!.none { it?.queue?.userId == water }
        }
        // The followed account row is removed too, not only its posts.
        waitFor("the account to go") { runBlocking { db.zipCodeDao().getUserIds() }.none { it == water } }
    }

    @Test
    fun sharingAColouredPostWritesAnImageAndFiresAShareIntent() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Binds every loaded row and takes the first TextBackgroundViewHolder.
        val coloured = (0 until adapter.itemCount).map { bound(it) }.first { it is TextBackgroundViewHolder }
        // Deleted first, so a non-empty file afterwards proves this share wrote it.
        File(app.externalCacheDir, "images/image.jpg").delete()
        // Cleared so the only started activity seen afterwards is the share chooser.
        shadowOf(main).clearNextStartedActivities()
        coloured.itemView.findViewById<ImageView>(R.id.imageViewShare).performClick()
        waitFor("the share sheet") { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(File(app.externalCacheDir, "images/image.jpg").length() > 0)
        // No share bottom sheet may remain added once the chooser is up.
        assertFalse(home.childFragmentManager.fragments.any { it.tag == "share_bottom_fragment" && it.isAdded })
    }

    /** How many observers [data] holds. */
    private fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    @Test
    fun mutingTwoAccountsKeepsOneMuteObserver() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Mutes two different authors in turn; the second mute must not leave a second observer on
        // muteTopics.
        for (post in listOf("7d0000000000000000000004", "7d0000000000000000000002")) {
            tapInMoreSheet(ids().indexOf(post), R.id.bottom_sheet_mute)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Lets the first mute's dialog and sheet settle before the next row's sheet opens.
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor("both mutes") { runBlocking { db.muteTopicDao().getMutedUsers() }.size == 2 }
        assertEquals(1, observers(ViewModelProvider(home)[HomeViewModel::class.java].muteTopics))
    }

    @Test
    fun unfollowingTwoAccountsKeepsOneUnsubscriptionObserver() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Each post is paired with its author so the wait can check that author's posts are gone
        // before the next unfollow.
        for ((post, author) in listOf("7d0000000000000000000004" to water, "7d0000000000000000000002" to "5c0000000000000000000b01")) {
            tapInMoreSheet(ids().indexOf(post), R.id.bottom_sheet_unFollow)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("a feed without the author") {
                adapter.itemCount > 0 && adapter.currentList!!.none { it?.queue?.userId == author }
            }
        }
        // After two unfollows, unSubscriptions must still hold a single observer.
        assertEquals(1, observers(ViewModelProvider(home)[HomeViewModel::class.java].unSubscriptions))
    }

    @Test
    fun theMoreSheetComesBackAfterRecreationAndStillMutes() {
        waitFor("the feed") { adapter.itemCount >= 10 }
        // Only opens the sheet, without tapping an item, so recreation has to bring it back.
        bound(ids().indexOf("7d0000000000000000000004")).itemView.findViewById<ImageView>(R.id.imageViewMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity from saved state, so main and home are
        // looked up again afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        main = controller.get()
        home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The restored sheet is found by the same tag in the new HomeFragment, and its mute item
        // must still reach a working confirmation.
        val sheet = home.childFragmentManager.findFragmentByTag("queue_dialog_fragment") as QueueBottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.bottom_sheet_mute).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the mute") { runBlocking { db.muteTopicDao().getMutedUsers() } == listOf(water) }
    }
}
