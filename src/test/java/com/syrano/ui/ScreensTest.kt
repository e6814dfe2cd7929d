/*
 * Drives the app's screens under Robolectric against the MockWebServer from Backend.start().
 * Fragments are reached by navigating MainActivity's nav host, the search screen by building
 * SearchActivity, and taps go through views, bottom sheets and alert dialogs. setUp installs a
 * WorkManager delegate so enqueued work can be counted, empties the database off the main thread
 * and sets two preferences. tearDown waits for Room's transaction executor to be free before
 * stopping the server. Checks read views, DAOs inside runBlocking, shared preferences and the
 * NotificationManager, polling with a local waitFor. Some tests wrap the dispatcher to delay
 * answers, so a local read or a tap happens while a request is pending.
 */
package com.syrano.ui

import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.syrano.R
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Bookmark
import com.syrano.data.model.QChannels
import com.syrano.data.model.SearchProfile
import com.syrano.data.model.SubscribedChannels
import com.syrano.ui.bookmark.BookmarkViewModel
import com.syrano.ui.bottomsheet.FollowingBottomSheet
import com.syrano.ui.bottomsheet.QueueBottomSheetFragment
import com.syrano.ui.search.SearchActivity
import com.syrano.ui.settings.SettingsFragment
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.backgroundtasks.TopicSubscribeWorker
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch

/** Bookmarks, profile, account search, followed accounts and settings against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Getters, so each access reads the current application and the database singleton bound to
     * it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * A new server for each test, started in setUp and shut down in tearDown.
     */
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = Backend.start()
        // The default configuration, whose task executor also backs the WorkManagerTaskExecutor
        // below.
        val config = Configuration.Builder().build()
        // Makes this WorkManagerImpl the one WorkManager.getInstance returns, so tests can query
        // the work enqueued by follows.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // Cleared on a separate thread that is joined, because Room rejects clearAllTables on the
        // main thread.
        Thread { db.clearAllTables() }.apply { start() }.join()
        val prefs = PreferenceHelper.syranoPrefs(app)
        // Both flags are true before any activity is built in these tests.
        PreferenceHelper.set(prefs, "app_cleared", true)
        PreferenceHelper.set(prefs, "first_time", true)
    }

    @After
    fun tearDown() {
        // a Room transaction whose caller waits on the main looper would hold Room's transaction thread into the next test
        val free = CountDownLatch(1)
        // Queued on Room's transaction executor behind any transaction still running, so the latch
        // opens only after that transaction ends.
        db.transactionExecutor.execute { free.countDown() }
        // Idles the main looper while waiting, so a transaction that waits on main-looper work can
        // finish.
        waitFor { free.count == 0L }
        server.shutdown()
    }

    /**
     * Idles the main looper until condition holds or 10 s pass. A final check then fails through
     * assertTrue, rather than inside the loop as the shared waitFor does.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Builds and resumes a new MainActivity, navigates its nav host and idles the looper, so the
     * fragment and its view exist when returned.
     */
    private fun open(destination: Int, args: android.os.Bundle? = null): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findNavController(R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return main to shown(main)
    }

    /**
     * The fragment the nav host shows, found as the primary navigation fragment of its child
     * fragment manager.
     */
    private fun shown(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Texts of view id for each adapter position that has a bound view holder. Positions that are
     * not laid out give null and are skipped.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
    }

    /**
     * Opens the bookmarks screen and waits for two items, the number every caller seeds.
     */
    private fun bookmarks(): RecyclerView {
        val list = open(R.id.navigation_bookmark).second.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        return list
    }

    @Test
    fun bookmarksListTheSavedPostsFetchedById() {
        runBlocking {
            // Only queue ids are stored, so the descriptions shown must come from posts fetched
            // from the server by those ids.
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000002"))
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000012"))
        }
        val texts = rowTexts(bookmarks(), R.id.textViewPostDescription)
        // Matches only the opening words of each description.
        assertTrue(texts.any { it.startsWith("Free health check-up camp") })
        assertTrue(texts.any { it.startsWith("Heavy rain alert") })
    }

    @Test
    fun aProfileOpenedByIdShowsTheAccountThoughItIsNotStored() {
        // The account is not in the database, so the name, id and about text shown must come from
        // the server.
        val view = open(R.id.navigation_profile, bundleOf("userId" to "5c0000000000000000000b01")).second.requireView()
        waitFor { view.findViewById<TextView>(R.id.textViewName).text.toString() == "Ernakulam District Office" }
        assertEquals("ekm_office@app.example", view.findViewById<TextView>(R.id.textViewSyranoId).text.toString())
        assertEquals("District administration, Ernakulam.", view.findViewById<TextView>(R.id.textViewAbout).text.toString())
    }

    @Test
    fun aStoredProfileIsShownAndRefreshedFromTheBackend() {
        // A stored row with an older name, which the screen can show before the server answers.
        runBlocking { db.zipCodeDao().insert(listOf(AccountsToFollow(_id = "5c0000000000000000000b01", name = "Old name"))) }
        // The local read and the request run concurrently; the answer is held back so the local read comes first.
        val backend = server.dispatcher
        // Delegates each request to the saved dispatcher and delays its body by 500 ms.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                backend.dispatch(request).setBodyDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        val view = open(R.id.navigation_profile, bundleOf("userId" to "5c0000000000000000000b01")).second.requireView()
        // The view first reaches the server's name for the account.
        waitFor { view.findViewById<TextView>(R.id.textViewName).text.toString() == "Ernakulam District Office" }
        // The stored row is then updated to the server's name too.
        waitFor { runBlocking { db.zipCodeDao().getProfile("5c0000000000000000000b01")?.name } == "Ernakulam District Office" }
    }

    private fun searchActivity(): Pair<SearchActivity, SearchView> {
        // setup() creates, starts and resumes the activity; idling runs posted work before the
        // toolbar menu is read.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        return activity to (menu.findItem(R.id.action_search).actionView as SearchView)
    }

    /** Taps Unfollow in the search screen's following sheet and confirms it. */
    private fun unfollowInSheet(activity: SearchActivity) {
        (activity.supportFragmentManager.findFragmentByTag("following_dialog_fragment") as FollowingBottomSheet)
            .requireView().findViewById<View>(R.id.bottom_sheet_unfollow).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun searchingANameListsTheAccountsAndFollowingOneStoresItsSubscriptionsUntilUnfollowed() {
        val (activity, searchView) = searchActivity()
        // Passing true submits the query, as pressing search does.
        searchView.setQuery("kochi", true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        waitFor { rowTexts(list, R.id.textViewDisplayName) == listOf("Kochi Water Authority") }
        // A tap on the avatar starts MainActivity for that account. The shadow records the intent
        // instead of launching it, so its extras can be read.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageViewProfile).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, profile.component?.className)
        assertEquals("5c0000000000000000000b02", profile.getStringExtra("userId"))
        assertTrue(profile.getBooleanExtra("isSearch", false))

        // Following adds the account's channel id to the channels preference, stores a Channel
        // subscription and stores the account itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewFollow).performClick()
        waitFor { PreferenceHelper.syranoPrefs(app).getString("channels", "")!!.contains("6c0000000000000000000b21") }
        val subscriptions = runBlocking { db.subscriptionDao().getUserFromSubscription("5c0000000000000000000b02") }
        assertTrue(subscriptions.any { it.type == "Channel" && it.channelId == "6c0000000000000000000b21" })
        assertTrue(runBlocking { db.zipCodeDao().getAccounts() }.any { it._id == "5c0000000000000000000b02" })
        // The row then shows its Following label.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.textViewFollowing)?.isShown == true }

        // Tapping Following opens the following sheet, where unfollowing removes the stored
        // account.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewFollowing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        unfollowInSheet(activity)
        waitFor { runBlocking { db.zipCodeDao().getAccounts() }.isEmpty() }
    }

    @Test
    fun eachFollowInASessionStartsOneTopicWorkerAndNoneBringsBackTheChannelsOfAnUnfollowedAccount() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        val workManager = WorkManager.getInstance(app)
        // Counts all work ever enqueued under the worker's class-name tag, finished work included,
        // so the test compares differences from a baseline.
        fun topicWorks() = workManager.getWorkInfosByTag(TopicSubscribeWorker::class.java.name).get().size
        val (activity, searchView) = searchActivity()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        // The laid-out row whose display name matches, or null if none is bound.
        fun row(name: String) = (0 until (list.adapter?.itemCount ?: 0))
            .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.textViewDisplayName)?.text?.toString() == name }
        fun following(name: String) = row(name)?.findViewById<TextView>(R.id.textViewFollowing)?.isShown == true
        // True once the search model has finished its current load.
        fun idle() = activity.searchViewModel!!.isLoading.value == false
        // "o" lists every account, so each reload after a follow or unfollow lists the same rows
        searchView.setQuery("o", true)
        waitFor { row("Kochi Water Authority") != null && row("Ernakulam District Office") != null }

        // Baseline before the first follow.
        var works = topicWorks()
        row("Kochi Water Authority")!!.findViewById<TextView>(R.id.textViewFollow).performClick()
        waitFor { following("Kochi Water Authority") && idle() }
        // The follow enqueues exactly one topic worker and creates a notification channel keyed by
        // the followed channel's id.
        assertEquals(1, topicWorks() - works)
        assertTrue(notifications.getNotificationChannel("6c0000000000000000000b21") != null)

        // Unfollows the same account through its following sheet.
        row("Kochi Water Authority")!!.findViewById<TextView>(R.id.textViewFollowing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        unfollowInSheet(activity)
        waitFor { runBlocking { db.zipCodeDao().getAccounts() }.isEmpty() && idle() }
        // Unfollowing removes that notification channel.
        waitFor { notifications.getNotificationChannel("6c0000000000000000000b21") == null }

        // New baseline before following the second account.
        works = topicWorks()
        row("Ernakulam District Office")!!.findViewById<TextView>(R.id.textViewFollow).performClick()
        waitFor { following("Ernakulam District Office") && idle() }
        // The second account's channel gets its own notification channel.
        assertTrue(notifications.getNotificationChannel("6c0000000000000000000b11") != null)
        // one more topic worker, and no channel of the unfollowed account created again
        assertEquals(
            listOf(1, null, null),
            listOf(
                topicWorks() - works,
                notifications.getNotificationChannel("5c0000000000000000000b02")?.id,
                notifications.getNotificationChannel("6c0000000000000000000b21")?.id
            )
        )
    }

    /**
     * A follow tapped on a row from the previous answer, while a repeated search is loading, must
     * store nothing.
     */
    @Test
    fun aFollowTappedWhileTheNextSearchIsLoadingStoresNothing() {
        val (activity, searchView) = searchActivity()
        searchView.setQuery("kochi", true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        waitFor { rowTexts(list, R.id.textViewDisplayName) == listOf("Kochi Water Authority") }
        // the next answer is held back; the row of the last one is tapped while it loads
        val backend = server.dispatcher
        // Every answer from here on is delayed by 500 ms.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                backend.dispatch(request).setBodyDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // The repeated search starts a load that is still running when the next line reads
        // isLoading.
        searchView.setQuery("kochi", true)
        assertEquals(true, activity.searchViewModel!!.isLoading.value)
        // The tap hits the row from the earlier answer while the new one is pending.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewFollow).performClick()
        waitFor { activity.searchViewModel!!.isLoading.value == false }
        // About half a second more of idling, so any late write would land before the checks.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // Neither the account nor its subscriptions were stored.
        assertTrue(runBlocking { db.zipCodeDao().getAccounts() }.isEmpty())
        assertTrue(runBlocking { db.subscriptionDao().getUserFromSubscription("5c0000000000000000000b02") }.isEmpty())
    }

    @Test
    fun anEmptyOrShortQuerySendsNoRequestAndAnUnmatchedOneShowsTheEmptyRow() {
        val (activity, searchView) = searchActivity()
        // An empty submitted query and an unsubmitted two-letter one.
        searchView.setQuery("", true)
        searchView.setQuery("ab", false)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither query reached the server.
        assertEquals(0, server.requestCount)

        searchView.setQuery("zzzz", true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        // A query matching nothing shows one row whose not-found text quotes the query.
        waitFor { rowTexts(list, R.id.textViewNotFound) == listOf("No search result found for \"zzzz\"") }
    }

    @Test
    fun unfollowingFromTheFollowedListRemovesTheAccount() {
        runBlocking {
            // The account is stored with its channel subscribed, so the followed list has one row
            // to show.
            db.zipCodeDao().insert(listOf(AccountsToFollow("5c0000000000000000000b02", "Kochi Water Authority")))
            // its channel stored and subscribed, as after the channel picker
            db.channelsDao().insert(listOf(QChannels("6c0000000000000000000b21", "Supply Notices", "", "", true, "5c0000000000000000000b02")))
            db.channelsDao().insertSubscribedChannels(listOf(SubscribedChannels("6c0000000000000000000b21", "5c0000000000000000000b02")))
        }
        val (main, fragment) = open(R.id.navigation_users)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers)
        waitFor { rowTexts(list, R.id.textViewDisplayName) == listOf("Kochi Water Authority") }

        // Checking the row's box and pressing Finish unfollows the account.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()
        fragment.requireView().findViewById<AppCompatButton>(R.id.buttonFinish).performClick()
        waitFor { runBlocking { db.zipCodeDao().getAccounts() }.isEmpty() }
        // The screen then navigates back to home.
        waitFor { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_home }
    }

    @Test
    fun aLargerFontSizeEnlargesTheFeedRowText() {
        runBlocking {
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000002"))
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000012"))
        }
        // Reopens the bookmarks screen on each call, so the second reading comes from a list built
        // after the setting changed.
        fun rowTextSize() = bookmarks().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.textViewPostDescription).textSize
        val before = rowTextSize()

        val settings = open(R.id.navigation_settings).second as SettingsFragment
        // The preference is looked up under the key fontsize.
        val fontSize = settings.findPreference<ListPreference>("fontsize")!!
        // callChangeListener runs the preference's change listener, as a user's pick would, and
        // must accept "2"; setting value then stores it.
        assertTrue(fontSize.callChangeListener("2"))
        fontSize.value = "2"
        // Text in the rebuilt list is larger than before the change.
        assertTrue(rowTextSize() > before)
    }

    /** How many observers [data] holds. */
    private fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    /**
     * Muting, unmuting and unfollowing both bookmarked posts' accounts must leave exactly one
     * observer on each of the model's three LiveData.
     */
    @Test
    fun mutingUnmutingAndUnfollowingFromBookmarksKeepsOneObserverEach() {
        runBlocking {
            db.zipCodeDao().insert(listOf(AccountsToFollow("5c0000000000000000000b01", "Ernakulam District Office"),
                AccountsToFollow("5c0000000000000000000b02", "Kochi Water Authority")))
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000002"))
            db.queueDao().insertBookmark(Bookmark(queue_id = "7d0000000000000000000004"))
        }
        val fragment = open(R.id.navigation_bookmark).second
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        // The same ViewModel instance the fragment holds, since it is scoped to that fragment.
        val model = ViewModelProvider(fragment)[BookmarkViewModel::class.java]
        // Opens the more sheet of the row at position and taps item in it, idling after each tap
        // so the sheet and its effects appear.
        fun tapInMoreSheet(position: Int, item: Int) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageViewMore).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (fragment.childFragmentManager.findFragmentByTag("queue_dialog_fragment") as QueueBottomSheetFragment)
                .requireView().findViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Mute asks for confirmation, which is accepted for each row.
        for (position in 0..1) {
            tapInMoreSheet(position, R.id.bottom_sheet_mute)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { runBlocking { db.muteTopicDao().getMutedUsers() }.size == 2 }
        // A second Mute tap on each row unmutes its account without any dialog being confirmed.
        for (position in 0..1) tapInMoreSheet(position, R.id.bottom_sheet_mute)
        waitFor { runBlocking { db.muteTopicDao().getMutedUsers() }.isEmpty() }
        // Unfollow also asks for confirmation, which is accepted for each row.
        for (position in 0..1) {
            tapInMoreSheet(position, R.id.bottom_sheet_unFollow)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { runBlocking { db.zipCodeDao().getAccounts() }.isEmpty() }
        // After two rounds of each action, each LiveData still holds one observer, so repeating an
        // action does not add observers.
        assertEquals(1, observers(model.muteTopics))
        assertEquals(1, observers(model.unMuteTopics))
        assertEquals(1, observers(model.unSubscriptions))
    }

    @Test
    fun theFollowingSheetComesBackAfterRecreationAndStillUnfollows() {
        runBlocking { db.zipCodeDao().insert(listOf(AccountsToFollow("5c0000000000000000000b02", "Kochi Water Authority"))) }
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        // Opens the following sheet for the stored account directly, without a search.
        controller.get().onclickFollowing(SearchProfile("5c0000000000000000000b02", "Kochi Water Authority", "kochi_water"))
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity; the sheet is found again in the new
        // activity's fragment manager and its Unfollow still works.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        unfollowInSheet(controller.get())
        waitFor { runBlocking { db.zipCodeDao().getAccounts() }.isEmpty() }
    }
}
