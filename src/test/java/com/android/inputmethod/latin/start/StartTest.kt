/*
 * Checks the first-run path under Robolectric. The splash activity keeps Get Started hidden until
 * twelve virtual seconds pass, and a click on it starts MainActivity and finishes the splash.
 * MainActivity, built from that intent, must open its navigation graph on the keyboard-enable
 * screen.
 */
package com.android.inputmethod.latin.start

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.BranchingActivity
import com.android.inputmethod.latin.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** First run: splash -> Get Started after its timeout -> MainActivity on the enable screen. */
    @Test
    fun firstRunGoesFromSplashToTheEnableKeyboardScreen() {
        val splash = Robolectric.buildActivity(BranchingActivity::class.java).setup().get()
        val getStarted = splash.findViewById<View>(R.id.mb_get_started)
        // Right after setup the button must still be hidden; it appears only once the main looper
        // is advanced.
        assertEquals(View.GONE, getStarted.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(View.VISIBLE, getStarted.visibility)
        getStarted.performClick()
        // Half a virtual second lets the click's posted work run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // idle() runs what is already due without moving the clock, so the nav host has settled
        // before its destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.keyboard_enable_fragment,
            Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }
}
