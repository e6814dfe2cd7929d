package com.syrano.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file (flags and the stored channel lists). Settings use the default
 * preferences instead.
 */
object PreferenceHelper {

    private const val PREFS_NAME = "syrano_prefs"

    fun syranoPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Writes a Boolean, String, Int, Long or Float; null removes the key.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        // Each call writes one key through its own editor; apply() returns before the write
        // reaches disk.
        val editor = edit()
        // Any other type, such as Double or a Set, throws before apply(), so nothing is written.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw UnsupportedOperationException("Unsupported preference type for $key")
        }
        editor.apply()
    }

    /**
     * The extension operator above compiles to the same JVM signature, set(SharedPreferences,
     * String, Object); the distinct name avoids the clash.
     */
    @JvmName("setValue")
    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        prefs[key] = value
    }
}
