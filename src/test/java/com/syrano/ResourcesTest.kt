/*
 * Robolectric checks that resources match the code reading them, in three independent tests. The
 * first lists every generated view-binding class on the test classpath, calls each static inflate
 * through reflection with an inflater like the app's, and fails naming the binding whose layout
 * lacks an id or has a wrong view type. The second inflates the navigation graph into a fresh
 * NavController per case, with PlainNavigator under the fragment name, and checks each Directions
 * object lands on its destination with arguments that survive a Bundle round trip. The third
 * inflates the search menu, the root preferences and the Remote Config defaults.
 */
package com.syrano

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.squareup.moshi.Moshi
import com.syrano.ui.bookmark.BookmarkFragmentDirections
import com.syrano.ui.followedusers.FollowedUsersFragmentDirections
import com.syrano.ui.home.HomeFragmentDirections
import com.syrano.ui.image.ImageFragmentArgs
import com.syrano.ui.profile.ProfileFragmentArgs
import com.syrano.ui.profile.ProfileFragmentDirections
import com.syrano.ui.queue.QueueFragmentArgs
import com.syrano.ui.queue.QueueFragmentDirections
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.xmlpull.v1.XmlPullParser

/** The resources against the code that reads them: the 54 view bindings and the navigation graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompat and Material widgets read attributes from the AppCompat theme, so it is set
        // before setup() runs onCreate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Views are made as in the app's activities (AppCompat/Material inflater); only the nav host
        // <fragment> of content_main becomes a plain view, so no fragment is started here.
        val inflater = LayoutInflater.from(activity.application).cloneInContext(activity)
        // Both overloads go through the four-argument one; the three-argument form has no parent,
        // so it passes null.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name == "fragment") FrameLayout(context, attrs)
                else activity.delegate.createView(parent, name, context, attrs)

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) =
                onCreateView(null, name, context, attrs)
        }
        // The binding classes are read as files from the package's class-output directory, so this
        // works only when that package is a directory on disk; the suffix filter skips nested
        // classes whose names end in something like Binding$1.class.
        val bindings = File(javaClass.classLoader!!.getResource("com/syrano/databinding")!!.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.syrano.databinding." + it.removeSuffix(".class")) }
        // Pinning the count makes the test fail when the scan finds nothing, instead of passing
        // with no iterations, and when a layout with a binding is added or removed.
        assertEquals(54, bindings.size)
        for (binding in bindings) {
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // a missing id throws NullPointerException, a view of the wrong type ClassCastException
            val bound = try {
                // inflate is static, so the receiver is null; attachToParent is false, and the
                // FrameLayout only supplies layout params for the root.
                inflate.invoke(null, inflater, FrameLayout(activity), false)
            } catch (e: InvocationTargetException) {
                // Reflection wraps the inflation error; rethrowing its cause under the binding's
                // simple name shows which layout failed.
                throw AssertionError(binding.simpleName, e.targetException)
            }
            assertNotNull(binding.getMethod("getRoot").invoke(bound))
        }
    }

    /** Stands in for the fragment navigator: the graph's destinations are reached without starting fragments. */
    @Navigator.Name("fragment")
    class PlainNavigator : Navigator<NavDestination>() {
        /**
         * A plain destination accepts every fragment element of the graph, and navigate()
         * returning it makes the controller push it on the back stack.
         */
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination

        override fun popBackStack() = true
    }

    private fun navigate(from: Int, to: Int, go: NavController.() -> Unit): Bundle {
        // A fresh controller per call, so one case leaves no back stack behind for the next.
        val nav = NavController(RuntimeEnvironment.getApplication())
        // The navigator is registered before the graph is set, since inflating the graph looks up
        // a navigator by each element's name.
        nav.navigatorProvider.addNavigator(PlainNavigator())
        // Overriding the start destination puts from on the back stack first, so actions defined
        // on that destination can be resolved.
        nav.graph = nav.navInflater.inflate(R.navigation.mobile_navigation).apply { startDestination = from }
        nav.go()
        assertEquals(to, nav.currentDestination!!.id)
        // The entry's arguments include the graph's defaults for arguments the call did not pass.
        return nav.currentBackStackEntry!!.arguments!!
    }

    @Test
    fun directionsLeadToTheirDestinationsWithTheirArguments() {
        val images = arrayOf("a.jpg", "b.jpg")
        val cases = listOf<Pair<Int, NavDirections>>(
            R.id.navigation_home to HomeFragmentDirections.actionHomeFragmentToQueueFragment("q1"),
            R.id.navigation_home to HomeFragmentDirections.actionHomeFragmentToProfileFragment().apply { userId = "u1" },
            R.id.navigation_home to HomeFragmentDirections.actionHomeFragmentToImageFragment("t", images),
            R.id.navigation_bookmark to BookmarkFragmentDirections.actionBookmarkFragmentToQueueFragment("q1"),
            R.id.navigation_bookmark to BookmarkFragmentDirections.actionBookmarkFragmentToProfileFragment().setUserId("u1"),
            R.id.navigation_bookmark to BookmarkFragmentDirections.actionBookmarkFragmentToImageFragment("t", images),
            R.id.navigation_users to FollowedUsersFragmentDirections.actionNavigationUsersToNavigationProfile().apply { userId = "u1" },
            R.id.navigation_profile to ProfileFragmentDirections.actionProfileFragmentToImageFragment("t", images),
            R.id.navigation_queue to QueueFragmentDirections.actionQueueFragmentToImageFragment("t", images),
            R.id.navigation_queue to QueueFragmentDirections.actionQueueFragmentToProfileFragment().apply { userId = "u1" },
        )
        for ((from, directions) in cases) {
            // Example: the class ActionHomeFragmentToQueueFragment gives QueueFragment, mapped to
            // navigation_queue; ActionNavigationUsersToNavigationProfile gives NavigationProfile,
            // which is no map key and falls to navigation_profile.
            val to = directions.javaClass.simpleName.substringAfterLast("To")
            val args = navigate(from, mapOf("QueueFragment" to R.id.navigation_queue, "ImageFragment" to R.id.navigation_image)
                .getOrDefault(to, R.id.navigation_profile)) { navigate(directions) }
            // The else branch takes both ProfileFragment and NavigationProfile.
            when (to) {
                "QueueFragment" -> QueueFragmentArgs.fromBundle(args).let {
                    assertEquals("q1", it.id)
                    assertEquals(it, QueueFragmentArgs.fromBundle(it.toBundle()))
                }
                "ImageFragment" -> ImageFragmentArgs.fromBundle(args).let {
                    assertEquals("t", it.title)
                    assertArrayEquals(images, ImageFragmentArgs.fromBundle(it.toBundle()).images)
                }
                else -> ProfileFragmentArgs.fromBundle(args).let {
                    assertEquals("u1", it.userId)
                    // No case sets isSearch, so it keeps the graph default, false.
                    assertFalse(it.isSearch)
                    // Rebuilding the args from their own Bundle must compare equal, which checks
                    // that toBundle and fromBundle agree.
                    assertEquals(it, ProfileFragmentArgs.fromBundle(it.toBundle()))
                }
            }
        }
        // MainActivity opens the profile by id without arguments: the graph's defaults apply
        val own = ProfileFragmentArgs.fromBundle(navigate(R.id.navigation_home, R.id.navigation_profile) {
            navigate(R.id.navigation_profile, null)
        })
        assertEquals("", own.userId)
        assertFalse(own.isSearch)
        // a post opened without its id is refused
        assertThrows(IllegalArgumentException::class.java) { QueueFragmentArgs.fromBundle(Bundle()) }
    }

    @Test
    fun menusPreferencesAndRemoteConfigDefaultsHoldWhatTheCodeReads() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // SearchActivity casts the action view of action_search
        val menu = MenuBuilder(activity).also { activity.menuInflater.inflate(R.menu.menu_search, it) }
        // A different action view class, or none, leaves something other than a SearchView and
        // fails here.
        assertTrue(menu.findItem(R.id.action_search).actionView is SearchView)
        // SettingsFragment and the feed rows: a switch "notify_tone", a list "fontsize" of "0".."2"
        val screen = PreferenceManager(activity).inflateFromResource(activity, R.xml.root_preferences, null)
        // The switch must default to on, and the list's stored values must be exactly 0, 1 and 2
        // in this order.
        assertTrue(screen.findPreference<SwitchPreferenceCompat>("notify_tone")!!.isChecked)
        assertArrayEquals(arrayOf("0", "1", "2"), screen.findPreference<ListPreference>("fontsize")!!.entryValues)
        // Remote Config default "gok_direct": JSON with every field GoKDirect requires
        val parser = activity.resources.getXml(R.xml.remote_config_defaults)
        val texts = mutableListOf<String>()
        // Collects every text node in document order, so the key must be the first text in the
        // defaults file and its JSON value the second.
        while (parser.next() != XmlPullParser.END_DOCUMENT) if (parser.eventType == XmlPullParser.TEXT) texts += parser.text
        assertEquals("gok_direct", texts[0])
        // Moshi parses the value into a Map and throws on malformed JSON, failing the test before
        // the key check.
        val json = Moshi.Builder().build().adapter(Map::class.java).fromJson(texts[1])!!
        assertTrue(json.keys.containsAll(listOf("menu_title_heat_map", "heat_map_url", "dashboard_button_title", "dashboard_button_url")))
    }
}
