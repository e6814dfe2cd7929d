/*
 * Hosts the main screen: a toolbar, a navigation drawer and a Navigation component host whose
 * destinations are switched from drawer items and the header's profile picture. onCreate wires
 * these together, starts a Remote Config fetch that, once activated, shows, relabels and re-links
 * the quarantine-map item, observes the profile to fill the drawer header, and enqueues the daily
 * zipcode work. onResume builds the connectivity snackbar once and checks for a Play in-app update
 * on every resume, registering an install listener that onPause removes. Screens started for a
 * result report back through onActivityResult, which rebuilds the home destination.
 */
package com.syrano.ui

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.syrano.R
import com.syrano.data.model.GoKDirect
import com.syrano.data.model.Profile
import com.syrano.data.repository.ProfileRepository
import com.syrano.ui.about.AboutActivity
import com.syrano.ui.bottomsheet.WhoBottomSheetFragment
import com.syrano.ui.channel.ChannelActivity
import com.syrano.ui.zipcode.ZipCodeListActivity
import com.syrano.utils.AppConst
import com.syrano.utils.backgroundtasks.AlarmReciever
import com.syrano.utils.backgroundtasks.ZipcodeWorker
import com.syrano.utils.connectivity.NoInternetSnackbar
import com.syrano.utils.extentions.checkingBatteryOptimization
import com.syrano.utils.extentions.inviteFriends
import com.syrano.utils.extentions.notificationTopicSubscription
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.extentions.showRating
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private var appBarConfiguration: AppBarConfiguration? = null
    private var profileRepository: ProfileRepository? = null
    private var drawerLayout: DrawerLayout? = null
    private var navController: NavController? = null
    private var navView: NavigationView? = null
    /**
     * Assigned in onCreate; logEvent and the drawer handlers read it, so none of them may run
     * before onCreate.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Reassigned by every handleUpdate call from onResume, so the listener onPause unregisters is
     * the one the latest onResume registered.
     */
    private lateinit var installStateListener: InstallStateUpdatedListener
    /**
     * Built on the first onResume only, then kept for the life of this activity instance and
     * released in onDestroy.
     */
    private var noInternetSnackbar: NoInternetSnackbar? = null
    /**
     * Opened by the quarantine-map drawer item; reloadRemoteConfig overwrites it, falling back to
     * this same value when the remote JSON has no URL or cannot be parsed.
     */
    private var quarantineMapUrl: String = "http://app.example/quarantinemap"
    /**
     * Created on first use and kept, so registerListener and unregisterListener always act on the
     * same manager instance.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Asks Play for update info and, when an update is available, prefers the immediate flow and
     * otherwise the flexible one. Both use IN_APP_UPDATE_REQUEST, so their outcome arrives in
     * onActivityResult. Exceptions thrown while starting a flow are sent to Crashlytics instead of
     * crashing the activity.
     */
    private fun handleUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Fires as a flexible update progresses; only the DOWNLOADED state prompts the user to
        // restart.
        installStateListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate(appUpdateManager)
            }
        }
        appUpdateManager.registerListener(installStateListener)

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            try {
                // Any other availability state, including an update already in progress, starts no
                // flow here.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this@MainActivity,
                            AppConst.IN_APP_UPDATE_REQUEST
                        )
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this@MainActivity,
                            AppConst.IN_APP_UPDATE_REQUEST
                        )
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }

    /**
     * Called only after a successful fetchAndActivate. The "gok_direct" value is parsed with Moshi
     * into GoKDirect; malformed JSON throws, is caught and gives null. With null, the map item is
     * hidden, titled from the string resource and points at the default URL. Example: enabled true
     * with a menu_title_heat_map set gives a visible item carrying that remote title.
     */
    private fun reloadRemoteConfig() {
        val json: String = firebaseRemoteConfig.getString("gok_direct")

        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(GoKDirect::class.java)
        val goKDirect = try { jsonAdapter.fromJson(json) } catch (e: Exception) { null }

        quarantineMapUrl = goKDirect?.heat_map_url ?: "http://app.example/quarantinemap"

        // A missing or unparsed config counts as disabled, so the item stays hidden.
        navView?.menu?.findItem(R.id.nav_quarantine_map)?.isVisible = goKDirect?.enabled ?: false
        navView?.menu?.findItem(R.id.nav_quarantine_map)?.title =
            goKDirect?.menu_title_heat_map ?: getString(R.string.menu_heat_map)
    }

    private fun setWorker() {

        // The 24-hour period starts after a 5-second initial delay. With KEEP, a change to this
        // request takes effect only once the existing "zipcode" work is cancelled.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Tagged "zipcode" and runs only while a network connection is available. It is unique
        // work kept when already enqueued, so each onCreate leaves the one request in place.
        val workRequest = PeriodicWorkRequest.Builder(ZipcodeWorker::class.java, 24, TimeUnit.HOURS)
            .addTag("zipcode")
            .setConstraints(constraints)
            .setInitialDelay(5000, TimeUnit.MILLISECONDS)
            .build()

        val workManager = WorkManager.getInstance(applicationContext)
        workManager.enqueueUniquePeriodicWork("zipcode", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    /**
     * A failed or cancelled update flow is only logged; the next onResume calls handleUpdate and
     * checks again. For the channel and zip-code screens, home is popped inclusively and then
     * navigated to, so a fresh home destination replaces the old one whatever result code came
     * back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == AppConst.IN_APP_UPDATE_REQUEST) {
            if (resultCode != RESULT_OK) {
                println("Update flow failed! Result code: $resultCode")
            }
        }

        if (requestCode == AppConst.CHANNEL_ACTIVITY_REQUEST || requestCode == AppConst.ZIP_CODE_ACTIVITY_REQUEST) {
            navController?.popBackStack(R.id.navigation_home, true)

            navController?.navigate(R.id.navigation_home, null)
        }
    }

    /**
     * An open drawer takes the first back press; only with it closed does the default back
     * handling run.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Suppresses the BatteryLife lint check for this method, which calls
     * checkingBatteryOptimization.
     */
    @SuppressLint("BatteryLife")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Views here resolve ids through com.syrano.prdkerala.R while other lookups use
        // com.syrano.R; both must refer to ids present in activity_main.
        val toolbar: Toolbar = findViewById(com.syrano.prdkerala.R.id.toolbar)
        // Must precede setupActionBarWithNavController, which needs an action bar to drive.
        setSupportActionBar(toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, fetches within an hour of the last one are served
        // from cache; the XML defaults apply until a fetch is activated.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener is bound to this activity, so it is dropped when the activity stops and the
        // result is then ignored.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this@MainActivity) { task ->
                if (!task.isSuccessful) {
                    // On failure reloadRemoteConfig is skipped, leaving the quarantine-map item as
                    // the menu starts out.
                    Timber.e("Remote Config Fetch failed ${task.exception}")
                } else {
                    reloadRemoteConfig()
                }
            }

        drawerLayout = findViewById(com.syrano.prdkerala.R.id.drawer_layout)
        navView = findViewById(com.syrano.prdkerala.R.id.nav_view)
        navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_bookmark, R.id.nav_settings
            ), drawerLayout
        ) {
            false
        }

        // navController was just set from findNavController, which throws rather than returning
        // null, so the assertion holds.
        setupActionBarWithNavController(navController!!, drawerLayout)

        // setupWithNavController installs its own item listener; the custom listener set later
        // replaces it, so this call must stay before that one or drawer clicks would skip
        // onNavigationItemClick.
        findViewById<NavigationView>(R.id.nav_view).setupWithNavController(navController!!)

        // A launch whose extras carry isSearch=true opens the profile destination with the whole
        // extras bundle as arguments; without the flag the start destination stays.
        val bundle = intent.extras
        if (bundle != null) {
            val isSearch = bundle.getBoolean("isSearch", false)
            Timber.d("isSearch: $isSearch")
            if (isSearch) {
                navController?.navigate(R.id.navigation_profile, bundle)
            }
        }

        navView?.setNavigationItemSelectedListener { item: MenuItem ->
            onNavigationItemClick(item)
        }

        // Header index 0 is the drawer's first header view.
        navView?.getHeaderView(0)?.findViewById<ImageView>(R.id.imageViewProfile)?.setOnClickListener {
            onProfileMenuClick(it)
        }

        // Observed with this activity as lifecycle owner, so profile updates stop once it is
        // destroyed.
        profileRepository = ProfileRepository(this)
        profileRepository?.profile?.observe(this) { profile: Profile? ->
            onProfileLoaded(profile)
        }

        setWorker()
        notificationTopicSubscription()
        showRating()

        // The content root serves as the parent view for the battery-optimization prompt.
        val parentLayout: View = findViewById(android.R.id.content)
        checkingBatteryOptimization(parentLayout)


        // hide the emergency menu item
        navView?.menu?.findItem(R.id.nav_emergency)?.isVisible = false

    }

    /**
     * On the profile destination, up acts as back. Elsewhere a configuration is built from the
     * graph, where only the graph's start destination is top-level, unlike the three ids set in
     * onCreate; super handles what navigateUp does not.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        if (navController.currentDestination?.id == R.id.navigation_profile) {
            onBackPressed()
            return true
        }

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Stays on screen until the user acts; RESTART calls completeUpdate to install the downloaded
     * update. Any exception while building or showing the snackbar goes to Crashlytics.
     */
    private fun popupSnackbarForCompleteUpdate(appUpdateManager: AppUpdateManager) {
        try {
            val snackbar = Snackbar
                .make(
                    findViewById<View>(R.id.main_content),
                    "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE
                )

            snackbar.setAction("RESTART") {
                appUpdateManager.completeUpdate()
            }

            snackbar.show()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Broadcasts the zipcode action to AlarmReciever. Request code 119 with FLAG_UPDATE_CURRENT
     * gives the same PendingIntent on every call, so setting the alarm again replaces the earlier
     * one rather than adding another. The first trigger is now, then about once a day, inexactly,
     * waking the device.
     */
    private fun setalarm() {
        Timber.d("ZipCode Alarm Service triggering")
        val intent = Intent(applicationContext, AlarmReciever::class.java)
        intent.action = "com.syrano.alarm.zipcode"
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            119,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val now = System.currentTimeMillis()
        (getSystemService(ALARM_SERVICE) as AlarmManager).setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            now,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    override fun onPause() {
        super.onPause()
        // The listener's lambda holds this activity, so it is removed while paused and registered
        // again by the next onResume.
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * The null check builds the connectivity snackbar only once per instance, on the application
     * context; the update check runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (noInternetSnackbar == null) {
            val viewGroup = findViewById<View>(android.R.id.content) as ViewGroup
            val builder= NoInternetSnackbar.Builder(applicationContext, viewGroup)
            builder.setIndefinite(true)
            builder.setNoInternetConnectionMessage("No active Internet connection!")
            builder.setOnAirplaneModeMessage("You have turned on the airplane mode!")
            builder.setSnackbarActionText("Settings")
            builder.setShowActionToDismiss(false)
            builder.setSnackbarDismissActionText("OK")

            noInternetSnackbar =builder.build()
        }
        handleUpdate()
    }

    override
    fun onDestroy() {
        // Released before super so its resources go while the activity's views still exist.
        noInternetSnackbar?.destroy()
        super.onDestroy()
    }

    /**
     * Lets other screens block the drawer; false locks it closed so swiping cannot open it, true
     * restores normal use.
     */
    fun setDrawerEnabled(enabled: Boolean) {
        val lockMode =
        if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        drawerLayout?.setDrawerLockMode(lockMode)
    }

    /**
     * Items either switch destinations in the host or start other activities; channels and pincode
     * start for a result so onActivityResult can rebuild home. The empty bundle only serves as
     * analytics parameters. The drawer closes and true is returned for every id, unknown ones
     * included, so each click counts as handled.
     */
    private fun onNavigationItemClick(item: MenuItem): Boolean {
        val bundle = Bundle()
        when (item.itemId) {
            R.id.nav_home -> {
                navController?.navigate(R.id.navigation_home, null)
            }
            R.id.nav_bookmark-> {
                navController?.navigate(R.id.navigation_bookmark, null)
            }
            R.id.nav_channels -> {
                logEvent(bundle, "nav_menu_category")

                val channelIntent = Intent(this@MainActivity, ChannelActivity::class.java)
                startActivityForResult(channelIntent, AppConst.CHANNEL_ACTIVITY_REQUEST)
            }
            R.id.nav_followed_users -> {
                navController?.navigate(R.id.navigation_users, null)
            }
            R.id.nav_settings -> {
                navController?.navigate(R.id.navigation_settings, null)
            }
            R.id.nav_set_pincode -> {
                val zipCodeListIntent = Intent(this@MainActivity, ZipCodeListActivity::class.java)
                startActivityForResult(zipCodeListIntent, AppConst.ZIP_CODE_ACTIVITY_REQUEST)
            }
            R.id.nav_rate_us -> {
                logEvent(bundle, "nav_menu_rate_us")

                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=$packageName"
                    )
                )
                startActivity(intent)
            }
            R.id.nav_tell_a_friend -> {
                inviteFriends(firebaseAnalytics)
            }
            R.id.nav_who_alert -> {
                openWhoHealthAlertDialog()
            }
            R.id.nav_quarantine_map -> {
                openInCustomTab(quarantineMapUrl)
            }
            R.id.nav_about -> {
                logEvent(bundle, "nav_menu_about")

                val aboutIntent = Intent(this@MainActivity, AboutActivity::class.java)
                startActivity(aboutIntent)
            }
            R.id.nav_privacy_policy -> {
                openInCustomTab("https://app.example/x/privacy-policy.html")
            }
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Logs the click, opens the profile destination with no arguments, unlike the search launch in
     * onCreate, and closes the drawer.
     */
    private fun onProfileMenuClick(v: View?) {
        val bundle = Bundle()
        logEvent(bundle, "nav_menu_profile")
        navController?.navigate(R.id.navigation_profile, null)

        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * A null profile leaves the header unchanged. The picture loads only when photo_privacy is
     * exactly "Public", from a fixed base URL joined with profile_pic, circle-cropped, with a
     * placeholder on error. A non-empty userName is shown with a domain suffix appended; an empty
     * one blanks the field.
     */
    private fun onProfileLoaded(profile: Profile?) {
        if (profile != null) {
            val imageViewProfile = navView?.getHeaderView(0)?.findViewById<ImageView>(R.id.imageViewProfile)
            if (profile.photo_privacy == "Public" && imageViewProfile != null) {
                Glide.with(this)
                    .load("https://s3.amazonaws.com/media.app.example/files" + profile.profile_pic)
                    .error(R.drawable.placeholder_user)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageViewProfile)
            }
            navView?.getHeaderView(0)?.findViewById<TextView>(R.id.textViewName)?.text = profile.name
            navView?.getHeaderView(0)?.findViewById<TextView>(R.id.textViewUsername)?.text =
                if (profile.userName.isNotEmpty()) "${profile.userName}@app.example" else ""
        }
    }

    /**
     * Sends the event under the given name with the bundle as its parameters; callers here pass an
     * empty bundle.
     */
    private fun logEvent(bundle: Bundle, eventName: String) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Logs the event and shows the sheet under a fixed tag in the activity's fragment manager.
     */
    private fun openWhoHealthAlertDialog() {

        val bundle = Bundle()
        logEvent(bundle, "who_health")

        WhoBottomSheetFragment().newInstance().show(supportFragmentManager, "who_dialog_fragment")
    }
}
