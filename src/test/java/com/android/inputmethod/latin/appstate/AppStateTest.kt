/*
 * Drives MainApplication, the splash BranchingActivity and MainActivity under Robolectric,
 * steering them through remote config defaults. Outcomes are read from views, started intents,
 * dialogs and the failure logs of ads that never fill. Helpers create the splash at set points
 * relative to the config fetch and idle the main looper for fixed spans so that delayed work runs.
 * They also rebuild the process lifecycle so foreground returns can be counted.
 */
package com.android.inputmethod.latin.appstate

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.android.inputmethod.latin.BuildConfig
import com.android.inputmethod.latin.LatinIME
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.BranchingActivity
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.preference.SubscriptionPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** MainApplication's app-wide state: remote config, consent, ads flags, force update, app-open ad. */
@RunWith(RobolectricTestRunner::class)
class AppStateTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val setKeys = mutableSetOf<String>()
    /**
     * Set only by openAppWithProcessLifecycle, which must run before leaveAndComeBack uses it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** Remote config values as fetched (the stand-in's values are process-wide: reset after each test). */
    private fun remote(vararg values: Pair<String, Any>) {
        setKeys += values.map { it.first }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
    }

    @Before
    fun freshProcess() {
        // The flag is static on MainApplication, so a test that switched it off would otherwise
        // leave later tests without app-open ads.
        MainApplication.shouldShowAppOpenAd = true
    }

    @After
    fun resetProcessWideState() {
        // Each recorded key gets a null default, so the next test does not see this test's values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(setKeys.associateWith { null })
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs everything that falls
     * due in that span; the default wait is one second.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Ads never fill here: each request shows up as its failure logged under the asking class's tag. */
    private fun requests(tag: String) = ShadowLog.getLogsForTag(tag).size

    /**
     * setup() runs create through visible in one go, so the remote values have to be set before
     * calling it.
     */
    private fun splash(): BranchingActivity = Robolectric.buildActivity(BranchingActivity::class.java).setup().get()

    /** Splash whose remote config fetch (at app start) completes with [fetched] after its onCreate. */
    private fun splashFetching(vararg fetched: Pair<String, Any>): BranchingActivity {
        // Stopping after create lets the config change land between onCreate and onStart, the case
        // the fetch listener has to handle.
        val controller = Robolectric.buildActivity(BranchingActivity::class.java).create()
        remote(*fetched)
        return controller.start().postCreate(null).resume().visible().get()
    }

    private fun tapGetStarted(splash: BranchingActivity) {
        // Twelve seconds of idling let the splash's delayed work run before the button is tapped.
        idle(12_000)
        splash.findViewById<View>(R.id.mb_get_started).performClick()
    }

    private fun movesOn(splash: BranchingActivity): Boolean {
        tapGetStarted(splash)
        idle(500)
        // nextStartedActivity removes the intent it returns; when nothing was started, as on the
        // update dialog path, the result is false.
        return shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    /**
     * Attaches ProcessLifecycleOwner to this test's application as androidx.startup's provider does at
     * process start (Robolectric runs no providers), then opens the app. The owner and AppInitializer are
     * process-wide and Robolectric keeps them across tests: after the provider's first run the initializer
     * attaches the owner to each later application, and what earlier tests' applications left started is
     * forgotten, as in a new process.
     */
    private fun openAppWithProcessLifecycle(): MainActivity {
        // This is false only before the provider's first run in this process.
        if (AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            ProcessLifecycleInitializer().create(app)
        } else {
            Robolectric.setupContentProvider(InitializationProvider::class.java)
        }
        val owner = ProcessLifecycleOwner.get()
        // Zeroed counters, with pause and stop marked as already sent, make the owner look like a
        // process with no activity started, so MainActivity's start counts as the first.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (field, value) ->
                ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
            }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // setup() starts and resumes MainActivity, which the owner counts as the app coming to the
        // foreground.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return main.get()
    }

    /** Home, then back to the app; returns the app-open ads asked for meanwhile. */
    private fun leaveAndComeBack(): Int {
        ShadowLog.clear()
        // ProcessLifecycleOwner reports the move to the background only after a short delay, which
        // the idle that follows covers.
        main.pause().stop()
        idle()
        main.restart().resume()
        idle()
        return requests(APP_OPEN)
    }

    @Test
    fun remoteConfigFetchAtStartReachesTheSplashWhichGetsConsentAndStartsTheAdSdksOnce() {
        // With no consent stored, MBridge is told status 1 with do-not-track false, the reverse of
        // the declined case below, and AppLovin's privacy settings are logged exactly once.
        remote("gdpr_dialogue" to true)
        splash()
        idle()
        assertEquals(listOf("setConsentStatus: 1", "setDoNotTrackStatus: false"),
            ShadowLog.getLogsForTag("MBridgeSDK").map { it.msg })
        assertEquals(1, requests("AppLovinPrivacySettings"))
    }

    @Test
    fun splashAdFlagsAskForEachAdShowThePlaceholderAndTheLoadingOverlayThenMoveOn() {
        remote("splash_Native" to true, "enableKB_int" to true, "splash_appOpen" to true)
        // Only onCreate has run at this point, so the shimmer placeholder is expected to be
        // visible before any ad request.
        val controller = Robolectric.buildActivity(BranchingActivity::class.java).create()
        val splash = controller.get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.sl_native_ad).visibility)
        controller.start().postCreate(null).resume().visible()
        idle(5000)
        assertEquals(listOf(1, 1, 1), listOf(NATIVE, INTERSTITIAL, APP_OPEN).map(::requests))
        assertEquals(View.GONE, splash.findViewById<View>(R.id.rl_ad_container).visibility)

        tapGetStarted(splash)
        // An interstitial was asked for, so Get Started first shows the loading overlay, which is
        // gone 500 ms later once MainActivity starts.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rl_ad_loading).visibility)
        idle(500)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.rl_ad_loading).visibility)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun enableScreenAdFlagsAskForTheNativeAdAndNextStillGoesOnToSelection() {
        remote("enableKB_Native" to true, "selectKB_int" to true)
        // A different default IME, while this package's LatinIME is listed as enabled.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.OtherIme")
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, LatinIME::class.java.name, "Bangla", null)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val main = controller.get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.sl_native_ad).visibility)
        controller.postCreate(null).resume().visible()
        idle()
        assertEquals(1, requests("KeyboardEnableFragment"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.sl_native_ad).visibility)

        main.findViewById<View>(R.id.mb_next).performClick()
        // selectKB_int is on, yet Next shows no loading overlay, and after idling navigation still
        // reaches keyboard selection.
        assertEquals(View.GONE, main.findViewById<View>(R.id.rl_ad_loading).visibility)
        idle()
        assertEquals(R.id.keyboard_selection_fragment,
            Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun forceUpdateKeepsGetStartedOnTheUpdateDialogWhoseButtonOpensTheStore() {
        // A required version one above this build's code makes the update mandatory.
        remote("forceUpdateEnable" to true, "forceUpdateVersion" to BuildConfig.VERSION_CODE + 1)
        val splash = splash()
        tapGetStarted(splash)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.mb_update).performClick()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        idle(500)
        // Even after the store opens, the dialog stays up and the splash neither finishes nor
        // starts MainActivity.
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun appOpenAdIsShownWhenTheAppComesBackToTheForeground() {
        remote("resume_AppOpen" to true)
        openAppWithProcessLifecycle()
        assertEquals("the first start loads it", 1, requests(APP_OPEN))
        // Shown if loaded (never here); its callback then loads the next one.
        assertEquals(1, leaveAndComeBack())
    }

    @Test
    fun fetchListenerSwitchesOnlyTheSplashAdsWhoseFlagsChanged() {
        remote("enableKB_int" to true)
        // enableKB_int is on at start and off in the fetched values, while splash_Native and
        // splash_appOpen go from off to on.
        val splash = splashFetching("enableKB_int" to false, "splash_Native" to true, "splash_appOpen" to true)
        idle()
        // Native and app-open turned on are asked for; the interstitial (asked for at start) is
        // dropped, so Get Started shows no loading overlay. "gdpr_dialogue" is off: no consent.
        assertEquals(listOf(1, 1, 1), listOf(NATIVE, INTERSTITIAL, APP_OPEN).map(::requests))
        assertEquals(0, requests("MBridgeSDK"))
        tapGetStarted(splash)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.rl_ad_loading).visibility)
    }

    @Test
    fun consentDeclinedForPersonalisedAdsReachesTheAdNetwork() {
        // As the consent form stores it where GDPR applies: purpose 1 granted, 3 and 4 declined.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "1100000000").apply()
        remote("gdpr_dialogue" to true)
        splash()
        idle()
        // With those stored purposes, MBridge gets status 0 with do-not-track true.
        assertEquals(listOf("setConsentStatus: 0", "setDoNotTrackStatus: true"),
            ShadowLog.getLogsForTag("MBridgeSDK").map { it.msg })
    }

    @Test
    fun splashOfflineRetryEndsWithTheActivity() {
        remote("splash_Native" to true)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The splash starts offline, so its native ad is left to the offline retry instead of
        // being requested.
        connectivity.setDefaultNetworkActive(false)
        val controller = Robolectric.buildActivity(BranchingActivity::class.java).setup()
        idle()
        // The activity is destroyed before the network returns; idling 12 s after reconnecting
        // gives a retry that was still pending time to fire.
        controller.pause().stop().destroy()
        connectivity.setDefaultNetworkActive(true)
        idle(12_000)
        assertEquals("no native ad asked for by the offline retry", 0, requests(NATIVE))
    }

    @Test
    fun forceUpdateNeedsTheFlagAndAVersionAboveThisBuildAsLastFetched() {
        // The flag and the higher version arrive only after the splash's onCreate, and they still
        // block moving on.
        val fetchedAfterStart = splashFetching("forceUpdateEnable" to true,
            "forceUpdateVersion" to BuildConfig.VERSION_CODE + 1)
        assertFalse(movesOn(fetchedAfterStart))
        // Each pair breaks one condition: the flag on with this build's own version, or the flag
        // off with a higher version; either way the splash moves on.
        for ((enabled, version) in listOf(true to BuildConfig.VERSION_CODE, false to BuildConfig.VERSION_CODE + 1)) {
            remote("forceUpdateEnable" to enabled, "forceUpdateVersion" to version)
            assertTrue("$enabled, $version", movesOn(splash()))
        }
    }

    @Test
    fun appOpenAdOnReturnNeedsTheScreensFlagNoSubscriptionAndRemoteConfig() {
        remote("resume_AppOpen" to true)
        val main = openAppWithProcessLifecycle()
        main.findViewById<View>(R.id.mb_enable_keyboard).performClick() // off while in the settings
        assertEquals(0, leaveAndComeBack())

        // Each later step restores one condition and breaks another, first a subscription and then
        // the remote flag off; only with all three met is an ad asked for.
        MainApplication.shouldShowAppOpenAd = true
        SubscriptionPreferences(app).subscriptionStatus = true
        assertEquals(0, leaveAndComeBack())
        SubscriptionPreferences(app).subscriptionStatus = false
        remote("resume_AppOpen" to false)
        assertEquals(0, leaveAndComeBack())
        remote("resume_AppOpen" to true)
        assertEquals(1, leaveAndComeBack())
    }

    /**
     * Log tags through which requests() counts each ad kind: the class tags of the splash and the
     * app-open manager, and the AdError tag for interstitials.
     */
    private companion object {
        const val NATIVE = "BranchingActivity"
        const val INTERSTITIAL = "AdError"
        const val APP_OPEN = "BranchingAppOpenAdManager"
    }
}
