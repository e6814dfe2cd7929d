/*
 * Stand-in for RateBottomSheet's manager (com.mikhaellopez:ratebottomsheet, not served here): keeps
 * the display conditions and records the install date and launch count in its own preferences
 * file.
 */
package com.mikhaellopez.ratebottomsheet

import android.content.Context
import java.util.Date

class RateBottomSheetManager(context: Context) {

    companion object {
        private const val PREF_FILE_NAME = "rate_bottom_sheet_pref"
        private const val PREF_INSTALL_DAYS = "pref_rate_install_days"
        private const val PREF_CPT_LAUNCH_TIMES = "pref_rate_cpt_launch_times"
        private const val PREF_IS_AGREE_SHOW_BOTTOM_SHEET = "pref_rate_is_agree_show_bottom_sheet"
        private const val PREF_REMIND_INTERVAL = "pref_rate_remind_interval"
        private const val DAY_IN_MILLIS = 24L * 60 * 60 * 1000

        var installDays: Int = 3
            private set
        var launchTimes: Int = 5
            private set
        var remindInterval: Int = 2
            private set
        var showAskBottomSheet: Boolean = true
            private set
        var showLaterButton: Boolean = true
            private set
        var showCloseButtonIcon: Boolean = true
            private set
        var debugForceOpenEnable: Boolean = false
            private set
    }

    private val prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    fun setInstallDays(installDays: Int) = apply { Companion.installDays = installDays }

    fun setLaunchTimes(launchTimes: Int) = apply { Companion.launchTimes = launchTimes }

    fun setRemindInterval(remindInterval: Int) = apply { Companion.remindInterval = remindInterval }

    fun setShowAskBottomSheet(show: Boolean) = apply { showAskBottomSheet = show }

    fun setShowLaterButton(show: Boolean) = apply { showLaterButton = show }

    fun setShowCloseButtonIcon(show: Boolean) = apply { showCloseButtonIcon = show }

    fun setDebugForceOpenEnable(enable: Boolean) = apply { debugForceOpenEnable = enable }

    /**
     * Records the first launch date once and counts this launch.
     */
    fun monitor() {
        val editor = prefs.edit()
        if (prefs.getLong(PREF_INSTALL_DAYS, 0L) == 0L) editor.putLong(PREF_INSTALL_DAYS, Date().time)
        editor.putInt(PREF_CPT_LAUNCH_TIMES, prefs.getInt(PREF_CPT_LAUNCH_TIMES, 0) + 1)
        editor.apply()
    }

    internal fun shouldShowRateBottomSheet(): Boolean {
        val now = Date().time
        return debugForceOpenEnable || (prefs.getBoolean(PREF_IS_AGREE_SHOW_BOTTOM_SHEET, true)
                && prefs.getInt(PREF_CPT_LAUNCH_TIMES, 0) >= launchTimes
                && now - prefs.getLong(PREF_INSTALL_DAYS, 0L) >= installDays * DAY_IN_MILLIS
                && now - prefs.getLong(PREF_REMIND_INTERVAL, 0L) >= remindInterval * DAY_IN_MILLIS)
    }

    /** "Later": ask again after the remind interval. */
    internal fun remindLater() {
        prefs.edit().putLong(PREF_REMIND_INTERVAL, Date().time).apply()
    }

    /** "No" or rated: never ask again. */
    internal fun disableAgreeShow() {
        prefs.edit().putBoolean(PREF_IS_AGREE_SHOW_BOTTOM_SHEET, false).apply()
    }
}
