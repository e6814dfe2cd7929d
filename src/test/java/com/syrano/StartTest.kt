/*
 * Robolectric tests of start-up: each begins at SplashActivity, takes the intent it starts and
 * builds that activity, checking the first-run path through welcome and intro, the home screen, a
 * post notification, drawer items, the Remote Config menu item and the zipcode job. setUp starts
 * Backend's MockWebServer and installs a WorkManager whose executors run inline, so work enqueued
 * by the app can be queried at once; tearDown closes its database and the server. returningUser()
 * writes the two flags that make SplashActivity go to MainActivity.
 */
package com.syrano

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrano.backend.Backend
import com.syrano.data.model.Queue
import com.syrano.ui.MainActivity
import com.syrano.ui.about.AboutActivity
import com.syrano.ui.bottomsheet.WhoBottomSheetFragment
import com.syrano.ui.intro.IntroActivity
import com.syrano.ui.welcome.WelcomeActivity
import com.syrano.ui.zipcode.ZipCodeActivity
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.backgroundtasks.ZipcodeWorker
import com.syrano.utils.PreferenceHelper.set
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

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * A getter, so each access returns the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = Backend.start()
        // One SynchronousExecutor serves both roles, so enqueued work and WorkManager's own tasks
        // run on the test thread; setDelegate makes WorkManager.getInstance(app) in the app return
        // this instance.
        val executor = SynchronousExecutor()
        val config = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor), true))
    }

    @After
    fun tearDown() {
        // The work database is closed before the next test builds a new WorkManager.
        WorkManagerImpl.getInstance(app).workDatabase.close()
        server.shutdown()
    }

    private fun returningUser() {
        val prefs = PreferenceHelper.syranoPrefs(app)
        // Both set overloads end in the same code, which writes through SharedPreferences.apply().
        PreferenceHelper.set(prefs, "app_cleared", true)
        prefs["first_time"] = true
    }

    private fun splashThen(intent: Intent = Intent(app, SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // SplashActivity must finish itself during setup(); the intent it started is what the test
        // follows next.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * idle() runs what create, start and resume posted to the main looper before any assertion.
     */
    private fun openMain(intent: Intent) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStartGoesThroughWelcomeAndIntroToPinCodes() {
        val next = splashThen()
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        // Splash itself stores app_cleared true on a first start.
        assertTrue(PreferenceHelper.syranoPrefs(app).getBoolean("app_cleared", false))

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        welcome.findViewById<Button>(R.id.buttonGettingStarted).performClick()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        // Two pages, so two Next clicks are what reach the zip-code screen, which gets isFirstTime
        // true.
        assertEquals(2, intro.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        intro.findViewById<Button>(R.id.btn_next).performClick()
        intro.findViewById<Button>(R.id.btn_next).performClick()
        val pinCodes = shadowOf(intro).nextStartedActivity
        assertEquals(ZipCodeActivity::class.java.name, pinCodes.component?.className)
        assertTrue(pinCodes.getBooleanExtra("isFirstTime", false))
    }

    @Test
    fun returningUserOpensHome() {
        returningUser()
        val next = splashThen()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = openMain(next)
        assertEquals(R.id.navigation_home, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // single() fails unless exactly one work carries the zipcode tag; WorkManager also tags
        // each request with its worker class name, which identifies ZipcodeWorker.
        val zipcodeWork = WorkManager.getInstance(app).getWorkInfosByTag("zipcode").get().single()
        assertTrue(zipcodeWork.tags.contains(ZipcodeWorker::class.java.name))
    }

    @Test
    fun postNotificationOpensHomeWithThatPost() {
        returningUser()
        // The extras pass through SplashActivity to MainActivity, which must hand the home
        // destination a Queue built from _id and post_desc, with isFromNotification set.
        val tap = Intent(app, SplashActivity::class.java)
            .putExtra("type", "post").putExtra("_id", "42").putExtra("post_desc", "Road closed")
        val main = openMain(splashThen(tap))
        val navController = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_home, navController.currentDestination?.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        assertTrue(args.getBoolean("isFromNotification"))
        val queue = args.getSerializable("queue") as Queue
        assertEquals("42", queue._id)
        assertEquals("Road closed", queue.post_desc)
    }

    @Test
    fun drawerOpensBookmarksWhoSheetAndAbout() {
        returningUser()
        val main = openMain(splashThen())
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu

        // performIdentifierAction runs the drawer item's handler as a tap would; idle() runs
        // anything it posted before the check.
        menu.performIdentifierAction(R.id.nav_bookmark, 0)
        idle()
        assertEquals(R.id.navigation_bookmark, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        menu.performIdentifierAction(R.id.nav_who_alert, 0)
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("who_dialog_fragment") is WhoBottomSheetFragment)

        // Clearing first makes nextStartedActivity return the About intent rather than one started
        // earlier.
        shadowOf(main).clearNextStartedActivities()
        menu.performIdentifierAction(R.id.nav_about, 0)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(BuildConfig.VERSION_NAME, about.findViewById<TextView>(R.id.textViewAppVersion).text.toString())
    }

    @Test
    fun remoteConfigJsonShowsTheQuarantineMapItem() {
        returningUser()
        // Only create() runs before the defaults are set, so the JSON is in place for start(),
        // resume() and the idle that follows.
        val controller = Robolectric.buildActivity(MainActivity::class.java, splashThen()).create()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("gok_direct" to """{"menu_title_heat_map":"Containment zones",
            "heat_map_url":"https://map.example/zones","enabled":true,"dashboard_button_title":"Q&A","dashboard_button_url":"https://qa.example"}"""))
        val main = controller.start().resume().visible().get()
        idle()
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        val item = menu.findItem(R.id.nav_quarantine_map)
        assertTrue(item.isVisible)
        assertEquals("Containment zones", item.title.toString())
        shadowOf(main).clearNextStartedActivities()
        menu.performIdentifierAction(R.id.nav_quarantine_map, 0)
        // Tapping the item starts an intent carrying heat_map_url as its data.
        assertEquals("https://map.example/zones", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun remoteConfigThatIsNotTheExpectedJsonKeepsTheDefaults() {
        returningUser()
        // Two rejected inputs: text that is not JSON, and JSON with enabled as a string and no
        // URLs; each must leave the item hidden with its resource title.
        for (json in listOf("not json", """{"menu_title_heat_map":"Zones","enabled":"yes"}""")) {
            val controller = Robolectric.buildActivity(MainActivity::class.java, splashThen()).create()
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("gok_direct" to json))
            val main = controller.start().resume().visible().get()
            idle()
            val item = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_quarantine_map)
            assertFalse(item.isVisible)
            assertEquals(main.getString(R.string.menu_heat_map), item.title.toString())
        }
    }

    @Test
    fun everyStartKeepsOneZipcodeJob() {
        returningUser()
        val controller = Robolectric.buildActivity(MainActivity::class.java, splashThen()).setup()
        idle()
        // MainActivity is created three times here, by setup, recreate and a second launch from
        // splash, and the count must still be one.
        controller.recreate()
        openMain(splashThen())
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("zipcode").get().size)
    }
}
