/*
 * Robolectric tests that drive ZipCodeActivity, ZipCodeListActivity and ChannelActivity through
 * their views, then check the Room tables and shared preferences those screens write. setUp gives
 * every test a running MockWebServer, a WorkManager on background executors, empty tables and a
 * fresh view model factory, so no test sees another's rows or Application. The helpers build on
 * each other: search opens the pin-code screen and submits a code, addPinCode waits until that
 * screen finishes and the subscriptions are stored, and waitFor keeps the main looper moving so
 * that posted callbacks run. The expected account and channel ids are the ones the server answers
 * with for each pin code.
 */
package com.syrano.ui.zipcode

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.textfield.TextInputEditText
import com.syrano.R
import com.syrano.adapter.channels.ChannelsHeaderAdapter
import com.syrano.adapter.channels.ChannelsViewHolder
import com.syrano.backend.Backend
import com.syrano.data.AppDatabase
import com.syrano.data.model.QChannels
import com.syrano.ui.MainActivity
import com.syrano.ui.channel.ChannelActivity
import com.syrano.utils.PreferenceHelper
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Pin codes added, listed and removed, and the channel step of onboarding, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZipCodeTest {

    /**
     * A getter rather than a stored value, so it always returns the Application that Robolectric
     * made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * Assigned in setUp and shut down in tearDown, so every test gets its own server.
     */
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = Backend.start()
        // Background executors: the topic worker that the screens enqueue waits for Firebase callbacks.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        // Room refuses clearAllTables on the main thread, so the wipe runs on a separate thread;
        // join makes it finish before the test touches the database.
        Thread { db.clearAllTables() }.apply { start() }.join()
        // AndroidViewModelFactory keeps the first test's Application in a static field; view models
        // must get this test's one, whose preferences the screens write.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to 10 seconds. Each round idles the main looper, so queued callbacks and
     * LiveData updates run, and sleeps 20 ms so background threads can progress. The condition is
     * checked once more after the loop, so a condition that is still false at the deadline fails
     * the test.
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
     * The extra is a boolean flag set to true, and its name picks the flow: "isAddPinCode" or
     * "isFirstTime". setup() runs the activity up to resumed. The function returns right after the
     * click without waiting for any answer.
     */
    private fun search(pinCode: String, extra: String): ZipCodeActivity {
        val intent = Intent(app, ZipCodeActivity::class.java).putExtra(extra, true)
        val activity = Robolectric.buildActivity(ZipCodeActivity::class.java, intent).setup().get()
        activity.findViewById<TextInputEditText>(R.id.editTextZipCode).setText(pinCode)
        activity.findViewById<Button>(R.id.buttonSearch).performClick()
        return activity
    }

    /**
     * Finishing with RESULT_OK and storing the subscriptions are awaited one after the other,
     * because the rows can land after the screen has closed.
     */
    private fun addPinCode(pinCode: String) {
        val activity = search(pinCode, "isAddPinCode")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        waitFor { runBlocking { db.subscriptionDao().getChannelAndUser(pinCode) }.isNotEmpty() }
    }

    /**
     * A set, so neither row order nor duplicates affect the comparisons.
     */
    private fun accountIds() = runBlocking { db.zipCodeDao().getAccounts() }.map { it._id }.toSet()

    /**
     * Reads the channels table with raw SQL. generateSequence ends at the first null, which comes
     * when moveToNext returns false, and use closes the cursor.
     */
    private fun channelOwners() = db.openHelper.readableDatabase.query("SELECT DISTINCT userId FROM channels")
        .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet() }

    /**
     * The adapter shows two rows besides the pin codes, so only positions 0 to itemCount - 3 are
     * read. For example, an itemCount of 4 reads positions 0 and 1. A row that is not laid out has
     * no holder, and then the !! throws.
     */
    private fun listedPinCodes(list: ZipCodeListActivity): List<String> {
        val recyclerView = list.findViewById<RecyclerView>(R.id.recyclerViewZipCodes)
        return (0 until recyclerView.adapter!!.itemCount - 2).map {
            recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textViewTitle).text.toString()
        }
    }

    @Test
    fun addingAPinCodeStoresItsAccountsAndSubscriptionsAndListsIt() {
        addPinCode("682001")
        // The three accounts the server answers with for 682001.
        val accounts = setOf("5b07bb5df7cdc5056eb936a0", "5c0000000000000000000b01", "5c0000000000000000000b02")
        assertEquals(accounts, accountIds())
        val subscriptions = runBlocking { db.subscriptionDao().getChannelAndUser("682001") }
        assertEquals(accounts, subscriptions.map { it.userId }.toSet())
        assertTrue(subscriptions.any { it.type == "Channel" && it.channelId == "6c0000000000000000000b21" })
        // Adding a pin code also writes the ids of its channels into the "channels" preference.
        assertTrue(PreferenceHelper.syranoPrefs(app).getString("channels", "")!!.contains("6c0000000000000000000b11"))

        val list = Robolectric.buildActivity(ZipCodeListActivity::class.java).setup().get()
        // One pin code row plus the two other rows.
        waitFor { list.findViewById<RecyclerView>(R.id.recyclerViewZipCodes).adapter!!.itemCount == 3 }
        assertEquals(listOf("682001"), listedPinCodes(list))
    }

    @Test
    fun removingAPinCodeRemovesItsAccountsAndSubscriptions() {
        addPinCode("682001")
        addPinCode("695001")
        // the channel picker stores the channels of every followed account
        Robolectric.buildActivity(ChannelActivity::class.java).setup()
        // ChannelActivity is built only so that it stores the channels of the followed accounts.
        // The wait ends once every account owns stored channels and no other owner is left.
        waitFor { channelOwners() == accountIds() }
        val list = Robolectric.buildActivity(ZipCodeListActivity::class.java).setup().get()
        val recyclerView = list.findViewById<RecyclerView>(R.id.recyclerViewZipCodes)
        // Two pin code rows plus the two other rows.
        waitFor { recyclerView.adapter!!.itemCount == 4 }
        // The row is looked up by the text it shows, so the test does not depend on the list
        // order.
        val row = recyclerView.findViewHolderForAdapterPosition(listedPinCodes(list).indexOf("682001"))!!.itemView
        // Clicking the row opens a confirmation dialog, and its positive button carries out the
        // removal.
        row.findViewById<android.view.View>(R.id.linearLayoutZipCode).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { runBlocking { db.subscriptionDao().getChannelAndUser("682001") }.isEmpty() }
        // 5b07… is returned for both pin codes, so it stays while 695001 still has it, and c01 is
        // 695001's own account. Only 682001's b01 and b02 are deleted.
        waitFor { accountIds() == setOf("5b07bb5df7cdc5056eb936a0", "5c0000000000000000000c01") }
        // The channels of the deleted accounts go too.
        assertEquals(accountIds(), channelOwners())
        waitFor { runBlocking { db.subscriptionDao().getZipCodes() } == listOf("695001") }
        waitFor { recyclerView.adapter!!.itemCount == 3 }
    }

    private fun remove(list: ZipCodeListActivity, pinCode: String) {
        val recyclerView = list.findViewById<RecyclerView>(R.id.recyclerViewZipCodes)
        val row = recyclerView.findViewHolderForAdapterPosition(listedPinCodes(list).indexOf(pinCode))!!.itemView
        row.findViewById<android.view.View>(R.id.linearLayoutZipCode).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { db.subscriptionDao().getZipCodes() }.contains(pinCode).not() }
    }

    @Test
    fun aSecondRemovalOnTheSameListRemovesOnlyThatPinCodesAccounts() {
        addPinCode("682001")
        addPinCode("695001")
        val list = Robolectric.buildActivity(ZipCodeListActivity::class.java).setup().get()
        val recyclerView = list.findViewById<RecyclerView>(R.id.recyclerViewZipCodes)
        waitFor { recyclerView.adapter!!.itemCount == 4 }
        remove(list, "682001")
        waitFor { accountIds() == setOf("5b07bb5df7cdc5056eb936a0", "5c0000000000000000000c01") }

        // added again from the list, then the other one removed
        addPinCode("682001")
        // The list is not rebuilt, so it must show the pin code added again.
        waitFor { recyclerView.adapter!!.itemCount == 4 }
        remove(list, "695001")
        waitFor { runBlocking { db.subscriptionDao().getChannelAndUser("695001") }.isEmpty() }
        // Removing 695001 drops only c01, because 682001 holds 5b07… again.
        waitFor { accountIds() == setOf("5b07bb5df7cdc5056eb936a0", "5c0000000000000000000b01", "5c0000000000000000000b02") }
        assertEquals(
            accountIds(),
            runBlocking { db.subscriptionDao().getChannelAndUser("682001") }.map { it.userId }.toSet()
        )
    }

    @Test
    fun anEmptyOrUnknownPinCodeIsRefused() {
        search("", "isAddPinCode")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter valid address or pin code", ShadowToast.getTextOfLatestToast())
        // An empty entry is refused before any request reaches the server.
        assertEquals(0, server.requestCount)

        // A stored pin code comes first, so the check below shows that a refused code leaves it
        // alone.
        addPinCode("682001")
        search("110001", "isAddPinCode")
        waitFor { ShadowToast.getTextOfLatestToast() == "Please enter postal pincode valid inside Kerala" }
        assertEquals(listOf("682001"), runBlocking { db.subscriptionDao().getZipCodes() })
    }

    @Test
    fun tickingAChannelAndFinishingStoresTheSelectionAndOpensTheMainScreen() {
        // In the first-time flow the screen starts another activity instead of finishing. That
        // intent is taken at 189 to build ChannelActivity.
        val pinCodes = search("682001", "isFirstTime")
        waitFor { shadowOf(pinCodes).peekNextStartedActivity() != null }
        waitFor { runBlocking { db.subscriptionDao().getChannelAndUser("682001") }.isNotEmpty() }
        val channels = Robolectric.buildActivity(ChannelActivity::class.java, shadowOf(pinCodes).nextStartedActivity).setup().get()
        val recyclerView = channels.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView.adapter as ChannelsHeaderAdapter
        val refresh = channels.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The wait ends once refreshing has stopped, there are three header nodes, and every node
        // has its channels loaded.
        waitFor { !refresh.isRefreshing && adapter.itemCount == 3 && adapter.treeNodes.all { it.children.isNotEmpty() } }

        // Clicking the header at position 0 expands it, so position 1 becomes that header's first
        // channel.
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { recyclerView.findViewHolderForAdapterPosition(1) is ChannelsViewHolder }
        val channel = adapter.treeNodes[1].value as QChannels
        val prefs = PreferenceHelper.syranoPrefs(app)
        // The channel is already in "channels_selection" before its row is clicked, and the click
        // takes it out.
        assertTrue(prefs.getString("channels_selection", "")!!.split(",").contains(channel._id))
        recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(prefs.getString("channels_selection", "")!!.split(",").contains(channel._id))

        // Finish copies the selection into "channels", so the unticked channel is missing there.
        // It also sets first_time and starts MainActivity.
        channels.findViewById<AppCompatButton>(R.id.buttonFinish).performClick()
        waitFor { channels.isFinishing }
        assertFalse(prefs.getString("channels", "")!!.split(",").contains(channel._id))
        assertTrue(prefs.getBoolean("first_time", false))
        assertEquals(MainActivity::class.java.name, shadowOf(channels).nextStartedActivity.component?.className)
    }
}
