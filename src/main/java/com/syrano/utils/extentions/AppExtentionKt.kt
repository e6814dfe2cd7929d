@file:JvmName("AppExtentionKt")

package com.syrano.utils.extentions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.R
import com.syrano.utils.PreferenceHelper.syranoPrefs
import com.syrano.utils.PreferenceHelper.set
import rateconfig.RateConfig
import ratesheet.AskRateBottomSheet
import ratesheet.RateBottomSheet
import java.util.Date

fun Activity.checkingBatteryOptimization(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == PackageManager.PERMISSION_DENIED) {
            // The repeated SDK check is always true here, since the outer branch already requires
            // M.
            val showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            if (showRationale) {
                Snackbar.make(view, "", Snackbar.LENGTH_LONG).setAction("GRANT") {
                    // Request code 100 is what the activity's permission result callback receives.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), 100)
                }.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), 100)
            }
        }
    }
}

fun Context.openInCustomTab(url: String) {
    // Default color of the toolbar
    val toolbarColor = 0xff000000.toInt() or ContextCompat.getColor(this, R.color.colorPrimary)

    val parsedUri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW);

    val tmp = Bundle()
    tmp.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, toolbarColor)
    // A fresh Intent never has the session extra, so this branch always runs and adds a null
    // session binder.
    if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
        val bundle = Bundle()
        BundleCompat.putBinder(bundle, CustomTabsIntent.EXTRA_SESSION, null)
        intent.putExtras(bundle)
    }

    intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
    // Adding an empty bundle changes nothing; the color extras from tmp follow.
    intent.putExtras(Bundle())
    intent.putExtras(tmp)
    intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT)

    try {
        intent.data = parsedUri
        // If no activity handles the URL, the exception is swallowed and nothing opens.
        startActivity(this, intent, null)
    } catch (ex: ActivityNotFoundException) {

    }

}

fun AppCompatActivity.showRating() {
    val mRateSharedPref = getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE)

    RateConfig.minDaysTillShow = 10
    RateConfig.minCptLaunchTimesTillShow = 2
    RateConfig.minDaysTillRemindsShowAgain = 2
    RateConfig.showRateOptionSet = true
    RateConfig.showRemindLater = true
    RateConfig.showNoThanks = false
    RateConfig.debug = false

    // Check set up time bottom sheet show
    if (mRateSharedPref.getLong("pref_rate_install_days", 0) == 0L) {
        mRateSharedPref.edit().putLong("pref_rate_install_days", Date().time).apply()
    }

    // Increase time open application
    var launchTimes = mRateSharedPref.getInt("pref_rate_cpt_launch_times", 0)
    // Counts every call, including the current one, so the second call already meets a minimum of
    // 2.
    mRateSharedPref.edit().putInt("pref_rate_cpt_launch_times", ++launchTimes).apply()

    // Show the bottom sheet only once the configured days and launch counts are reached
    val ratePrefs = applicationContext.getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE)
    val agreeShow = ratePrefs.getBoolean("pref_rate_is_agree_show_bottom_sheet", true)
    val installDate = ratePrefs.getLong("pref_rate_install_days", 0L)
    // 10 days is 10 * 86,400,000 = 864,000,000 ms, which still fits in Int; much larger day counts
    // would overflow before comparing with the Long.
    val installDaysPassed = Date().time - installDate >= RateConfig.minDaysTillShow * 24 * 60 * 60 * 1000
    val launchTimesReached = ratePrefs.getInt("pref_rate_cpt_launch_times", 0) >= RateConfig.minCptLaunchTimesTillShow
    val remindDate = ratePrefs.getLong("pref_rate_remind_interval", 0L)
    // With no remind date stored the difference is the whole epoch time, so this passes.
    val remindIntervalPassed = Date().time - remindDate >= RateConfig.minDaysTillRemindsShowAgain * 24 * 60 * 60 * 1000
    // && binds tighter than ||, so debug alone shows the sheet regardless of every other
    // condition.
    if (RateConfig.debug || agreeShow && launchTimesReached && installDaysPassed && remindIntervalPassed) {
        // showRateOptionSet is set true just above, so the ask sheet is always the one shown.
        if (RateConfig.showRateOptionSet) {
            AskRateBottomSheet().show(supportFragmentManager, "askRateBottomSheet")
        } else {
            RateBottomSheet().show(supportFragmentManager, "rateBottomSheet")
        }
    }
}

/**
 * Clear Application data
 */
fun Activity.clearAppData() {
    try {
        // clearing app data
        val sharedPref: SharedPreferences = syranoPrefs(this)
        val editor = sharedPref.edit()
        editor.clear()
        // commit writes synchronously, so the cleared state is stored before the flag is written
        // back.
        editor.commit()
        // The flag is set after clearing so it survives the wipe.
        sharedPref["app_cleared"] = true

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun getBitmapFromView(view: View): Bitmap {
    // Uses measured size; a view not yet measured has zero width or height, which createBitmap
    // rejects.
    val returnedBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888);
    val canvas = Canvas(returnedBitmap)
    view.draw(canvas)
    return returnedBitmap
}

/**
 * Subscription the notification with topic
 */
fun Activity.notificationTopicSubscription() {
    // Get shared preferences
    val mPref: SharedPreferences = syranoPrefs(
            this
    )

    // Check the subscription notification topic
    val subscribedState = mPref.getBoolean("topic_subscribed", false)

    // If not subscribed then subscribe the topic
    if (!subscribedState) {
        // subscribe the firebase topic
        FirebaseMessaging.getInstance().subscribeToTopic("5b07bb5df7cdc5056eb936a0").addOnCompleteListener {
            // Save the state of subscription
            mPref["topic_subscribed"] = it.isSuccessful
        }
    }
}

/**
 * Only changes visibility; no slide animation runs.
 */
fun View.slideDown() {
    visibility = View.VISIBLE
}

fun View.slideUp() {
    visibility = View.GONE

}
