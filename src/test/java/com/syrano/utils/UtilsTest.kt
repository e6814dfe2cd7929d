package com.syrano.utils

import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.extentions.extractYTVideoID
import com.syrano.utils.extentions.getChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        assertEquals("", "https://www.youtube.com/channel/UCabcdefghijk".extractYTVideoID())
    }

    @Test
    fun storedChannels_dropEmptyEntries_andNullRemovesTheKey() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceHelper.syranoPrefs(context)
        assertEquals(emptyList<String>(), context.getChannels())

        PreferenceHelper.set(prefs, "channels", ",a,,b")
        assertEquals(listOf("a", "b"), context.getChannels())

        prefs["channels"] = null
        assertFalse(prefs.contains("channels"))
    }
}
