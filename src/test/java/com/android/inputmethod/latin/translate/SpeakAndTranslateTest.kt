/*
 * Drives MainActivity's speak-and-translate screen under Robolectric, covering typed and spoken
 * input, language picking and swapping, copy, share, and listening through the speech engine or
 * online audio. It also covers the walkthrough overlays and interstitial pacing. setUp() makes the
 * keyboard look enabled, selected, past first run and online, so launch() lands on
 * SpeakAndTranslateFragment. Tests then click views and idle the main looper. Translations finish
 * on a background task, so awaitTranslation polls until the result view shows, and tearDown waits
 * for queued tasks before the next test runs.
 */
package com.android.inputmethod.latin.translate

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.MediaPlayer
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.LatinIME
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.bottomsheet.LanguageSelectionBottomSheet
import com.android.inputmethod.latin.fragment.SpeakAndTranslateFragment
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.BaseTask
import com.android.inputmethod.latin.util.TaskRunner
import com.android.inputmethod.latin.util.TranslatorTask
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.IOException
import java.net.URLEncoder
import java.time.Duration
import java.util.Locale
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.TranslationServer

/** Speak and translate, reached from MainActivity with the keyboard enabled and selected. */
@RunWith(RobolectricTestRunner::class)
class SpeakAndTranslateTest {
    /**
     * A getter, read on every access, so each test sees the application Robolectric created for
     * it.
     */
    private val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume; launch() replaces it
     * together with activity and fragment.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: SpeakAndTranslateFragment

    @Before
    fun setUp() {
        TranslationServer.start()
        // Every test starts with showAd on; the pacing test turns it off to check that an action
        // turns it back on.
        MainActivity.showAd = true
        // Together with the default input method set below, this makes LatinIME both enabled and
        // selected.
        shadowOf(app.getSystemService(InputMethodManager::class.java)!!).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, LatinIME::class.java.name, "Bangla", null))
        )
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            ComponentName(app, LatinIME::class.java).flattenToShortString()
        )
        // launch() casts the primary navigation fragment to SpeakAndTranslateFragment, so it
        // relies on both flags being off; the walkthrough test turns showWalkThrough back on
        // itself.
        KeyboardPreferences(app).firstRun = false
        KeyboardPreferences(app).showWalkThrough = false
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network Wi-Fi transport, so translating is not refused as offline; the
        // first test later marks the default network inactive to get that refusal.
        shadowOf(cm).setNetworkCapabilities(
            cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            }
        )
    }

    /** Lets the translations still running end before the next test (the runner's one thread is shared). */
    @After
    fun tearDown() {
        // Set in setDataAfterLoading, which is delivered through the main looper, so it turns true
        // only while idle() is pumped below.
        var drained = false
        // A do-nothing task queued behind any translation still running; once its result arrives,
        // the earlier tasks on the shared thread have ended.
        TaskRunner().executeAsync(object : BaseTask() {
            override fun call(): Any? = null
            override fun setUiForLoading() {}
            override fun setDataAfterLoading(result: Any?) { drained = true }
        })
        // Up to 500 rounds of 10 ms, about five seconds; if drained stays false, tearDown goes on
        // anyway.
        repeat(500) { if (!drained) { idle(); Thread.sleep(10) } }
        // Clears the pacing key set by the pacing test, so it does not carry into a later test.
        app.firebaseRemoteConfig.setDefaultsAsync(mapOf<String, Any?>("SAT_intCount" to null))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // The cast throws unless the graph opened on SpeakAndTranslateFragment, which depends on
        // the preferences written in setUp.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fragment = host.childFragmentManager.primaryNavigationFragment as SpeakAndTranslateFragment
    }

    /**
     * The !! turns a missing view into an immediate exception instead of a confusing assertion
     * later.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Every click idles the main looper, so posted effects are visible to the next assertion.
     */
    private fun click(id: Int) = view<View>(id).performClick().also { idle() }
    /**
     * Searches from the decor view and returns null instead of throwing, so a test can assert that
     * an overlay is gone.
     */
    private fun overlay(id: Int): View? = activity.window.decorView.findViewById<View>(id)

    /** Taps Translate and waits for the background task's answer from the stand-in server. */
    private fun translate(input: String, until: () -> Boolean = { true }) {
        view<EditText>(R.id.til_input).setText(input)
        click(R.id.mb_translate)
        awaitTranslation(until)
    }

    /**
     * The until check lets a caller wait past an earlier result that is still showing, for example
     * after the target language has changed.
     */
    private fun awaitTranslation(until: () -> Boolean = { true }) {
        repeat(500) {
            idle()
            // Each round first idles, so a result posted from the background thread can reach the
            // view, and then returns as soon as both conditions hold.
            if (view<View>(R.id.tv_translated_text).visibility == View.VISIBLE && until()) return
            Thread.sleep(10)
        }
        // Reached after 500 rounds of about 10 ms each, so a translation slower than roughly five
        // seconds fails the test.
        throw AssertionError("no translation shown")
    }

    /** Opens the sheet from a language button and picks the named language. */
    private fun pick(buttonId: Int, language: String, selectedBefore: String) {
        click(buttonId)
        // single() fails unless exactly one sheet is attached to the fragment.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<LanguageSelectionBottomSheet>().single()
        val rv = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv_languages)!!
        // Adapter positions are taken as indexes into R.array.langs; a name missing from it gives
        // -1, and the !! on the view-holder lookup then fails.
        val names = app.resources.getStringArray(R.array.langs).toList()
        // Scrolling first makes the row get bound; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        rv.scrollToPosition(names.indexOf(selectedBefore)); idle()
        val selectedRow = rv.findViewHolderForAdapterPosition(names.indexOf(selectedBefore))!!.itemView
        // The language chosen before must carry the check mark before a new one is picked.
        assertEquals(View.VISIBLE, selectedRow.findViewById<ImageView>(R.id.iv_selected)!!.visibility)
        rv.scrollToPosition(names.indexOf(language)); idle()
        rv.findViewHolderForAdapterPosition(names.indexOf(language))!!.itemView
            .findViewById<View>(R.id.rl_language)!!.performClick()
        idle()
        // Picking a row must dismiss the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun typedTextIsTranslatedAndEmptyOrOfflineInputIsRefused() {
        launch()
        assertEquals("English", text(R.id.mb_input_language))
        assertEquals("Bengali", text(R.id.mb_translation_language))
        translate("Good morning")
        assertEquals("ভালো সকাল", text(R.id.tv_translated_text))
        assertEquals("English", text(R.id.tv_input_language))
        assertEquals("Bengali", text(R.id.tv_translation_language))

        // Whitespace-only input is refused just like empty input.
        view<EditText>(R.id.til_input).setText("   ")
        click(R.id.mb_translate)
        assertEquals("Type something in order to translate!", ShadowToast.getTextOfLatestToast())

        // The Wi-Fi capabilities from setUp remain, yet an inactive default network is enough to
        // refuse the request.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setDefaultNetworkActive(false)
        view<EditText>(R.id.til_input).setText("hello")
        click(R.id.mb_translate)
        assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun languagesArePickedForEitherSideAndSwapFlipsThem() {
        launch()
        translate("hello")
        click(R.id.ib_swap)
        // Swapping clears the input and hides the previous translation.
        assertEquals("", text(R.id.til_input))
        assertEquals(View.GONE, view<View>(R.id.tv_translated_text).visibility)

        // After the swap, Bengali is the input side, so Bengali text comes back in English.
        translate("ভালো সকাল")
        assertEquals("good morning", text(R.id.tv_translated_text))
        assertEquals("Bengali", text(R.id.tv_input_language))
        assertEquals("English", text(R.id.tv_translation_language))

        // After the swap the input-language button stands for the translation side and vice versa.
        pick(R.id.mb_input_language, "French", selectedBefore = "English")
        assertEquals("French", text(R.id.mb_input_language))
        pick(R.id.mb_translation_language, "Hindi", selectedBefore = "Bengali")
        assertEquals("Hindi", text(R.id.mb_translation_language))
        // The earlier English result is still visible, so waiting only for visibility would return
        // at once; the check on the French label waits for the new answer.
        translate("namaste") { text(R.id.tv_translation_language) == "French" }
        assertEquals("Hindi", text(R.id.tv_input_language))
    }

    @Test
    fun copySharesAndListens() {
        // Only English is registered with the speech engine, so English text is spoken on the
        // device and Bengali goes to online audio.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        launch()
        translate("hello")

        click(R.id.ib_translation_copy)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("হ্যালো", clip.getItemAt(0).text.toString())

        click(R.id.ib_input_share)
        // Share starts a chooser, and the ACTION_SEND intent sits inside its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))

        // English: the host's engine speaks it.
        click(R.id.ib_input_speak)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("hello", tts.lastSpokenText)
        // Ending the utterance here means the speak click below does not find English speech still
        // playing, which the next test shows makes the fetch be refused.
        tts.utteranceProgressListener.onDone(null)

        // Bengali: the engine lacks it, so the audio is fetched online and played.
        val url = "https://translate.google.com/translate_tts?ie=UTF-8&tl=bn&client=tw-ob&q=" +
            URLEncoder.encode("হ্যালো", "UTF-8")
        // Media info for exactly this encoded address lets ShadowMediaPlayer prepare it: 1000 ms
        // long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: ShadowMediaPlayer? = null
        // Captures the shadow of whichever player the fragment creates.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        click(R.id.ib_translation_speak)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    /** The online audio of the translation of "hello", which the engine cannot speak in Bengali. */
    private val helloAudio = DataSource.toDataSource(
        "https://translate.google.com/translate_tts?ie=UTF-8&tl=bn&client=tw-ob&q=" + URLEncoder.encode("হ্যালো", "UTF-8")
    )

    @Test
    fun onlineAudioThatCannotStartClosesTheLoadingDialog() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        launch()
        translate("hello")
        // Bengali while the English speech still plays: the fetch is refused, and its dialog closes.
        view<View>(R.id.ib_input_speak).performClick()
        click(R.id.ib_translation_speak)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The audio address cannot be opened: the dialog closes with the message a failed fetch gives.
        ShadowMediaPlayer.addException(helloAudio, IOException("unreachable"))
        // With addException registered, the player throws IOException when given this address; the
        // loading dialog must still close, and a toast must follow.
        click(R.id.ib_translation_speak)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Audio not available for the selected language", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listenWorksAgainAfterAPlaybackErrorOrAPause() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        launch()
        translate("hello")
        // The engine reports an error instead of finishing the English speech.
        view<View>(R.id.ib_input_speak).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // An error in place of onDone must still leave the speak button usable.
        tts.utteranceProgressListener.onError(null, TextToSpeech.ERROR_SYNTHESIS)
        click(R.id.ib_input_speak)
        // Both clicks reached the engine, so the error did not block the second request.
        assertEquals(listOf("hello", "hello"), tts.spokenTextList)

        // The Bengali audio fails while it plays; then it plays and the screen pauses. Each time
        // listen plays it again.
        ShadowMediaPlayer.addMediaInfo(helloAudio, ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // First player, created for this click.
        click(R.id.ib_translation_speak)
        // Reports a playback failure on the player that was just created.
        players.last().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        // A new click must create a second player rather than reuse the one that failed.
        click(R.id.ib_translation_speak)
        assertEquals(2, players.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        // Pausing and resuming the activity between plays; the next click must still create and
        // start a third player.
        controller.pause().resume()
        click(R.id.ib_translation_speak)
        assertEquals(3, players.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }

    @Test
    fun voiceInputIsTranslatedOrRefusedWithoutRecognizer() {
        launch()
        // No activity resolves ACTION_RECOGNIZE_SPEECH yet, so the mic gives the unsupported
        // toast.
        click(R.id.mb_mic)
        assertEquals("Your system doesn't support speech input", ShadowToast.getTextOfLatestToast())

        // Registering any resolver makes the recognizer intent resolvable; the package and class
        // names are arbitrary.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "speech"; name = "speech.Recognizer" } }
        )
        click(R.id.mb_mic)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The requested recognition language follows the English input side.
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // A result delivered to the activity fills the input and starts a translation without
        // tapping Translate.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, speech("good morning"))
        assertEquals("good morning", text(R.id.til_input))
        awaitTranslation()
        assertEquals("ভালো সকাল", text(R.id.tv_translated_text))
    }

    /**
     * Builds the recognizer's result intent; speechResultIsAppendedToTypedText shows that only the
     * first candidate is used.
     */
    private fun speech(vararg results: String) =
        Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*results))

    @Test
    fun walkthroughShowsEachOverlayFinishTurnsItOffAndNextFollowsFirstFlow() {
        // Turned on only here; setUp turns it off for every other test.
        KeyboardPreferences(app).showWalkThrough = true
        launch()
        assertEquals("Press mic button and start speaking...", (overlay(R.id.mic_guide_text) as TextView).text)
        overlay(R.id.next_button_1)!!.performClick()
        // Next removes the mic overlay before showing the first spinner guide.
        assertNull(overlay(R.id.mic_guide_text))
        assertTrue(overlay(R.id.first_spinner_guide_text)!!.isShown)
        overlay(R.id.next_button_2)!!.performClick()
        assertTrue(overlay(R.id.second_spinner_guide_text)!!.isShown)
        // The same next_button_2 id advances the second spinner step as well.
        overlay(R.id.next_button_2)!!.performClick()
        val finish = overlay(R.id.next_button_3) as TextView
        assertEquals("Finish", finish.text)
        finish.performClick()
        assertNull(overlay(R.id.swap_guide_text))
        // Finish stores the flag as off, so later launches skip the walkthrough.
        assertFalse(KeyboardPreferences(app).showWalkThrough)

        // Next: firstFlow (still true) sends it to the main menu, otherwise to the theme step.
        click(R.id.mb_next)
        assertEquals(R.id.main_keyboard_fragment, destination())
        KeyboardPreferences(app).firstFlow = false
        // Relaunches so the new firstFlow value takes effect in a fresh activity.
        launch()
        click(R.id.mb_next)
        assertEquals(R.id.keyboard_theme_fragment, destination())
    }

    /**
     * Null when the graph has no current destination.
     */
    private fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun translatorTaskJoinsEverySegmentOfTheAnswer() {
        // Calls call() directly on the test thread, bypassing TaskRunner.
        val result = TranslatorTask("Good morning. Thank you! Where is home?", "en", "bn", null).call()
        // Three sentences go in, and the result keeps all three, in order, with their punctuation.
        assertEquals("ভালো সকাল. ধন্যবাদ তুমি! কোথায় হয় বাড়ি?", result)
    }

    @Test
    fun speechResultIsAppendedToTypedText() {
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "speech"; name = "speech.Recognizer" } }
        )
        launch()
        click(R.id.mb_mic)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Typed after the mic request but before the result, so the spoken text must be joined to
        // it with a space.
        view<EditText>(R.id.til_input).setText("good")
        // Two candidates; only the first, "morning", is appended.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, speech("morning", "mourning"))
        assertEquals("good morning", text(R.id.til_input))
        awaitTranslation()
        assertEquals("ভালো সকাল", text(R.id.tv_translated_text))
    }

    /** A loaded interstitial the pacing rule may show; the stand-in SDK never loads one. */
    private class LoadedAd : InterstitialAd() {
        /**
         * Counts show() calls in place of displaying anything.
         */
        var shown = 0
        private var callback: FullScreenContentCallback? = null
        /**
         * Stores whatever callback the fragment sets, so it can read it back.
         */
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shown++ }
    }

    @Test
    fun adPacingShowsTheAdOnEveryThirdActionOnceAllowed() {
        // A pacing value of 3 allows an ad on every third counted action.
        app.firebaseRemoteConfig.setDefaultsAsync(mapOf<String, Any>("SAT_intCount" to 3L))
        launch()
        val ad = LoadedAd()
        fragment.speakAndTranslateInterstitialAd = ad
        view<EditText>(R.id.til_input).setText("hello")
        // Each tap also runs 500 ms of virtual time, so delayed work after the click completes
        // before the counts are checked.
        fun tap() {
            click(R.id.mb_translate)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // The first two actions stay below the count of three, so no ad is shown.
        tap(); tap()
        assertEquals(0, ad.shown)
        // Count has reached three, but with showAd off this action only turns it back on.
        MainActivity.showAd = false
        tap()
        assertEquals(0, ad.shown)
        assertTrue(MainActivity.showAd)
        // Ads come at the fourth and seventh taps, three actions apart.
        tap()
        assertEquals(1, ad.shown)
        // Count starts over at one.
        tap(); tap()
        assertEquals(1, ad.shown)
        tap()
        assertEquals(2, ad.shown)

        // SAT_intCount 0 turns pacing off: showAd is left alone.
        app.firebaseRemoteConfig.setDefaultsAsync(mapOf<String, Any?>("SAT_intCount" to null))
        // A new launch gives a new fragment, so the LoadedAd set above is no longer attached.
        launch()
        MainActivity.showAd = false
        view<EditText>(R.id.til_input).setText("hello")
        tap()
        // With pacing off, an action no longer turns showAd back on.
        assertFalse(MainActivity.showAd)
    }
}
