/*
 * Robolectric tests of MainActivity's keyboard setup steps: enable, select, theme, sound and
 * vibration, and test. They also cover routing on later runs, back on each screen and the exit
 * dialog with its rating rule. Host helpers set what the system reports: enabled input methods,
 * the default input method, network capabilities and remote config values. User helpers start the
 * activity, tap and press back, and each one is followed by two seconds of looper time. Before
 * each test another keyboard is selected, and every remote key set is recorded so it can be
 * cleared after the test. openThemeStep and openTestStep walk a later run up to the theme or test
 * step, as the base for most tests.
 */
package com.android.inputmethod.latin.setup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RatingBar
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import com.android.inputmethod.latin.LatinIME
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.settings.SettingsActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The keyboard setup steps, routing on later runs, back and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class SetupTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so after recreate or another start() it always gives the newest activity.
     */
    private val main get() = controller.get()
    private val remoteKeys = mutableSetOf<String>()

    @Before
    fun deviceHasAnotherKeyboardSelected() {
        // The secure default points at a different component, so the app's keyboard starts out not
        // selected.
        selectKeyboard("com.example.ime/.OtherIme")
    }

    /** The stand-in's remote config values are process-wide: reset after each test. */
    @After
    fun resetRemoteConfig() {
        // Only keys recorded by remote() are reset.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteKeys.associateWith { null })
    }

    // ---- the host: what the system reports about this app's keyboard ----

    /** As a device does: the input method the manifest declares, read with its XML, is turned on. */
    private fun enableKeyboard() {
        // Finds the service the app declares for InputMethod.SERVICE_INTERFACE; single() fails
        // unless there is exactly one. GET_META_DATA lets InputMethodInfo read its XML, which
        // names the settings activity the enable test checks.
        val service = context.packageManager.queryIntentServices(
            Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).single()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(context, service)))
    }

    /**
     * By default it uses LatinIME's flattened short component name; writing it to
     * DEFAULT_INPUT_METHOD is what makes the keyboard count as selected.
     */
    private fun selectKeyboard(component: String =
            ComponentName(context, LatinIME::class.java).flattenToShortString()) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, component)
    }

    private fun laterRun() {
        // With firstRun true, start() stays on the enable step whatever the keyboard's state;
        // false makes it route by that state.
        KeyboardPreferences(context).firstRun = false
    }

    /** Remote config values as fetched. */
    private fun remote(vararg values: Pair<String, Any>) {
        // Keys are recorded before the defaults are set, so the cleanup still covers them if
        // setting fails.
        remoteKeys += values.map { it.first }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
    }

    private fun network(connected: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Sets the active network's capabilities: a Wi-Fi transport when connected and no
        // transport otherwise.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (connected) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    // ---- the user ----

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * Two seconds of looper time, enough for the delays seen in these tests, such as the enable
     * step's polling and the 1500 ms launch prompt.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun destination() =
        Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    private fun <T : View> view(id: Int): T = main.findViewById<T>(id)!!

    private fun tap(id: Int) {
        // The isShown check catches taps on hidden views, which performClick would still run; the
        // message names the view by its resource entry name.
        assertTrue("${main.resources.getResourceEntryName(id)} shown", view<View>(id).isShown)
        view<View>(id).performClick()
        idle()
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * The newest dialog must be showing and hold rb_app_rating, which marks it as the exit dialog.
     */
    private fun exitDialog() = ShadowDialog.getLatestDialog().also {
        assertTrue(it.isShowing)
        assertTrue(it.findViewById<View>(R.id.rb_app_rating) != null)
    }

    /**
     * Default shared preferences hold the theme, sound and vibrate values these steps write.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** Later run with the keyboard enabled: selection step, keyboard picked there, Next. */
    private fun openThemeStep() {
        // Enabling before start() lands on the selection step. Selecting only after start() and
        // then broadcasting checks that the step updates live.
        laterRun()
        enableKeyboard()
        start()
        selectKeyboard()
        context.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        idle()
        tap(R.id.mb_next)
        assertEquals(R.id.keyboard_theme_fragment, destination())
    }

    private fun openTestStep() {
        openThemeStep()
        // The first Next goes from theme to sound, and the second from sound to test.
        tap(R.id.mb_next)
        tap(R.id.mb_next)
        assertEquals(R.id.test_keyboard_fragment, destination())
    }

    /** Enable step: the button opens the input-method settings; polling notices the keyboard enabled. */
    @Test
    fun enableStepOpensSettingsPollsAndGoesOnToSelection() {
        // A first run with no keyboard enabled opens on the enable step with Next hidden.
        start()
        assertEquals(R.id.keyboard_enable_fragment, destination())
        assertEquals(View.GONE, view<View>(R.id.mb_next).visibility)

        tap(R.id.mb_enable_keyboard)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // Paused and stopped, as when the settings screen covers the app. A second passes and
        // nothing is started, so the step is still polling.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull("still polling", shadowOf(main).nextStartedActivity)

        enableKeyboard()
        val keyboard = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .enabledInputMethodList.single()
        assertEquals(LatinIME::class.java.name, keyboard.serviceName)
        assertEquals(SettingsActivity::class.java.name, keyboard.settingsActivity)
        // Within 250 ms of the keyboard being enabled, the poll starts MainActivity with
        // SINGLE_TOP, which brings the existing activity forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val back = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        // Delivers that intent as the system would to a single-top activity: restart, newIntent,
        // then resume.
        controller.restart().newIntent(back).resume()
        idle()

        assertEquals(View.VISIBLE, view<View>(R.id.iv_enable_keyboard_step_status).visibility)
        assertEquals(View.GONE, view<View>(R.id.mb_enable_keyboard).visibility)
        tap(R.id.mb_next)
        assertEquals(R.id.keyboard_selection_fragment, destination())
    }

    /** Select step: the picker, the input-method-changed broadcast, Next to the theme step; firstRun cleared. */
    @Test
    fun selectStepUpdatesOnInputMethodChangeAndGoesOnToTheme() {
        // Enabled but not selected on a first run: Next on the enable step goes on to selection.
        enableKeyboard()
        start()
        tap(R.id.mb_next)
        assertEquals(R.id.keyboard_selection_fragment, destination())
        assertEquals(View.GONE, view<View>(R.id.iv_select_keyboard_step_status).visibility)

        // The picker tap alone changes nothing. The step updates when the default changes and the
        // input-method-changed broadcast arrives.
        tap(R.id.mb_select_keyboard)
        selectKeyboard()
        context.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        idle()
        assertEquals(View.VISIBLE, view<View>(R.id.iv_select_keyboard_step_status).visibility)
        assertEquals(View.GONE, view<View>(R.id.mb_select_keyboard).visibility)

        tap(R.id.mb_next)
        assertEquals(R.id.keyboard_theme_fragment, destination())
        // Leaving selection forward clears firstRun, so the next launch routes by the keyboard's
        // state.
        assertFalse(KeyboardPreferences(context).firstRun)
    }

    /** Select step: once the step is left for good, it no longer listens for input-method changes. */
    @Test
    fun selectStepStopsListeningForInputMethodChangesOnceLeft() {
        // Counts receivers on the application for ACTION_INPUT_METHOD_CHANGED. Entering the
        // selection step adds one, and leaving it by back removes it again.
        fun listeners() = shadowOf(main.application).registeredReceivers
            .count { it.intentFilter.hasAction(Intent.ACTION_INPUT_METHOD_CHANGED) }
        enableKeyboard()
        start()
        val before = listeners()
        tap(R.id.mb_next)
        assertEquals(R.id.keyboard_selection_fragment, destination())
        assertEquals(before + 1, listeners())
        back()
        assertEquals(R.id.keyboard_enable_fragment, destination())
        assertEquals(before, listeners())
    }

    /** Theme step: the radio buttons write "3"/"4" and the step reads the stored one back. */
    @Test
    fun themeStepWritesTheChosenThemeAndGoesOnToSound() {
        // A stored value other than the two the radio buttons write is replaced by "3" when the
        // step opens.
        prefs.edit().putString("pref_keyboard_theme_20140509", "7").apply()
        openThemeStep()
        assertEquals("an unknown theme becomes light", "3", prefs.getString("pref_keyboard_theme_20140509", null))
        tap(R.id.rb_dark_theme)
        assertEquals("4", prefs.getString("pref_keyboard_theme_20140509", null))

        tap(R.id.mb_next)
        assertEquals(R.id.sound_and_vibration_settings_fragment, destination())
        back()
        // The theme step's view is rebuilt after back and checks the radio button that matches the
        // stored "4".
        assertTrue("read back", view<RadioButton>(R.id.rb_dark_theme).isChecked)
        tap(R.id.rb_light_theme)
        assertEquals("3", prefs.getString("pref_keyboard_theme_20140509", null))
    }

    /** Sound step: the switches start from the R.bool defaults and write "sound_on"/"vibrate_on". */
    @Test
    fun soundStepWritesTheSwitchesAndGoesOnToTest() {
        openThemeStep()
        tap(R.id.mb_next)
        // The switches open with sound off and vibrate on. Each tap flips one switch and writes
        // its preference at once.
        assertFalse(view<SwitchCompat>(R.id.sw_key_sound).isChecked)
        assertTrue(view<SwitchCompat>(R.id.sw_key_vibrate).isChecked)

        tap(R.id.sw_key_sound)
        tap(R.id.sw_key_vibrate)
        assertTrue(prefs.getBoolean("sound_on", false))
        assertFalse(prefs.getBoolean("vibrate_on", true))

        tap(R.id.mb_next)
        assertEquals(R.id.test_keyboard_fragment, destination())
    }

    /** Sound step with the test-step interstitial on: a second Next, or back, while it loads does not move twice. */
    @Test
    fun soundStepNextWhileTheInterstitialLoadsMovesOnOnlyOnce() {
        // With the interstitial flag on and a connected network, Next on sound starts an ad load.
        // Clicking Next twice more before idling still lands on the test step once, so a single
        // back returns to sound.
        remote("testKeyboard_int" to true)
        network(connected = true)
        openThemeStep()
        tap(R.id.mb_next)
        view<View>(R.id.mb_next).performClick()
        view<View>(R.id.mb_next).performClick()
        idle()
        assertEquals(R.id.test_keyboard_fragment, destination())
        back()
        assertEquals(R.id.sound_and_vibration_settings_fragment, destination())

        // Next and then back before idling ends on theme: back popped sound and the pending Next
        // did not navigate afterwards.
        view<View>(R.id.mb_next).performClick()
        back()
        assertEquals(R.id.keyboard_theme_fragment, destination())
    }

    /** Sound step offline: the step's native ad retries every 10 s; once the step is left, nothing is left running. */
    @Test
    fun soundStepAdRetriesStopOnceTheStepIsLeft() {
        // Offline with the native ad flag on, the sound step keeps retrying. After leaving it and
        // a minute of looper time, nextScheduledTaskTime is ZERO, meaning no task is left queued
        // on the main looper.
        remote("soundViberation_Native" to true)
        network(connected = false)
        openThemeStep()
        tap(R.id.mb_next)
        assertEquals(R.id.sound_and_vibration_settings_fragment, destination())
        back()
        assertEquals(R.id.keyboard_theme_fragment, destination())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    /** Test step: Next goes to speak and translate while the walkthrough is pending. */
    @Test
    fun testStepGoesOnToSpeakAndTranslate() {
        // The walkthrough is still pending, so Next on the test step goes to speak and translate.
        openTestStep()
        tap(R.id.mb_next)
        assertEquals(R.id.speak_and_translate_fragment, destination())
    }

    /** Later runs: MainActivity routes by the keyboard's state. */
    @Test
    fun laterRunRoutesToEnableSelectionOrSpeakAndTranslate() {
        // Each start() builds a new activity that routes by state: not enabled gives the enable
        // step, enabled only gives selection, enabled and selected gives speak and translate.
        laterRun()
        start()
        assertEquals(R.id.keyboard_enable_fragment, destination())

        enableKeyboard()
        start()
        assertEquals(R.id.keyboard_selection_fragment, destination())

        selectKeyboard()
        start()
        assertEquals(R.id.speak_and_translate_fragment, destination())

        // Recreated (a rotation), it keeps the back stack it restored instead of routing again.
        controller.recreate()
        idle()
        val navController = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.speak_and_translate_fragment, navController.currentDestination?.id)
        assertEquals(R.id.keyboard_enable_fragment, navController.previousBackStackEntry?.destination?.id)
    }

    /** Back on the enable step asks to exit; Exit finishes the app. */
    @Test
    fun backOnEnableStepShowsTheExitDialogAndExitFinishes() {
        // On a first run, back on the enable step shows the exit dialog; Exit dismisses it and
        // finishes the activity.
        start()
        back()
        val dialog = exitDialog()
        dialog.findViewById<View>(R.id.mb_exit)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun firstRunStaysOnTheEnableStepWhateverTheKeyboardState() {
        // A first run stays on the enable step even with the keyboard enabled and selected, but
        // Next is visible.
        enableKeyboard()
        selectKeyboard()
        start()
        assertEquals(R.id.keyboard_enable_fragment, destination())
        assertEquals(View.VISIBLE, view<View>(R.id.mb_next).visibility)
    }

    @Test
    fun nextOnSelectionNeedsTheKeyboardSelectedAndSkipsTheThemeOnceWalkthroughIsDone() {
        // Walkthrough done, later run, keyboard enabled: selection opens with Next hidden. pause
        // and resume make the step re-read the selection, and Next then skips the theme and goes
        // to speak and translate.
        KeyboardPreferences(context).showWalkThrough = false
        laterRun()
        enableKeyboard()
        start()
        assertEquals(View.GONE, view<View>(R.id.mb_next).visibility)
        selectKeyboard()
        controller.pause().resume()
        idle()
        tap(R.id.mb_next)
        assertEquals(R.id.speak_and_translate_fragment, destination())
    }

    @Test
    fun testStepLinksBackToEachStepAndGoesToTheMainScreenWhereBackAsksToExit() {
        openTestStep()
        // Each row of the test step opens its own step; popBackStack returns to the test step
        // before the next row is tried.
        for ((row, step) in listOf(
                R.id.rl_select_sound_and_vibration_settings to R.id.sound_and_vibration_settings_fragment,
                R.id.rl_select_theme to R.id.keyboard_theme_fragment,
                R.id.rl_select_keyboard to R.id.keyboard_selection_fragment,
                R.id.rl_enable_keyboard to R.id.keyboard_enable_fragment)) {
            tap(row)
            assertEquals(step, destination())
            Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
            idle()
        }
        // Once the walkthrough is done, Next on the test step goes to the main keyboard screen,
        // where back shows the exit dialog.
        KeyboardPreferences(context).showWalkThrough = false
        tap(R.id.mb_next)
        assertEquals(R.id.main_keyboard_fragment, destination())
        back()
        exitDialog()
    }

    @Test
    fun backOnEachDestinationFollowsMainActivityCallback() {
        // Selection step: pops back to the enable step on the first run ...
        enableKeyboard()
        // On a first run, back on selection pops to enable and shows no dialog.
        start()
        tap(R.id.mb_next)
        back()
        assertEquals(R.id.keyboard_enable_fragment, destination())
        assertNull(ShadowDialog.getLatestDialog())

        // ... asks to exit on later runs; other steps (theme) pop.
        openThemeStep()
        back()
        assertEquals(R.id.keyboard_selection_fragment, destination())
        back()
        exitDialog().dismiss()

        // Speak and translate: ignored while the walkthrough is pending; once it is done, with the
        // keyboard selected and not come from the final screen, back asks to exit.
        selectKeyboard()
        // A new start with the keyboard selected lands on speak and translate. ShadowDialog.reset
        // forgets earlier dialogs, so exitDialog can only find one shown after this.
        start()
        assertEquals(R.id.speak_and_translate_fragment, destination())
        ShadowDialog.reset()
        back()
        assertEquals(R.id.speak_and_translate_fragment, destination())
        KeyboardPreferences(context).showWalkThrough = false
        back()
        assertEquals(R.id.speak_and_translate_fragment, destination())
        exitDialog()
    }

    @Test
    fun exitDialogRatingRuleFeedbackAndStore() {
        start()
        back()
        val dialog = exitDialog()
        val rating = dialog.findViewById<RatingBar>(R.id.rb_app_rating)!!
        val feedback = dialog.findViewById<View>(R.id.mb_feedback)!!
        val store = dialog.findViewById<View>(R.id.mb_continue)!!
        val prompt = dialog.findViewById<View>(R.id.feedback_prompt)!!
        // Sends DPAD_RIGHT key presses so the change comes from the user; each press raises the
        // rating by one step until it reaches stars.
        fun rateByUser(stars: Int) {
            while (rating.rating.toInt() < stars) rating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        }
        // At 4 stars, feedback shows while store and prompt stay hidden. Setting the rating in
        // code to 5 keeps feedback, but a user raising it from 4 to 5 shows store and prompt
        // instead.
        rateByUser(4)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(feedback.visibility, store.visibility, prompt.visibility))
        rating.rating = 5f // not by the user: still feedback
        assertEquals(View.VISIBLE, feedback.visibility)
        rating.rating = 4f
        rateByUser(5)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(feedback.visibility, store.visibility, prompt.visibility))

        // Store starts the market details intent for this package and dismisses the dialog.
        store.performClick()
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${context.packageName}", market.dataString)
        assertFalse(dialog.isShowing)

        // Feedback: a mail app gets the mailto intent; without one, a toast.
        back()
        // Back shows a new exit dialog. Its feedback button starts a SENDTO intent with a mailto
        // address and the feedback subject.
        exitDialog().findViewById<View>(R.id.mb_feedback)!!.performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        assertEquals("Feedback for Bangla Translator Keyboard", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. With
        // no mail app, feedback shows a toast instead.
        shadowOf(main.application).checkActivities(true)
        back()
        exitDialog().findViewById<View>(R.id.mb_feedback)!!.performClick()
        assertEquals("No email app found on your device", ShadowToast.getTextOfLatestToast())
    }
}
