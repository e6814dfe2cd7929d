package com.syrano

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; fails after 15 s, naming [what] it waited for. */
fun waitFor(what: String, done: () -> Boolean) {
    // The 15 s deadline is checked before each pass, so a condition that never holds fails with
    // the waited-for name instead of hanging.
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // Idling runs main-thread work posted since the last pass, such as LiveData updates,
        // before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
