/*
 * Robolectric tests of small helpers: reading a YouTube video id from each link form, reading and
 * clearing the stored "channels" list, formatting a mute time in UTC, and taking focus with
 * LinkTransformationMethod set.
 */
package com.syrano.utils

import android.widget.TextView
import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.customtab.LinkTransformationMethod
import com.syrano.utils.extentions.extractYTVideoID
import com.syrano.utils.extentions.getChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun extractYTVideoID_readsEveryLinkForm() {
        val id = "dQw4w9WgXcQ"
        listOf(
            "https://www.youtube.com/watch?v=$id",
            "https://m.youtube.com/watch?feature=share&v=$id",
            "https://youtu.be/$id",
            "https://www.youtube.com/embed/$id",
            "https://youtube.com/shorts/$id?feature=share"
        ).forEach { assertEquals(it, id, it.extractYTVideoID()) }
        // A link without a video id gives an empty string, not null.
        assertEquals("", "https://www.youtube.com/channel/UCabcdefghijk".extractYTVideoID())
    }

    @Test
    fun storedChannels_dropEmptyEntries_andNullRemovesTheKey() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceHelper.syranoPrefs(context)
        assertEquals(emptyList<String>(), context.getChannels())

        // The leading comma and the doubled comma make empty entries, and getChannels drops them.
        PreferenceHelper.set(prefs, "channels", ",a,,b")
        assertEquals(listOf("a", "b"), context.getChannels())

        // The indexed set operator imported from PreferenceHelper. Assigning null removes the key
        // instead of storing a value.
        prefs["channels"] = null
        assertFalse(prefs.contains("channels"))
    }

    @Test
    fun muteTime_writesUtcWhateverTheDeviceZone() {
        val zone = TimeZone.getDefault()
        try {
            // Kolkata is 5:30 ahead of UTC, so formatting in the default zone would give 05:30 for
            // epoch 0. The expected midnight shows that muteTime formats in UTC.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            val calendar = Calendar.getInstance().apply { timeInMillis = 0 }
            assertEquals("1970-01-01T00:00:00.000Z", DateTimeUtils.muteTime(calendar))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun linkTransformation_takesFocusWithoutAPreviousRectangle() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.isFocusableInTouchMode = true
        view.transformationMethod = LinkTransformationMethod()
        view.text = "Road closed"
        // requestFocus() passes a null previous rectangle, which reaches the transformation
        // method's onFocusChanged. The test passes if focus is taken without an exception.
        assertTrue(view.requestFocus())
        view.clearFocus()
    }
}
