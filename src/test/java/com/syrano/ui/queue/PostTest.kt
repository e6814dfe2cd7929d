/*
 * Opens MainActivity's post screen for a post id under Robolectric and checks the full text, the
 * image viewer, the YouTube row and full-screen player, link previews, sharing and unfollowing.
 * setUp resets the AppDatabase instance field and FileProvider's root cache, starts a second
 * MockWebServer for linked pages, and writes a seed file with two extra posts whose path goes into
 * SEED_PROPERTY before Backend.start. openPost builds an activity, navigates to the post screen
 * and waits for its first row; every activity it builds is kept for tearDown to destroy. waitFor,
 * idle and the View.all walk are local helpers, while readyPlayer and share drive the YouTube
 * bridge and the share flow that several tests reuse.
 */
package com.syrano.ui.queue

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ajithvgiri.photoviewerlib.PhotoView
import com.github.islamkhsh.CardSliderViewPager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.syrano.R
import com.syrano.adapter.queue.QueueAndProfileAdapter
import com.syrano.adapter.queue.viewholders.YouTubeViewHolder
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.QueuesAndProfile
import com.syrano.richlink.RichLinkViewSyrano
import com.syrano.ui.MainActivity
import com.syrano.ui.bottomsheet.QueueBottomSheetFragment
import com.syrano.ui.home.HomeFragmentDirections
import com.syrano.ui.image.ImageFragment
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.PreferenceHelper.set
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.URI

/** The post screen, the image viewer, the YouTube row and player, and link previews, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PostTest {

    /**
     * A getter, so each use returns the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: MockWebServer
    /**
     * Serves pages that posts link to; its request count shows how often a preview was fetched.
     */
    private val site = MockWebServer()
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * 20 characters of lead plus eight repeats of a 44-character sentence, 372 in all; the first
     * test checks every one of them is shown.
     */
    private val longText = "Ward meeting notes. " + "Every ward sends two members to the review. ".repeat(8)

    @Before
    fun setUp() {
        // Activities that earlier test classes left resumed still page through the shared AppDatabase
        // instance and would bind (and fetch) this test's posts too; this test gets a database of its own.
        AppDatabase::class.java.getDeclaredField("appDatabase").apply { isAccessible = true }.set(null, null)
        // Cleared before each test as well as after, so roots cached by an earlier test class are
        // dropped too.
        forgetFileProviderRoots()
        // Started first because the link post embeds its URL.
        site.start()
        // The seed plus two posts nobody follows, so the app only gets them through getPost.
        val seed = JSONObject(Backend.seedFile().readText())
        // A minimal public post with no channels, by the same account for both extra posts.
        fun post(id: String, desc: String) = JSONObject().put("_id", id).put("userId", "5c0000000000000000000b01")
            .put("post_desc", desc).put("post_time", "2024-05-03T09:00:00.000Z").put("createdDate", "2024-05-03T09:00:00.000Z")
            .put("privacy", "Public").put("channelList", JSONArray()).put("updated_time", 1714726800000L)
        // The link post's text embeds site's /timetable URL, so its preview is fetched from the
        // local server.
        seed.getJSONArray("posts").put(post(LONG_POST, longText)).put(post(LINK_POST, "Timetable: ${site.url("/timetable")}"))
        // The edited seed goes to a temp file whose path must be in SEED_PROPERTY before
        // Backend.start runs.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }
        System.setProperty(Backend.SEED_PROPERTY, file.path)
        backend = Backend.start()

        // One synchronous executor for both of WorkManager's roles, so its work runs inline.
        val executor = SynchronousExecutor()
        val config = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor), true))
        val prefs = PreferenceHelper.syranoPrefs(app)
        PreferenceHelper.set(prefs, "app_cleared", true)
        // PreferenceHelper's set operator, the same store as the set call above.
        prefs["first_time"] = true
    }

    @After
    fun tearDown() {
        // Destroys every activity openPost built, including both from the link preview test.
        opened.forEach { it.pause().stop().destroy() }
        backend.shutdown()
        site.shutdown()
        // Cleared so later test classes no longer see this test's seed path.
        System.clearProperty(Backend.SEED_PROPERTY)
        forgetFileProviderRoots()
    }

    /** FileProvider keeps the roots it read first (one test's directories) in a static cache; each test has its own. */
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 400 times, idling the main looper before each check and sleeping 25 ms after a
     * miss, about 10 s of sleep in all, then fails naming what.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Depth-first list of this view and all its descendants that are instances of type, this view
     * first.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOf(this).filterIsInstance(type) + ((this as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { group.getChildAt(it).all(type) }
        } ?: emptyList())

    /** MainActivity on the post screen for [postId], as a tap on a feed row opens it; returns its first row. */
    private fun openPost(postId: String): Pair<MainActivity, View> {
        // The controller is recorded before anything else can fail, so tearDown still destroys it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        idle()
        // Navigates through the generated action, with the post id as its argument.
        main.findNavController(R.id.nav_host_fragment).navigate(HomeFragmentDirections.actionHomeFragmentToQueueFragment(postId))
        lateinit var row: View
        // Passes once the list exists and has a holder at adapter position 0; the also keeps that
        // row as a side effect of the check.
        waitFor("the post row") {
            val list = main.findViewById<RecyclerView>(R.id.recyclerView)
            list?.findViewHolderForAdapterPosition(0)?.itemView?.also { row = it } != null
        }
        return main to row
    }

    @Test
    fun postThatIsNotStoredIsFetchedAndShownInFull() {
        val (main, row) = openPost(LONG_POST)
        // The post screen must be the current destination and show the whole of longText.
        assertEquals(R.id.navigation_queue, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(longText, row.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text.toString())
    }

    @Test
    fun imageViewerPagesThroughThePostsImages() {
        val (main, row) = openPost("7d0000000000000000000003")
        // Taps the first image view in the slider that is actually shown, since other pages may
        // hold views with the same id.
        row.findViewById<CardSliderViewPager>(R.id.viewPager).all(View::class.java)
            .first { it.id == R.id.imageView && it.isShown }.performClick()
        idle()
        // The viewer replaces the post screen as the nav host's primary fragment.
        val viewer = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ImageFragment
        val pager = viewer.requireView().findViewById<CardSliderViewPager>(R.id.viewPager)
        // Two pages, one for each of post 7d…03's images.
        assertEquals(2, pager.adapter!!.itemCount)
        pager.currentItem = 1
        // A shown PhotoView with a drawable on page 1 proves the second image loaded.
        waitFor("the second image") { pager.all(PhotoView::class.java).any { it.isShown && it.drawable != null } }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun youTubeRowCuesTheLinkedVideoAndOpensItFullScreen() {
        val (main, row) = openPost("7d0000000000000000000005")
        val player = row.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        // Cueing, not loading, is expected in the feed row.
        assertEquals("javascript:cueVideo('Xy12Ab34Cd5'", readyPlayer(player))

        // Entering full screen starts YTPlayerActivity with the video id as its videoId extra.
        player.enterFullScreen()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(YTPlayerActivity::class.java.name, started.component?.className)
        assertEquals("Xy12Ab34Cd5", started.getStringExtra("videoId"))

        // The started intent builds the full-screen activity, whose own player must load the same
        // video rather than cue it.
        val fullScreen = Robolectric.buildActivity(YTPlayerActivity::class.java, started).setup().get()
        assertEquals("javascript:loadVideo('Xy12Ab34Cd5'", readyPlayer(fullScreen.findViewById(R.id.youtube_player_view)))
    }

    @Test
    fun aReadyYouTubeRowBoundToAnotherPostCuesAndOpensOnlyTheNewVideo() {
        val (main, row) = openPost("7d0000000000000000000005")
        val player = row.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        readyPlayer(player)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The first row's item, reused below with only its description changed.
        val post = (list.adapter as QueueAndProfileAdapter).currentList!![0]!!
        (list.findViewHolderForAdapterPosition(0) as YouTubeViewHolder)
            .bind(QueuesAndProfile(post.queue!!.copy(post_desc = "Also: https://www.youtube.com/watch?v=Bb22Cc33Dd4"), post.profile))
        // A holder whose player is already ready must cue the new id as soon as it is rebound.
        idle()
        assertEquals("javascript:cueVideo('Bb22Cc33Dd4'", shadowOf(player.all(WebView::class.java).single()).lastLoadedUrl.substringBefore(", "))

        shadowOf(main).clearNextStartedActivities()
        player.enterFullScreen()
        // Drains every started activity; exactly one, for the new video, may be there.
        assertEquals(listOf("Bb22Cc33Dd4"), generateSequence { shadowOf(main).nextStartedActivity }.map { it.getStringExtra("videoId") }.toList())
    }

    /** Lets the player's page report ready, as the YouTube IFrame API does, and returns the call it then got. */
    private fun readyPlayer(player: YouTubePlayerView): String {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        // The WebView is found by walking the player's views; its registered YouTubePlayerBridge
        // object is what the page's JavaScript calls.
        val web = player.all(WebView::class.java).single()
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // API ready, then player ready, in this order, as the page reports them.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        idle()
        // Everything from the first ", " on is dropped, leaving the function and id, e.g.
        // javascript:cueVideo('<id>'.
        return shadowOf(web).lastLoadedUrl.substringBefore(", ")
    }

    @Test
    fun linkPreviewShowsThePageTitleAndIsReadFromTheCacheTheSecondTime() {
        val page = "<html><head><title>Feeder timetable</title>" +
            "<meta name=\"description\" content=\"Buses every 10 minutes\"></head><body></body></html>"
        // Only one response is queued, and requestCount must end at 1.
        site.enqueue(MockResponse().setBody(page))
        // Opens the post in two fresh activities; the second preview has to come from the cache
        // without another request.
        repeat(2) {
            val (_, row) = openPost(LINK_POST)
            val preview = row.findViewById<RichLinkViewSyrano>(R.id.richLinkView)
            // The page's title and its description meta tag both appear as texts in the preview.
            waitFor("the preview") { preview.all(TextView::class.java).any { it.text.toString() == "Feeder timetable" } }
            assertTrue(preview.all(TextView::class.java).any { it.text.toString() == "Buses every 10 minutes" })
            assertEquals(View.VISIBLE, preview.visibility)
        }
        assertEquals(1, site.requestCount)
    }

    @Test
    fun sharingAnImagePostAttachesItsImage() {
        // Deleted first, so a non-empty file afterwards was written by this share.
        val image = File(app.externalCacheDir, "images/image.jpg").apply { delete() }
        val send = share("7d0000000000000000000003")
        assertEquals("image/jpeg", send.type)
        // The shared URI's last segment is the cached file's name.
        assertEquals(image.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertTrue(image.length() > 0)
    }

    @Test
    fun sharingADocumentPostDownloadsItAndAttachesThePdf() {
        // Deleted first, so the PDF check below reads what this share downloaded.
        val pdf = File(app.externalCacheDir, "documents/supply-schedule-may.pdf").apply { delete() }
        val send = share("7d0000000000000000000004") {
            // the system's part, which Robolectric's DownloadManager only records: fetch the URI into the destination
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            waitFor("the download request") { downloads.requestCount == 1 }
            val request = shadowOf(downloads.getRequest(0))
            File(request.destination.path!!).writeBytes(URI(request.uri.toString()).toURL().readBytes())
            // The broadcast carries request.id so it matches the download that was enqueued.
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        }
        assertEquals("application/pdf", send.type)
        assertEquals(pdf.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // A PDF file begins with the %PDF- header, so this checks the downloaded bytes, not just
        // that a file exists.
        assertTrue(pdf.readText().startsWith("%PDF-"))
    }

    @Test
    fun theShareLabelOfADocumentPostDownloadsItAsTheIconDoes() {
        val (_, row) = openPost("7d0000000000000000000004")
        // The share label has to start the same download as the share icon; one recorded request
        // is enough.
        row.findViewById<View>(R.id.textViewShare).performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitFor("the download request") { downloads.requestCount == 1 }
    }

    @Test
    fun unfollowingFromThePostScreenRemovesTheAccountThoughTheScreenClosesFirst() {
        val db = AppDatabase.getInstance(app)
        // The only followed account, so the account table must be empty after the unfollow.
        runBlocking { db.zipCodeDao().insert(listOf(AccountsToFollow(_id = "5c0000000000000000000b02", name = "Kochi Water Authority"))) }
        val (main, row) = openPost("7d0000000000000000000004")
        row.findViewById<View>(R.id.imageViewMore).performClick()
        idle()
        // The more sheet lives in the post screen's own child fragment manager.
        val post = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        (post.childFragmentManager.findFragmentByTag("queue_dialog_fragment") as QueueBottomSheetFragment)
            .requireView().findViewById<View>(R.id.bottom_sheet_unFollow).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled after the screen has closed, so the unfollow must finish without it.
        waitFor("the account to go") { runBlocking { db.zipCodeDao().getUserIds() }.isEmpty() }
    }

    /** Taps share on the post screen of [postId], does [system]'s part, and returns the intent the share sheet got. */
    private fun share(postId: String, system: () -> Unit = {}): Intent {
        val (main, row) = openPost(postId)
        // Cleared so the chooser is the first activity seen after the tap.
        shadowOf(main).clearNextStartedActivities()
        row.findViewById<View>(R.id.imageViewShare).performClick()
        // Runs after the tap and before the wait, because the share sheet only opens once system's
        // part is done, as with the download.
        system()
        waitFor("the share sheet") { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    companion object {
        /**
         * Ids of the two posts setUp adds to the seed.
         */
        const val LONG_POST = "7d00000000000000000000a1"
        const val LINK_POST = "7d00000000000000000000a2"
    }
}
