package com.syrano.ui.settings

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.syrano.R

class SettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener {
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var notificationManager: NotificationManager

    @SuppressLint("RestrictedApi")
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        val fcmPreference =
            findPreference<SwitchPreferenceCompat>("notify_tone")

        // Notification channels exist only from Android O, so below it the switch cannot stay on
        // and is unchecked once when the screen is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (fcmPreference != null && fcmPreference.isChecked) {
                // Below Android O the switch is forced off
                fcmPreference.isChecked = false
                // Setting isChecked directly does not call the change listener, so dependents and
                // the view are refreshed here by hand; the listener is attached only afterwards.
                // (setChecked already redraws the view; Preference.notifyChanged is protected.)
                fcmPreference.notifyDependencyChange(fcmPreference.shouldDisableDependents())
            }
        }
        fcmPreference?.setOnPreferenceChangeListener(this)
    }

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {

        if (preference?.key.equals("notify_tone", ignoreCase = false)) {

            // The key matched "notify_tone", a switch, so the value is a Boolean here.
            if (newValue as Boolean) {
                // Turning on below Android O does nothing, but returning true still stores the
                // checked state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settingsViewModel.notifyOn()
                }
            } else {
                settingsViewModel.notfiyOff()
            }
            return true
        }
        // Returning false rejects the change for any other preference, leaving its stored value
        // untouched.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
    }
}
