package com.syrano

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.syrano.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The run command (README "Run the app"): `mvn -B test -Dtest=RunApp`. Not part of the test run.
 *
 * Starts the backend stand-in, launches SplashActivity as the launcher would, follows every activity the app
 * starts by itself, and for each screen prints its visible text and writes target/screens/NN-Name.png.
 * It taps nothing: what the app shows without a user is what is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {

    @Test
    fun run() {
        val server = Backend.start()
        println("Backend stand-in: ${System.getProperty(Backend.BASE_URL_PROPERTY)}")
        // Android creates the manifest's content providers when the process starts; Robolectric does not, so the
        // host's part is done here: androidx.startup initialises WorkManager from the manifest entry.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.syrano.prdkerala.androidx-startup")
        val dir = File("target/screens").apply { mkdirs() }
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var screen = 1
        try {
            // At most 10 screens, which also ends a chain of activities that keep starting each
            // other.
            while (intent != null && screen <= 10) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                // setup() takes the activity through create, start, resume and visible, as a
                // launch would.
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // Data loaded in the background shows only after settling, so text is read
                // afterwards.
                settle()
                val name = "%02d-%s".format(screen, type.simpleName)
                println("== Screen $screen: ${type.name}${if (activity.isFinishing) " (finished itself)" else ""}")
                visibleTexts(activity.window.decorView).forEach { println("   $it") }
                shoot(activity.window.decorView, File(dir, "$name.png"))
                val dialog: Dialog? = ShadowDialog.getLatestDialog()
                // getLatestDialog is the last dialog of the whole run; the owner check keeps an
                // earlier screen's dialog from being printed again.
                if (dialog != null && dialog.isShowing && dialog.ownerActivity == activity) {
                    println("   -- dialog:")
                    visibleTexts(dialog.window!!.decorView).forEach { println("      $it") }
                    shoot(dialog.window!!.decorView, File(dir, "$name-dialog.png"))
                }
                intent = nextActivityOfTheApp(activity)
                screen++
            }
        } finally {
            // The server stops even when a screen throws.
            server.shutdown()
        }
    }

    /** The next started intent that names an activity; the others (browser, store, share sheet) are printed only. */
    private fun nextActivityOfTheApp(activity: Activity): Intent? {
        while (true) {
            // Intents come back in start order; one without a component is implicit and is
            // skipped.
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component != null) return next
            println("   -> asks the system for ${next.action} ${next.dataString ?: ""}")
        }
    }

    /** Lets the main looper run what the background threads (database, network) post, for about two seconds. */
    private fun settle() {
        // 40 rounds of 50 ms: idle() runs what is already posted, and the sleep gives the
        // background threads time to post more.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun visibleTexts(view: View): List<String> {
        // A hidden view, or one wholly off screen, is skipped with all its children.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString().replace('\n', ' ')) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    private fun shoot(root: View, file: File) {
        // createBitmap throws IllegalArgumentException on a zero size, so an unlaid view gives no
        // picture.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless; the quality value is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [${file.path}]")
    }
}
