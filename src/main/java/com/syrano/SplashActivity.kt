/*
 * Launcher step that picks the first screen, then closes itself. onCreate hands straight to
 * redirectToNavigation, which reads two flags from PreferenceHelper storage. Until "app_cleared"
 * is true, it calls clearAppData and runs itself again. After that, "first_time" being false or
 * absent leads to WelcomeActivity, and true leads to MainActivity. Extras with type "post" and an
 * "_id" instead open navigation_home through a deep link, carrying a Queue built by
 * createQueueFromExtras.
 */
package com.syrano

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syrano.data.model.Queue
import com.syrano.ui.MainActivity
import com.syrano.ui.welcome.WelcomeActivity
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.extentions.clearAppData

import androidx.navigation.NavDeepLinkBuilder

class SplashActivity : AppCompatActivity() {


    private fun redirectToNavigation() {
        val preferenceHelper =
            PreferenceHelper.syranoPrefs(this)
        val firstTime = preferenceHelper.getBoolean("first_time", false)
        val appCleared = preferenceHelper.getBoolean("app_cleared", false)
        if (!appCleared) {
            clearAppData()
            // The nested call repeats the same checks after clearAppData. Returning here keeps
            // this call from running finish() a second time once the nested call has already
            // finished the activity.
            redirectToNavigation()
            return
        } else if (!firstTime) {
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else {
            val mainIntent = Intent(this, MainActivity::class.java)
            if (intent.extras?.containsKey("type") == true) {
                if (intent.extras?.getString("type") == "post") {
                    if (intent.extras?.containsKey("_id") == true) {
                        mainIntent.putExtra("queueId", intent.extras?.getString("_id"))
                        val bundle = Bundle()
                        bundle.putBoolean("isFromNotification", true)
                        bundle.putSerializable("queue", createQueueFromExtras())
                        val deepLinkBuilder = NavDeepLinkBuilder(this)
                        deepLinkBuilder.setComponentName(MainActivity::class.java)
                        deepLinkBuilder.setGraph(R.navigation.mobile_navigation)
                        deepLinkBuilder.setDestination(R.id.navigation_home)
                        deepLinkBuilder.setArguments(bundle)
                        // createTaskStackBuilder builds the back stack for navigation_home in
                        // MainActivity. The notification path therefore starts those activities
                        // itself and finishes early, without reaching startActivity below.
                        deepLinkBuilder.createTaskStackBuilder().startActivities()
                        finish()
                        return
                    }
                }
            }
            startActivity(mainIntent)
        }
        finish()
    }

    /**
     * Returns false when the launch intent has no extras at all.
     */
    private fun checkKeyContains(key: String): Boolean {
        val extras = intent.extras
        if (extras != null)
            return extras.containsKey(key)
        return false
    }

    /**
     * Yields an empty string both when the key is absent and when its value is null or not a
     * String.
     */
    private fun getValueExtras(key: String): String = intent.extras?.getString(key) ?: ""

    /**
     * Each missing key becomes an empty string. For extras holding only _id "a1", the Queue has
     * _id "a1" and every other field empty.
     */
    private fun createQueueFromExtras(): Queue {
        val id = if (checkKeyContains("_id")) getValueExtras("_id") else ""
        val userId = if (checkKeyContains("userId")) getValueExtras("userId") else ""

        val postDescription = if (checkKeyContains("post_desc")) getValueExtras("post_desc") else ""
        val postImage = if (checkKeyContains("post_image")) getValueExtras("post_image") else ""
        val postLoc = if (checkKeyContains("post_loc")) getValueExtras("post_loc") else ""
        val backgroundColor = if (checkKeyContains("bg_colour")) getValueExtras("bg_colour") else ""
        val postTime = if (checkKeyContains("post_time")) getValueExtras("post_time") else ""
        val createdDate = if (checkKeyContains("createdDate")) getValueExtras("createdDate") else ""
        val privacy = if (checkKeyContains("privacy")) getValueExtras("privacy") else ""
        val privacyId = if (checkKeyContains("privacyId")) getValueExtras("privacyId") else ""

        return Queue(
                _id = id,
                userId = userId,
                post_desc = postDescription,
                post_image = postImage,
                post_loc = postLoc,
                bg_colour = backgroundColor,
                post_time = postTime,
                createdDate = createdDate,
                privacy = privacy,
                privacyId = privacyId

        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout is set, since the activity only routes and finishes.
        redirectToNavigation()
    }

}
