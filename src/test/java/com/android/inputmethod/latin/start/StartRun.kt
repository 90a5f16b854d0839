/*
 * Drives a first launch under Robolectric with native graphics. It goes from the launcher
 * activity, through its delayed Get Started button, to MainActivity, and records each screen on
 * the way. start() advances the main looper by fixed virtual spans so posted delays run, then
 * gives the intent the splash started to a newly built MainActivity. screen() draws the window's
 * decor view into a bitmap and writes it as a numbered PNG, so it needs an activity that setup()
 * has laid out.
 */
package com.android.inputmethod.latin.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.BranchingActivity
import com.android.inputmethod.latin.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in Robolectric as a user would (README: `mvn -q test -Dtest=StartRun`): the real
 * MainApplication, the launcher BranchingActivity, Get Started once it shows, then MainActivity.
 * Prints each screen reached and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    /**
     * Pre-incremented in screen(), so files are numbered from 01 in the order the screens were
     * reached: 01-BranchingActivity, 02-BranchingActivity, 03-MainActivity.
     */
    private var shots = 0

    @Test
    fun start() {
        // Started first, ahead of any activity setup.
        stubs.TranslationServer.start()
        val splash = Robolectric.buildActivity(BranchingActivity::class.java).setup().get()
        screen("BranchingActivity (splash, feature animation)", splash)
        // Twelve virtual seconds run every delayed message posted during setup; StartTest shows
        // Get Started going from GONE to VISIBLE within this span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        val getStarted = splash.findViewById<View>(R.id.mb_get_started)
        screen("BranchingActivity (Get Started shown: ${getStarted.isShown})", splash)
        getStarted.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric records the started intent rather than launching it; passing it to
        // buildActivity below gives MainActivity the same intent.
        val next = shadowOf(splash).nextStartedActivity
        println("Get Started opened ${next.component?.className}; splash finishing: ${splash.isFinishing}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val destination = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination
        // The !! ends the run with an exception if the graph has no current destination.
        screen("MainActivity (${main.resources.getResourceEntryName(destination!!.id)})", main)
    }

    private fun screen(name: String, activity: Activity) {
        val root = activity.window.decorView
        // The size comes from the laid-out decor view; createBitmap throws when the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $name -> $file")
    }
}
