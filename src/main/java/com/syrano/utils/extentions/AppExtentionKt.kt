/*
 * Holds extension helpers that activities and views call directly: opening links in a Custom Tab
 * with the primary colour, prompting for ratings and battery-optimisation exemption, clearing and
 * reading the app's shared preferences, snapshotting views, and sharing posts. Every share path
 * funnels into the private sharePlainText or shareFile, and each opens a system chooser. shareFile
 * exposes a cache file through the package's FileProvider and grants the receiving app read
 * access. Document sharing registers a one-shot download-complete receiver before the download
 * starts, then shares the file once it exists.
 */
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
import com.mikhaellopez.ratebottomsheet.RateBottomSheet
import com.mikhaellopez.ratebottomsheet.RateBottomSheetManager
import java.util.Date
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.BuildConfig
import com.syrano.data.model.Queue
import com.syrano.utils.AppConst
import com.syrano.utils.AppUtils
import java.io.File

/**
 * On API 23 and up, the request with code 100 is made only while the permission is denied; if a
 * rationale should be shown, it waits until the user taps GRANT on a long snackbar, otherwise it
 * is made at once.
 */
fun Activity.checkingBatteryOptimization(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == PackageManager.PERMISSION_DENIED) {
            val showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            if (showRationale) {
                Snackbar.make(view, "", Snackbar.LENGTH_LONG).setAction("GRANT") {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), 100)
                }.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), 100)
            }
        }
    }
}

/**
 * Builds the Custom Tabs intent by hand: a session key with a null binder, instant apps, the
 * toolbar colour and the default share state are added before the parsed URL is set and the
 * activity is launched.
 */
fun Context.openInCustomTab(url: String) {
    // Default color of the toolbar
    val toolbarColor = 0xff000000.toInt() or ContextCompat.getColor(this, R.color.colorPrimary)

    val parsedUri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW);

    val toolbarColorExtras = Bundle()
    toolbarColorExtras.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, toolbarColor)
    // A freshly created intent has no extras, so this branch always runs and adds EXTRA_SESSION
    // with a null binder.
    if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
        val bundle = Bundle()
        BundleCompat.putBinder(bundle, CustomTabsIntent.EXTRA_SESSION, null)
        intent.putExtras(bundle)
    }

    intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
    // Adding an empty bundle changes nothing; the color extras from toolbarColorExtras follow.
    intent.putExtras(Bundle())
    intent.putExtras(toolbarColorExtras)
    intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT)

    // If no activity can handle the view intent, the ActivityNotFoundException is swallowed and
    // nothing opens; other exceptions still propagate.
    try {
        intent.data = parsedUri
        startActivity(this, intent, null)
    } catch (ex: ActivityNotFoundException) {

    }

}

/**
 * The thresholds are 10 days since install, 2 launches and a 2-day remind interval, with the later
 * button shown, no close icon, and forced debug opening off.
 */
fun AppCompatActivity.showRating() {
    RateBottomSheetManager(this)
        .setInstallDays(10)
        .setLaunchTimes(2)
        .setRemindInterval(2)
        .setShowAskBottomSheet(true)
        .setShowLaterButton(true)
        .setShowCloseButtonIcon(false)
        .setDebugForceOpenEnable(false)
        .monitor()
    // Show the bottom sheet only once the configured days and launch counts are reached
    RateBottomSheet.showRateBottomSheetIfMeetsConditions(this)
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
        editor.commit()
        // The flag is written after the commit, so the clear does not wipe the marker; any
        // exception is printed and swallowed.
        sharedPref[AppConst.SharedPrefs.APP_CLEARED] = true

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Uses the measured size, so the view must have been measured first; a zero width or height makes
 * Bitmap.createBitmap throw IllegalArgumentException.
 */
fun getBitmapFromView(view: View): Bitmap {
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
    val subscribedState = mPref.getBoolean(AppConst.SharedPrefs.TOPIC_SUBSCRIBED, false)

    // If not subscribed then subscribe the topic
    if (!subscribedState) {
        // subscribe the firebase topic
        FirebaseMessaging.getInstance().subscribeToTopic(BuildConfig.USER_ID).addOnCompleteListener {
            // Save the state of subscription
            mPref[AppConst.SharedPrefs.TOPIC_SUBSCRIBED] = it.isSuccessful
        }
    }
}

/**
 * No animation runs here: slideDown only makes the view visible, and slideUp removes it from
 * layout with GONE.
 */
fun View.slideDown() {
    visibility = View.VISIBLE
}

fun View.slideUp() {
    visibility = View.GONE

}

/**
 * The JvmName avoids a JVM clash, since this extension would otherwise also compile to a static
 * getBitmapFromView(View) in AppExtentionKt.
 */
@JvmName("getBitmapFromThisView")
fun View.getBitmapFromView(): Bitmap = getBitmapFromView(this)

/**
 * Channel ids stored comma-joined under "channels"; empty entries are dropped.
 */
fun Context.getChannels(): MutableList<String> = storedIds(AppConst.SharedPrefs.CHANNELS)

/**
 * Channel ids stored comma-joined under "channels_selection"; empty entries are dropped.
 */
fun Context.getChannelsSelection(): MutableList<String> = storedIds(AppConst.SharedPrefs.CHANNELS_SELECTION)

/**
 * Example: a stored ",a,,b" splits into ["", "a", "", "b"] and keeps [a, b]; a missing or null
 * value gives an empty list.
 */
private fun Context.storedIds(key: String): MutableList<String> =
    syranoPrefs(this).getString(key, "").orEmpty().split(",").filter { it.isNotEmpty() }.toMutableList()

/**
 * find returns the first match; the negative lookahead rejects a run of id characters longer than
 * 11, and v= must follow ? or &. Example: youtu.be/abcdefghijk?t=5 yields abcdefghijk.
 */
private val youTubeIdPattern = Regex("""(?:[?&]v=|youtu\.be/|/embed/|/shorts/)([\w-]{11})(?![\w-])""")

/**
 * The 11-character video id of a watch?v=, youtu.be/, /embed/ or /shorts/ link, or "".
 */
fun String.extractYTVideoID(): String = youTubeIdPattern.find(this)?.groupValues?.get(1) ?: ""

/**
 * Joins the post description, a blank line, and the app's label with its store listing link built
 * from the package name.
 */
private fun Activity.shareText(queue: Queue): String =
    "${queue.post_desc}\n\nShared from ${applicationInfo.loadLabel(packageManager)}: " +
            "https://play.google.com/store/apps/details?id=$packageName"

private fun Activity.shareFile(file: File, mimeType: String, text: String?) {
    // The authority is the package name plus .fileprovider, so a FileProvider with that authority
    // must cover the file's directory, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = mimeType
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
    // Without this flag, the chosen app could not open the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, "Share via"))
}

private fun Activity.sharePlainText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, "Share via"))
}

fun Activity.shareExternal(queue: Queue) {
    // Shares text only; attachments are ignored.
    sharePlainText(shareText(queue))
}

/**
 * Shares the post's first image (loaded by Glide and saved to the cache) with its text.
 */
fun Activity.shareExternalImage(queue: Queue) {
    // Picks the first attachment that is neither a document nor a PDF; with none, the function
    // returns without sharing.
    val attachment = queue.attachments.firstOrNull {
        it.type != AppConst.UploadConstant.FILE_TYPE_DOCUMENT && it.type != AppConst.UploadConstant.FILE_TYPE_PDF
    } ?: return
    // The bitmap arrives asynchronously; if saving it to the cache yields null, nothing is shared,
    // and a failed load shares nothing either.
    Glide.with(this).asBitmap().load(BuildConfig.MEDIA_URL + attachment.link).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val file = saveBitmapToCache(resource) ?: return
            shareFile(file, "image/jpeg", shareText(queue))
        }

        // Nothing needs releasing here, since the bitmap is used only inside onResourceReady.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Downloads the post's document into the cache, then shares it; a document already downloaded is
 * shared at once.
 */
fun Activity.shareExternalDocument(queue: Queue) {
    val attachment = queue.attachments.firstOrNull {
        it.type == AppConst.UploadConstant.FILE_TYPE_DOCUMENT || it.type == AppConst.UploadConstant.FILE_TYPE_PDF
    } ?: return
    // Files go under externalCacheDir/documents, named after the link's last path segment; for
    // example, files/a/report.pdf gives report.pdf, and a link ending in a slash gives
    // document.pdf.
    val directory = File(externalCacheDir, "documents")
    directory.mkdirs()
    val file = File(directory, attachment.link.substringAfterLast('/').ifEmpty { "document.pdf" })
    // An existing file is shared at once, and no download starts.
    if (file.isFile) {
        shareFile(file, "application/pdf", shareText(queue))
        return
    }
    // Registered before the download starts so an early completion is caught; it unregisters on
    // the first completion broadcast from any download, and shares only if the file then exists.
    registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            unregisterReceiver(this)
            if (file.isFile) shareFile(file, "application/pdf", shareText(queue))
        }
    }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    // The download target is the same file the receiver checks, so the share happens only if the
    // download writes there.
    with(AppUtils) { downloadAndOpenPdf(BuildConfig.MEDIA_URL + attachment.link, file) }
}

/**
 * Shares a rendered coloured post.
 */
fun Activity.shareColorPost(file: File) {
    shareFile(file, "image/*", null)
}

/**
 * shareExternalImage calls this with the default name image.jpg; a null result means nothing was
 * saved.
 */
fun Context.saveBitmapToCache(bitmap: Bitmap, imageName: String = "image.jpg"): File? =
    AppUtils.saveBitmapToCache(this, bitmap, imageName)

fun copyPostToClipBoard(context: Context, queue: Queue) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the post description is copied, under the clip label post, and a short toast then
    // confirms it.
    clipboard.setPrimaryClip(ClipData.newPlainText("post", queue.post_desc))
    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
}

/**
 * Logs the app-share event and offers the store link through the share sheet.
 */
fun Activity.inviteFriends(firebaseAnalytics: FirebaseAnalytics) {
    val bundle = Bundle()
    // The package name is logged as the event parameter before the share sheet opens with the
    // store link.
    bundle.putString(AppConst.FirebaseConst.FIREBASE_ANALYTICS_PACKAGE_NAME, packageName)
    firebaseAnalytics.logEvent(AppConst.FirebaseConst.FIREBASE_ANALYTICS_APP_SHARE, bundle)
    sharePlainText("https://play.google.com/store/apps/details?id=$packageName")
}
