/*
 * Runs a screen where the user dictates or types text, translates it between two chosen languages
 * and hears either side read aloud, with interstitial ads paced in for users without a
 * subscription. onAttach caches the host activity and context. onCreate reads the subscription
 * state and remote-config ad settings and starts the speech engine. onViewCreated sets the default
 * languages, builds the loading dialog and routes every button to onClick. The mic path goes
 * through the recognizer launcher, appends the recognized words to the input and translates; the
 * translate button runs the same ad pacing before translating. Playback uses either the installed
 * speech engine or online audio in a media player, the shared playing flag blocks overlapping
 * playback on both paths, and isSwapped records which language button stands for which language.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.bottomsheet.LanguageSelectionBottomSheet
import com.android.inputmethod.latin.databinding.FragmentSpeakAndTranslateBinding
import com.android.inputmethod.latin.interfaces.OnLanguageSelectedListener
import com.android.inputmethod.latin.model.LanguageModel
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.TaskRunner
import com.android.inputmethod.latin.util.TranslatorTask
import com.android.inputmethod.latin.util.copyText
import com.android.inputmethod.latin.util.dismissKeyboard
import com.android.inputmethod.latin.util.flipViews
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.shareDetail
import com.android.inputmethod.latin.util.getTransition
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle

import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

/**
 * The fragment is its own click listener, text watcher, language-sheet callback, speech-engine
 * init callback and preference listener, so each registration below passes this and the matching
 * override handles the event.
 */
class SpeakAndTranslateFragment : Fragment(), View.OnClickListener, TextWatcher,
    OnLanguageSelectedListener, TextToSpeech.OnInitListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * A loaded ad that has not been shown yet. It is set only by the load callback, and it is
     * cleared after the ad is dismissed or fails to show, when loading fails, or when a
     * subscription starts. The pacing code reads null as "nothing ready" and starts a new load.
     */
    var speakAndTranslateInterstitialAd: InterstitialAd? = null
    /**
     * Assigned in onAttach from the attaching context. Because of the cast there, it is always a
     * MainActivity, which the casts throughout this class rely on.
     */
    lateinit var mActivity: Activity
    private lateinit var binding: FragmentSpeakAndTranslateBinding
    /**
     * Built once per view by initializeLoadingDialog. The translation callbacks and the online
     * audio path both show and dismiss this same dialog, changing alertMessage before each show.
     */
    private lateinit var loadingAlert: AlertDialog
    private lateinit var mContext: Context
    private lateinit var alertMessage: MaterialTextView
    /**
     * Starts as English in initializeLanguages, is exchanged with translationLanguage by
     * swapLanguages, and is replaced by onLanguageSelected. Its languageCode feeds translation,
     * speech recognition and playback.
     */
    private lateinit var inputLanguage: LanguageModel
    private lateinit var translationLanguage: LanguageModel
    /**
     * Shared by the speech-engine path and the media-player path. While it is true, speakOut
     * returns at once and fetchTranslationOnline refuses a new fetch, so at most one reading runs
     * at a time. onPause clears it.
     */
    private var playing = false
    /**
     * True from the start of a swap until flipViews reports that its animation ended. Taps on swap
     * during the animation are ignored.
     */
    private var isAnimating = false
    private var isSubscribed = false
    /**
     * The language buttons keep their text when languages are swapped. After an odd number of
     * swaps, mbInputLanguage shows translationLanguage and mbTranslationLanguage shows
     * inputLanguage. onClick and onLanguageSelected use this flag to pick the right model and
     * button.
     */
    private var isSwapped = false
    /**
     * Read from the "from_menu" argument in onCreate. When it is true, initializeView hides the
     * Next button.
     */
    private var fromMenu = false
    private var isTTSReady = false
    private var textToSpeech: TextToSpeech? = null
    private var keyboardPreferences: KeyboardPreferences? = null
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The number of ad-eligible actions seen since the last ad, starting at 1. The pacing blocks
     * increment it and cap it at adCount, and reset it to 1 after they show an ad.
     */
    private var count = 1
    /**
     * Read from remote config "SAT_intCount" in onCreate. A value of 0 turns off the pacing blocks
     * entirely. Otherwise an ad is shown on the action where count has reached this value,
     * provided an ad is loaded and MainActivity.showAd is set.
     */
    private var adCount: Int = 1
    /**
     * Read from remote config in onCreate. moveToNextScreen uses it to decide whether to load and
     * show an ad before opening the theme screen.
     */
    private var isThemeScreenInterstitialEnabled: Boolean = false
    private var isSoundAndVibrationSettingsScreenInterstitialEnabled: Boolean = false

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * being constructed. The activity-result API requires registration before the fragment is
     * created. The callback runs when the recognizer returns.
     */
    private val speakDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled or failed recognition gives a result code other than RESULT_OK,
                // which skips everything here and leaves the cleared fields as they are.
                val data = result.data
                val results =
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (results != null) {
                    // Only the first hypothesis is used. The recognizer lists the other candidates
                    // after it.
                    var text = results[0]
                    // Appends to existing input with a single space. For example, existing "good"
                    // plus recognized "morning" becomes "good morning". The mic handler clears the
                    // field before launching, so this matters only if text was typed while the
                    // recognizer was open.
                    if (binding.tilInput.text.toString().isNotEmpty()) {
                        text = "${binding.tilInput.text} $text"
                    }
                    binding.tilInput.setText(text)
                    // Moves the cursor to the end of the combined text. The null case falls back
                    // to position 0.
                    binding.tilInput.setSelection(binding.tilInput.text?.length ?: 0)

                    // The same pacing as the translate button, acting on the same count. Mic
                    // results and translate taps therefore advance one shared counter. With
                    // adCount 2, a mic result moves count from 1 to 2, and the next translate tap
                    // shows the ad if one is loaded.
                    if (!isSubscribed) {
                        if (adCount != 0) {
                            // If count has reached adCount but no ad is loaded, nothing happens
                            // and count stays at adCount. The next eligible action takes this
                            // branch again once a load has succeeded.
                            if (count == adCount && MainActivity.showAd) {
                                if (speakAndTranslateInterstitialAd != null) {
                                    showInterstitialAdForSpeakAndTranslate()
                                    count = 1
                                }
                            } else {
                                // Pre-increments, then caps at adCount. For example, with adCount
                                // 1 and showAd false, count goes to 2 and is capped back to 1, so
                                // the next action can show the ad.
                                if (++count > adCount) count = adCount
                                if (speakAndTranslateInterstitialAd == null) {
                                    loadSpeakAndTranslateInterstitialAd()
                                }
                                // Setting showAd here lets the next action that reaches count ==
                                // adCount show the ad.
                                MainActivity.showAd = true
                            }
                        }
                    }

                    // Translates the whole combined input text, not only the newly recognized
                    // part.
                    translate()
                    // The mic handler sets shouldShowAppOpenAd to false before launching the
                    // recognizer. This sets it back to true 1.5 seconds after the result has been
                    // handled.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (!MainApplication.shouldShowAppOpenAd) {
                                MainApplication.shouldShowAppOpenAd = true
                            }
                        },
                        1500
                    )
                }
            }
        }

    /**
     * Runs after onAttach, so mActivity and mContext are already set. Everything here reads the
     * application, the remote config or the preferences through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presence of any arguments bundle marks the host activity with isFromFinalScreen.
        // onDestroy resets that flag. from_menu defaults to false when the key is absent.
        arguments?.let {
            fromMenu = requireArguments().getBoolean("from_menu", false)
            (mActivity as MainActivity).isFromFinalScreen = true
        }

        // Both billingHandler and its preferences may be null. In that case isSubscribed stays
        // false and no preference listener is registered.
        val subscriptionPreferences = (mActivity.application as MainApplication)
            .billingHandler
            ?.subscriptionPreferences

        isSubscribed = subscriptionPreferences?.subscriptionStatus ?: false

        val mainApplication = (mActivity.application as MainApplication)
        // Remote config stores the count as a long. The toInt conversion keeps only the low 32
        // bits, so values outside the Int range would wrap.
        adCount = mainApplication.firebaseRemoteConfig
            .getLong("SAT_intCount")
            .toInt()
        isThemeScreenInterstitialEnabled = mainApplication.firebaseRemoteConfig
            .getBoolean("selectTheme_int")
        isSoundAndVibrationSettingsScreenInterstitialEnabled = mainApplication.firebaseRemoteConfig
            .getBoolean("soundViberation_int")

        // Used only for the app-open flag below. When the Next-button interstitial is disabled,
        // the flag is switched back on here.
        val isNextButtonInterstitialEnabled = mainApplication.firebaseRemoteConfig
            .getBoolean("SATKeyboard_int")

        keyboardPreferences = KeyboardPreferences(mContext)
        // Requests a specific engine package. Initialization finishes asynchronously and reports
        // to onInit, so speak calls made right after creation may reach an engine that is not yet
        // ready.
        textToSpeech = TextToSpeech(mContext, this, "com.google.android.tts")

        // The same transition is used for entering and leaving this screen.
        enterTransition = getTransition()
        exitTransition = getTransition()

        if (!MainApplication.shouldShowAppOpenAd && !isNextButtonInterstitialEnabled) {
            MainApplication.shouldShowAppOpenAd = true
        }

        // Lets a subscription that completes while this screen is open take effect immediately
        // through onSharedPreferenceChanged. onDestroy unregisters the listener.
        subscriptionPreferences?.sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)

        // Logged once per fragment creation, not per view creation.
        sendFirebaseEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The fragment manager attaches the returned root.
        binding = FragmentSpeakAndTranslateBinding.inflate(inflater)
        // Ties the binding's data-binding observers to the view lifecycle, so they stop when the
        // view is destroyed even if the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These three setup calls must run before any listener is attached below. translate and
        // speak use the language models, loadingAlert and alertMessage, which are lateinit and
        // would throw if a tap arrived first.
        initializeView()
        initializeLanguages()
        initializeLoadingDialog()

        // Preloads an ad so the pacing logic has one ready when count reaches adCount.
        if (!isSubscribed && MainActivity.showAd) {
            loadSpeakAndTranslateInterstitialAd()
        }

        // The watcher shows the translate button when the input has text and hides all results
        // when it is emptied.
        binding.tilInput.addTextChangedListener(this)
        binding.ibInputCopy.setOnClickListener(this)
        binding.ibInputSpeak.setOnClickListener(this)
        binding.ibInputShare.setOnClickListener(this)
        binding.ibTranslationCopy.setOnClickListener(this)
        binding.ibTranslationSpeak.setOnClickListener(this)
        binding.ibTranslationShare.setOnClickListener(this)
        binding.mbTranslate.setOnClickListener(this)
        binding.mbInputLanguage.setOnClickListener(this)
        binding.ibSwap.setOnClickListener(this)
        binding.mbTranslationLanguage.setOnClickListener(this)
        binding.mbMic.setOnClickListener(this)
        binding.mbNext.setOnClickListener(this)

        // Deferred to the first layout pass so the spotlight anchor views have been measured and
        // placed. The listener removes itself, so the walkthrough can start at most once per view.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The preference stays true until Finish is tapped in the walkthrough. A
                    // walkthrough left any other way is offered again the next time the view is
                    // created.
                    if (keyboardPreferences?.showWalkThrough == true) {
                        launchWalkThrough()
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Runs on every view creation, so the action-bar title is reset whenever this screen comes
     * back from the back stack.
     */
    private fun initializeView() {
        (mActivity as MainActivity).supportActionBar?.setTitle(R.string.speak_and_translate)

        if (fromMenu) {
            binding.mbNext.visibility = View.GONE
        }
    }

    /**
     * Every new view starts with the English-to-Bengali pair and writes these names onto the two
     * buttons. Earlier selections are not carried over.
     */
    private fun initializeLanguages() {
        inputLanguage = LanguageModel()
        inputLanguage.languageName = "English"
        inputLanguage.languageCode = "en"
        inputLanguage.isSelected = true

        translationLanguage = LanguageModel()
        translationLanguage.languageName = "Bengali"
        translationLanguage.languageCode = "bn"
        translationLanguage.isSelected = true

        binding.mbInputLanguage.text = inputLanguage.languageName
        binding.mbTranslationLanguage.text = translationLanguage.languageName
    }

    // Translating the text into selected language
    private fun translate() {
        // The analytics event is logged before any check, so taps made offline or with empty input
        // are counted too.
        sendTranslateEvent()

        // The trim predicate removes leading and trailing characters with code ≤ ' ', which covers
        // spaces and control characters. Input of "  \n" therefore counts as empty and shows the
        // "Type something" toast.
        val textToTranslate = binding.tilInput.text.toString().trim { it <= ' ' }

        if (isNetworkConnected(mContext)) {

            if (textToTranslate != "") {
                if (binding.tilInput.text != null) {
                    // Sends the untrimmed input text with the two current language codes.
                    // TaskRunner runs the task asynchronously, and the task reports progress and
                    // results through the callbacks below.
                    TaskRunner().executeAsync(
                        TranslatorTask(
                            binding.tilInput.text.toString(),
                            inputLanguage.languageCode, translationLanguage.languageCode,
                            object : TranslatorTask.iOnDataFetched {
                                // Changes the shared dialog's message before showing it, because
                                // the audio path uses the same dialog with different text.
                                override fun showProgressBar() {
                                    alertMessage.text = getString(R.string.translating)
                                    loadingAlert.show()
                                }

                                override fun hideProgressBar() {
                                    loadingAlert.dismiss()
                                }

                                // Network state is checked again when the result arrives. If the
                                // connection dropped during the request, the result is discarded
                                // and a toast is shown instead.
                                override fun setDataInPageWithResult(result: Any) {
                                    if (isNetworkConnected(mContext)) {
                                        // Reveals the views that clearFields hid, then fills them
                                        // in.
                                        binding.tvTranslatedText.visibility = View.VISIBLE
                                        binding.vDivider.visibility = View.VISIBLE
                                        binding.rlInputOptions.visibility = View.VISIBLE
                                        binding.rlTranslationsOptions.visibility = View.VISIBLE

                                        // The task's result is cast to String. Any other result
                                        // type would throw here.
                                        val response = result as String
                                        // The labels use the language models as they are when the
                                        // result arrives. If the languages change while a request
                                        // is running, the labels follow the new choice.
                                        binding.tvInputLanguage.text = inputLanguage.languageName
                                        binding.tvTranslationLanguage.text =
                                            translationLanguage.languageName
                                        binding.tvTranslatedText.text = response
                                    } else {
                                        Toast.makeText(
                                            mContext, "Check internet connection", Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            })
                    )
                } else {
                    Toast.makeText(
                        mContext,
                        "Type something in order to translate!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    mContext,
                    "Type something in order to translate!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(mContext, "Internet not connected", Toast.LENGTH_SHORT).show()
        }
    }

    // Text to speech Conversion of input and translated text
    private fun speak(textToSpeak: String, languageCode: String) {
        // With the LANG_MISSING_DATA default, a code with no matching installed Locale takes the
        // online audio path below, the same as a locale the engine reports as missing or
        // unsupported.
        var result = TextToSpeech.LANG_MISSING_DATA
        // Takes the first available Locale whose language part matches the code. "bn" matches
        // "bn_BD" because toString gives "bn_BD" and splitting on "_" leaves "bn". Which country
        // variant is chosen depends on the order getAvailableLocales returns.
        for (locale: Locale in Locale.getAvailableLocales()) {
            if (languageCode == locale.toString().split("_")[0]) {
                // setLanguage returns LANG_AVAILABLE or a country or variant match on success, and
                // LANG_MISSING_DATA or LANG_NOT_SUPPORTED on failure. Only the two failure codes
                // are routed online below.
                result = textToSpeech?.setLanguage(locale)!!
                break
            }
        }

        when (result) {
            TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> {
                // The dialog is shown before the fetch starts, and fetchTranslationOnline closes
                // it on success, on error and when it refuses. It stays open until the prepared or
                // error callback runs.
                if (isNetworkConnected(mContext)) {
                    alertMessage.text = getString(R.string.fetching_audio)
                    loadingAlert.show()
                    fetchTranslationOnline(languageCode, textToSpeak)
                } else {
                    Toast.makeText(mContext, "Internet not connected.", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                // Any success code from setLanguage leads here, using the locale set in the loop.
                speakOut(textToSpeak)
            }
        }
    }

    // fetching the speech audio online and playing it with the media player
    private fun fetchTranslationOnline(language: String, wordToSpeak: String) {
        // A new online fetch is refused while earlier audio is still marked as playing, and the
        // loading dialog that speak() showed for it is closed.
        if (playing) {
            loadingAlert.dismiss()
            return
        }

        try {
            // Builds a GET request for the online speech endpoint, carrying the language code and
            // the text. URLEncoder encodes the text as form data, so "good morning" becomes
            // "good+morning" and non-ASCII characters become percent-escaped UTF-8 bytes.
            val url =
                "https://translate.google.com/translate_tts?ie=UTF-8&tl=$language&client=tw-ob&q=${URLEncoder.encode(wordToSpeak, "UTF-8")}"
            // Releases the previous player before creating a new one, so this fragment holds at
            // most one player. That is also the only one onPause and onDestroy can reach.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()

            // Marks the stream as music content for audio routing and focus handling.
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            // setDataSource can throw IOException, which is handled by the catch below. In that
            // case the dialog is closed there, because the prepared and error listeners were never
            // attached.
            mMediaPlayer?.setDataSource(url)

            // Preparation runs in the background and the listeners below receive the outcome, so
            // this method returns while the dialog is still showing.
            mMediaPlayer?.prepareAsync()
            mMediaPlayer?.setOnPreparedListener { player ->
                loadingAlert.dismiss()
                player?.start()
                // playing is set only once audio actually starts, and it is cleared on completion
                // or error.
                playing = true
            }

            // Returning true marks the error as handled. MediaPlayer then does not call the
            // completion listener, so playing and the dialog are reset here instead.
            mMediaPlayer?.setOnErrorListener { _, _, _ ->
                loadingAlert.dismiss()
                playing = false
                Toast.makeText(
                    mContext, "Audio not available for the selected language", Toast.LENGTH_SHORT
                ).show()

                true
            }

            mMediaPlayer?.setOnCompletionListener {
                playing = false
            }
        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions from the player setup propagate to
            // the caller.
            Log.e("SpeakAndTranslateFragment", e.message!!)
            loadingAlert.dismiss()
            Toast.makeText(
                mContext, "Audio not available for the selected language", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a free-form recognition intent. The chain below maps the app's language code to a
     * recognizer language tag. Because the codes differ, at most one branch matches. A code with
     * no branch leaves EXTRA_LANGUAGE unset, and the recognizer then uses its own default
     * language.
     */
    private fun getSpeechInput() {
        val speakDialogIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speakDialogIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        // Most codes get a language-region tag, such as "ar" becoming "ar-SA". Some codes further
        // down are passed on as they are, without a region.
        if (inputLanguage.languageCode == "af") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "af-ZA");
        }
        if (inputLanguage.languageCode == "am") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "am-ET");
        }
        if (inputLanguage.languageCode == "ar") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-SA");
        }
        if (inputLanguage.languageCode == "hy") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hy-AM");
        }
        if (inputLanguage.languageCode == "az") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "az-AZ");
        }
        if (inputLanguage.languageCode == "eu") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "eu-ES");
        }
        if (inputLanguage.languageCode == "bn") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bn-BD");
        }
        if (inputLanguage.languageCode == "bg") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bg-BG");
        }
        if (inputLanguage.languageCode == "ca") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ca-ES");
        }
        if (inputLanguage.languageCode == "co") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-CO");
        }
        if (inputLanguage.languageCode == "hr") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hr-HR");
        }
        if (inputLanguage.languageCode == "cs") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cs-CZ");
        }
        if (inputLanguage.languageCode == "da") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "da-DK");
        }
        if (inputLanguage.languageCode == "nl") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "nl-NL");
        }
        // The default input language "en" is sent as "en-US", so dictation starts in US English
        // unless the user picks another language.
        if (inputLanguage.languageCode == "en") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        }
        if (inputLanguage.languageCode == "fi") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fi-FI");
        }
        if (inputLanguage.languageCode == "fr") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fr-FR");
        }
        if (inputLanguage.languageCode == "gl") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "gl-ES");
        }
        if (inputLanguage.languageCode == "ka") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ka-GE");
        }
        if (inputLanguage.languageCode == "de") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE");
        }
        if (inputLanguage.languageCode == "el") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "el-GR");
        }
        if (inputLanguage.languageCode == "gu") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "gu-IN");
        }
        if (inputLanguage.languageCode == "hi") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN");
        }
        if (inputLanguage.languageCode == "hu") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hu-HU");
        }
        if (inputLanguage.languageCode == "is") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "is-IS");
        }
        if (inputLanguage.languageCode == "id") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "id-ID");
        }
        if (inputLanguage.languageCode == "it") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "it-IT");
        }
        if (inputLanguage.languageCode == "ja") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ja-JP");
        }
        if (inputLanguage.languageCode == "kn") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "kn-IN");
        }
        if (inputLanguage.languageCode == "km") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "km-KH");
        }
        if (inputLanguage.languageCode == "ko") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
        }
        if (inputLanguage.languageCode == "lo") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "lo-LA");
        }
        if (inputLanguage.languageCode == "lv") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "lv-LV");
        }
        if (inputLanguage.languageCode == "lt") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "lt-LT");
        }
        if (inputLanguage.languageCode == "lb") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "lb");
        }
        if (inputLanguage.languageCode == "ms") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ms-MY");
        }
        if (inputLanguage.languageCode == "ml") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ml-IN");
        }
        if (inputLanguage.languageCode == "mr") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mr-IN");
        }
        if (inputLanguage.languageCode == "ne") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ne-NP");
        }
        if (inputLanguage.languageCode == "no") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "nb-NO");
        }
        if (inputLanguage.languageCode == "fa") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR");
        }
        if (inputLanguage.languageCode == "pl") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pl-PL");
        }
        if (inputLanguage.languageCode == "pt") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR");
        }
        if (inputLanguage.languageCode == "ru") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU");
        }
        if (inputLanguage.languageCode == "sr") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sr-RS");
        }
        if (inputLanguage.languageCode == "si") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "si-LK");
        }
        if (inputLanguage.languageCode == "sk") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sk-SK");
        }
        if (inputLanguage.languageCode == "sl") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sl-SI");
        }
        if (inputLanguage.languageCode == "es") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
        }
        if (inputLanguage.languageCode == "su") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "su-ID");
        }
        if (inputLanguage.languageCode == "sw") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sw-TZ");
        }
        if (inputLanguage.languageCode == "sv") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sv-SE");
        }
        if (inputLanguage.languageCode == "ta") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ta-IN");
        }
        if (inputLanguage.languageCode == "te") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "te-IN");
        }
        if (inputLanguage.languageCode == "th") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "th-TH");
        }
        if (inputLanguage.languageCode == "tr") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tr-TR");
        }
        if (inputLanguage.languageCode == "uk") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "uk-UA");
        }
        if (inputLanguage.languageCode == "ur") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ur-PK");
        }
        if (inputLanguage.languageCode == "vi") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "vi-VN");
        }
        if (inputLanguage.languageCode == "zu") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zu-ZA");
        }
        if (inputLanguage.languageCode == "zh") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh");
        }
        if (inputLanguage.languageCode == "iw") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "iw");
        }
        if (inputLanguage.languageCode == "tl") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tl");
        }
        if (inputLanguage.languageCode == "pa") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pa-Guru-IN")
        }
        if (inputLanguage.languageCode == "ps") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ps")
        }
        if (inputLanguage.languageCode == "sq") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sq")
        }
        if (inputLanguage.languageCode == "be") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "be")
        }
        if (inputLanguage.languageCode == "bs") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bs")
        }
        if (inputLanguage.languageCode == "ceb") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ceb")
        }
        if (inputLanguage.languageCode == "eo") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "eo")
        }
        if (inputLanguage.languageCode == "et") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "et")
        }
        if (inputLanguage.languageCode == "fy") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fy")
        }
        if (inputLanguage.languageCode == "ht") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ht")
        }
        if (inputLanguage.languageCode == "ha") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ha")
        }
        if (inputLanguage.languageCode == "haw") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "haw")
        }
        if (inputLanguage.languageCode == "hmn") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hmn")
        }
        if (inputLanguage.languageCode == "ig") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ig")
        }
        if (inputLanguage.languageCode == "ga") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ga")
        }
        if (inputLanguage.languageCode == "jw") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "jw")
        }
        if (inputLanguage.languageCode == "kk") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "kk")
        }
        if (inputLanguage.languageCode == "ku") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ku")
        }
        if (inputLanguage.languageCode == "ky") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ky")
        }
        if (inputLanguage.languageCode == "la") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "la")
        }
        if (inputLanguage.languageCode == "mk") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mk")
        }
        if (inputLanguage.languageCode == "mg") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mg")
        }
        if (inputLanguage.languageCode == "mt") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mt")
        }
        if (inputLanguage.languageCode == "mi") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mi")
        }
        if (inputLanguage.languageCode == "mn") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "mn")
        }
        if (inputLanguage.languageCode == "my") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "my")
        }
        if (inputLanguage.languageCode == "ny") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ny")
        }
        if (inputLanguage.languageCode == "ro") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ro")
        }
        if (inputLanguage.languageCode == "sm") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sm")
        }
        if (inputLanguage.languageCode == "gd") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "gd")
        }
        if (inputLanguage.languageCode == "st") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "st")
        }
        if (inputLanguage.languageCode == "sn") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sn")
        }
        if (inputLanguage.languageCode == "sd") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "sd")
        }
        if (inputLanguage.languageCode == "so") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "so")
        }
        if (inputLanguage.languageCode == "tg") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tg")
        }
        if (inputLanguage.languageCode == "uz") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "uz")
        }
        if (inputLanguage.languageCode == "cy") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cy")
        }
        if (inputLanguage.languageCode == "xh") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "xh")
        }
        if (inputLanguage.languageCode == "yi") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "yi")
        }
        if (inputLanguage.languageCode == "yo") {
            speakDialogIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "yo")
        }
        // Launching an intent that no activity handles would throw, so the toast path covers
        // devices without a speech recognizer.
        if (speakDialogIntent.resolveActivity(mContext.packageManager) != null) {
            speakDialogLauncher.launch(speakDialogIntent)
        } else {
            Toast.makeText(mContext, "Your system doesn't support speech input", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Starts a new utterance only when nothing is playing. A second tap during playback is
     * ignored, not queued.
     */
    private fun speakOut(text: String) {
        if (playing) return

        // Stops any leftover utterance before the listener is replaced, so callbacks from the old
        // utterance do not arrive at the new listener.
        textToSpeech?.stop()

        // The listener is installed again before every utterance. Only onDone and the two onError
        // overloads change state, each by clearing playing.
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            // playing is cleared when the utterance is done or fails.
            override fun onDone(utteranceId: String?) {
                playing = false
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                playing = false
            }

            override fun onError(utteranceId: String?, errorCode: Int) {
                super.onError(utteranceId, errorCode)
                playing = false
            }

            // Stop and audio-buffer callbacks only call the base class. A stop requested by
            // onPause is handled by onPause clearing playing itself.
            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
            }

            override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                super.onAudioAvailable(utteranceId, audio)
            }

        })

        // The flag is raised before speaking, so a tap that arrives before the engine reports
        // completion is still refused.
        playing = true
        speak(text)
    }

    /**
     * This one-argument overload only hands text to the engine. The two-argument speak above picks
     * between this path and online audio.
     */
    private fun speak(text: String) {
        // Every utterance from this fragment gets the same id, derived from the context hash. The
        // listener above does not tell utterances apart, so the shared id makes no difference to
        // it.
        val utteranceId = "${mContext.hashCode()}"
        try {
            // QUEUE_FLUSH drops anything still queued in the engine, so only this text is spoken.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        } catch (e: Exception) {
            Log.e("SpeakAndTranslateFragment", e.message!!)
        }
    }

    /**
     * Exchanges the two language models and animates the buttons, without changing their text;
     * isSwapped records the new mapping.
     */
    private fun swapLanguages() {
        if (isAnimating) return
        isAnimating = true
        isSwapped = !isSwapped

        // Clears the input and the translation, because an existing translation would no longer
        // match the new direction. setText("") also fires afterTextChanged with empty text, which
        // calls clearFields(false) again.
        clearFields(true)

        val temp = inputLanguage
        inputLanguage = translationLanguage
        translationLanguage = temp

        // flipViews reports the end of its animation through this callback. Only then is
        // isAnimating cleared, so another swap can start.
        flipViews(binding.mbInputLanguage, binding.mbTranslationLanguage) {
            isAnimating = false
        }
    }

    /**
     * Hides the translate button and all result views. The flag exists because afterTextChanged
     * calls this with false: emptying the input from inside the watcher would trigger the watcher
     * again.
     */
    private fun clearFields(clearInputField: Boolean) {
        binding.mbTranslate.visibility = View.GONE
        if (clearInputField) {
            binding.tilInput.setText("")
        }
        binding.tvTranslatedText.text = ""
        binding.vDivider.visibility = View.GONE
        binding.rlInputOptions.visibility = View.GONE
        binding.rlTranslationsOptions.visibility = View.GONE
        binding.tvTranslatedText.visibility = View.GONE
    }

    private fun moveToNextScreen() {
        // firstFlow chooses the destination. When it is true, the screen moves on to the main
        // keyboard screen and uses an ad preloaded by MainActivity. Otherwise it moves on to the
        // theme screen and loads an ad on demand.
        when (KeyboardPreferences(mContext).firstFlow) {
            true -> {
                val action =
                    SpeakAndTranslateFragmentDirections.actionSpeakAndTranslateFragmentToMainKeyboardFragment()

                val nextScreenAd = (mActivity as MainActivity).getMainScreenInterstitialAd()

                // The preloaded ad is shown only to non-subscribers. Without an ad, navigation
                // happens at once.
                if (!isSubscribed && nextScreenAd != null) {

                    if (isNetworkConnected(mContext)) {
                        (mActivity as MainActivity).setAdLoadingUi(true)
                    }

                    // The loading UI stays visible for 500 ms before the ad appears. Navigation
                    // waits for the ad to be dismissed or to fail to show, so the next screen
                    // opens only after the ad is gone.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (isNetworkConnected(mContext)) {
                                (mActivity as MainActivity).setAdLoadingUi(false)
                            }
                            nextScreenAd.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        findNavController().navigate(action)
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        findNavController().navigate(action)
                                    }
                                }
                            nextScreenAd.show(mActivity)
                        },
                        500
                    )
                } else {
                    findNavController().navigate(action)
                }
            }

            else -> {
                val action =
                    SpeakAndTranslateFragmentDirections.actionSpeakAndTranslateFragmentToKeyboardThemeFragment()

                // A new ad load starts only when the device is online, the user is not subscribed
                // and the remote-config switch is on. In every other case, navigation happens at
                // once.
                if (isNetworkConnected(mContext) && !isSubscribed && isThemeScreenInterstitialEnabled) {
                    (mActivity as MainActivity).setAdLoadingUi(true)
                    val adId: String = getString(R.string.admob_interstitial_test)
                    val adRequest = AdRequest.Builder().build()
                    // Navigation happens in each outcome: after the ad is dismissed, when it fails
                    // to show, or when the load fails. In every case the loading UI is hidden
                    // first.
                    InterstitialAd.load(mContext, adId, adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            (mActivity as MainActivity).setAdLoadingUi(false)
                            interstitialAd.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        findNavController().navigate(action)
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        findNavController().navigate(action)
                                    }
                                }
                            interstitialAd.show(mActivity)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            (mActivity as MainActivity).setAdLoadingUi(false)
                            findNavController().navigate(action)
                        }
                    })
                } else {
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Only the "is_subscribed" key matters. The local value shadows the field, which is why the
     * field is written through this.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "is_subscribed") {
            val isSubscribed = sharedPreferences.getBoolean(key, false)

            if (isSubscribed) {
                this.isSubscribed = true
                // Discards a loaded ad on subscription, so it cannot be shown later. The pacing
                // blocks check isSubscribed first, so no new ad is loaded either.
                if (speakAndTranslateInterstitialAd != null) {
                    speakAndTranslateInterstitialAd = null
                }
            } else {
                this.isSubscribed = false
            }
        }
    }

    override fun onClick(view: View) {
        // Hides the soft keyboard before handling any button, so dialogs, toasts and the
        // walkthrough are not covered by it.
        dismissKeyboard(mContext, mActivity)

        when (view.id) {
            R.id.mb_next -> {
                moveToNextScreen()
            }

            R.id.ib_input_copy -> {
                // Copy input text
                if (binding.tilInput.text.toString().trim { it <= ' ' } != "" && binding.tilInput.text != null) {
                    copyText(mContext, binding.tilInput.text.toString())
                } else {
                    Toast.makeText(
                        mContext, "Type something in order to copy!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.ib_input_speak -> {
                // Unlike the copy and share checks, this test does not trim, so input made only of
                // whitespace is passed to speak.
                if (binding.tilInput.text.toString().isEmpty()) {
                    Toast.makeText(
                        mContext, "Type something in order to listen", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Reads the input in the current input language, which decides between the
                    // engine and online audio.
                    speak(binding.tilInput.text.toString(), inputLanguage.languageCode!!)
                }
            }

            R.id.ib_input_share -> {
                // Share input text
                val textToShare = binding.tilInput.text.toString().trim { it <= ' ' }
                if (textToShare != "" && binding.tilInput.text != null) {
                    shareDetail(mContext, textToShare)
                } else {
                    Toast.makeText(
                        mContext, "Type something in order to share!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.ib_translation_copy -> {
                // Copy translate text
                if (binding.tvTranslatedText.text.toString().trim { it <= ' ' } != "" && binding.tvTranslatedText.text != null) {
                    copyText(mContext, binding.tvTranslatedText.text.toString())
                } else {
                    Toast.makeText(
                        mContext, "Translate something in order to copy!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.ib_translation_speak -> {
                if (binding.tvTranslatedText.text.toString().isEmpty()) {
                    Toast.makeText(
                        mContext, "Translate something in order to listen", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Reads the translation in the translation language, through the same
                    // engine-or-online choice as the input.
                    speak(binding.tvTranslatedText.text.toString(), translationLanguage.languageCode!!)
                }
            }

            R.id.ib_translation_share -> {
                // Share translate text
                val textToShare = binding.tvTranslatedText.text.toString().trim { it <= ' ' }
                if (textToShare != "" && binding.tvTranslatedText.text != null) {
                    shareDetail(mContext, textToShare)
                } else {
                    Toast.makeText(
                        mContext, "Translate something in order to share!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The same pacing as in the recognizer callback, on the same count. The ad is shown
            // 500 ms after this tap, while translation starts right away, so the translation
            // request runs while the ad is up.
            R.id.mb_translate -> {
                if (!isSubscribed) {
                    if (adCount != 0) {
                        if (count == adCount && MainActivity.showAd) {
                            if (speakAndTranslateInterstitialAd != null) {
                                showInterstitialAdForSpeakAndTranslate()
                                count = 1
                            }
                        } else {
                            if (++count > adCount) count = adCount
                            if (speakAndTranslateInterstitialAd == null) {
                                loadSpeakAndTranslateInterstitialAd()
                            }
                            MainActivity.showAd = true
                        }
                    }
                }

                translate()
            }

            R.id.ib_swap -> {
                swapLanguages()
            }

            // Passes the name of the language this button currently stands for, which depends on
            // isSwapped. The flag tells the sheet which model onLanguageSelected should replace.
            R.id.mb_input_language -> {
                val languageSelectionBottomSheet = LanguageSelectionBottomSheet()
                languageSelectionBottomSheet.onLanguageSelectedListener = this

                val bundle = Bundle()

                if (!isSwapped) {
                    bundle.putString("selected_language", inputLanguage.languageName)
                    bundle.putBoolean("is_input_language", true)
                } else {
                    bundle.putString("selected_language", translationLanguage.languageName)
                    bundle.putBoolean("is_input_language", false)
                }

                languageSelectionBottomSheet.arguments = bundle
                // Shown through the child fragment manager, so the sheet is tied to this
                // fragment's lifecycle.
                languageSelectionBottomSheet.show(childFragmentManager, null)
            }

            // The mirror of the input button. While swapped, this button represents the input
            // language.
            R.id.mb_translation_language -> {
                val languageSelectionBottomSheet = LanguageSelectionBottomSheet()
                languageSelectionBottomSheet.onLanguageSelectedListener = this

                val bundle = Bundle()

                if (!isSwapped) {
                    bundle.putString("selected_language", translationLanguage.languageName)
                    bundle.putBoolean("is_input_language", false)
                } else {
                    bundle.putString("selected_language", inputLanguage.languageName)
                    bundle.putBoolean("is_input_language", true)
                }

                languageSelectionBottomSheet.arguments = bundle
                languageSelectionBottomSheet.show(childFragmentManager, null)
            }

            R.id.mb_mic -> {
                // Turned off before the recognizer activity opens. The recognizer callback turns
                // it back on 1.5 seconds after a successful result.
                MainApplication.shouldShowAppOpenAd = false
                // Empties the input and hides results, so the recognizer result starts a new text
                // unless something is typed meanwhile.
                clearFields(true)
                getSpeechInput()
            }
        }
    }

    /**
     * Replaces the chosen model and writes its name on the button that currently represents it.
     * For example, after one swap, choosing French as the input language puts "French" on
     * mbTranslationLanguage. The shown translation is left as it is.
     */
    override fun onLanguageSelected(language: LanguageModel, isInputLanguage: Boolean) {
        if (isInputLanguage) {
            inputLanguage = language

            if (!isSwapped) {
                binding.mbInputLanguage.text = inputLanguage.languageName
            } else {
                binding.mbTranslationLanguage.text = inputLanguage.languageName
            }
        } else {
            translationLanguage = language

            if (!isSwapped) {
                binding.mbTranslationLanguage.text = translationLanguage.languageName
            } else {
                binding.mbInputLanguage.text = translationLanguage.languageName
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Runs on every edit, including setText calls made by the code. Non-empty text reveals the
     * translate button. Empty text hides all results but does not call setText, which avoids
     * re-entering this method.
     */
    override fun afterTextChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            binding.mbTranslate.visibility = View.VISIBLE
        } else {
            clearFields(false)
        }
    }

    override fun onInit(status: Int) {
        // Records whether the engine started successfully; the speaking paths above do not consult
        // it.
        isTTSReady = status == TextToSpeech.SUCCESS
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped when the screen pauses, so speech does not continue behind another
        // screen. Stopping reports no completion, so playing is cleared here.
        if (textToSpeech != null && textToSpeech!!.isSpeaking) {
            textToSpeech?.stop()
        }
        // A stopped player is not reused. The next online fetch releases it and creates a new
        // player.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.stop()
        }
        playing = false
    }

    /**
     * Builds the dialog once per view and keeps its message view, so later callers only change the
     * text and call show or dismiss.
     */
    private fun initializeLoadingDialog() {
        val alertBuilder = MaterialAlertDialogBuilder(mContext)
        // Inflated without a parent because the dialog becomes the view's parent when setView is
        // applied.
        val loadingDialogView =
            layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        alertMessage = loadingDialogView.findViewById(R.id.tv_action)
        alertBuilder.setView(loadingDialogView)
        // The dialog cannot be cancelled by the user. It closes only through the dismiss calls in
        // the translation callbacks and the audio paths.
        alertBuilder.setCancelable(false)
        loadingAlert = alertBuilder.create()
    }

    /**
     * This undoes the registration and the final-screen flag set in onCreate, and releases the
     * speech engine and the last audio player.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The engine is shut down but the field keeps the instance. A new engine is created only
        // by a new onCreate.
        textToSpeech?.shutdown()
        mMediaPlayer?.release()
        (mActivity.application as MainApplication)
            .billingHandler
            ?.subscriptionPreferences
            ?.sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)

        (mActivity as MainActivity).isFromFinalScreen = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws for any other host, so this fragment can only be attached to
        // MainActivity.
        mActivity = context as MainActivity
    }

    /**
     * Builds a four-step spotlight in a fixed order: mic, input language, translation language,
     * swap. Each step's Next button advances, and the last one becomes Finish, which turns off the
     * walkthrough preference and ends the tour.
     */
    private fun launchWalkThrough() {
        val targets = ArrayList<Target>()

        // inflate with a non-null root attaches the layout to that root and returns the root. Each
        // guidance value is therefore a new RelativeLayout wrapping its layout, and the
        // findViewById calls below search inside it.
        val micGuidance = layoutInflater.inflate(R.layout.target_layout_mic, RelativeLayout(mContext))
        val inputLanguageGuidance = layoutInflater.inflate(R.layout.target_layout_first_spinner, RelativeLayout(mContext))
        val translationLanguageGuidance = layoutInflater.inflate(R.layout.target_layout_second_spinner, RelativeLayout(mContext))
        val swapLanguageGuidance = layoutInflater.inflate(R.layout.target_layout_switch_language, RelativeLayout(mContext))

        // The highlight shapes are sized from scalable dimension resources, so they grow with the
        // screen like the buttons they surround.
        val micWalkThrough = Target.Builder()
            .setAnchor(binding.mbMic)
            .setShape(Circle(resources.getDimension(com.intuit.sdp.R.dimen._50sdp)))
            .setOverlay(micGuidance)
            .build()

        val inputLanguageWalkThrough = Target.Builder()
            .setAnchor(binding.mbInputLanguage)
            .setShape(
                RoundedRectangle(
                    resources.getDimension(com.intuit.sdp.R.dimen._55sdp),
                    resources.getDimension(com.intuit.sdp.R.dimen._130sdp),
                    resources.getDimension(com.intuit.sdp.R.dimen._20sdp)
                )
            )
            .setOverlay(inputLanguageGuidance)
            .build()

        val translationLanguageWalkThrough = Target.Builder()
            .setAnchor(binding.mbTranslationLanguage)
            .setShape(
                RoundedRectangle(
                    resources.getDimension(com.intuit.sdp.R.dimen._55sdp),
                    resources.getDimension(com.intuit.sdp.R.dimen._130sdp),
                    resources.getDimension(com.intuit.sdp.R.dimen._20sdp)
                )
            )
            .setOverlay(translationLanguageGuidance)
            .build()

        val swapLanguageWalkThrough = Target.Builder()
            .setAnchor(binding.ibSwap)
            .setShape(Circle(resources.getDimension(com.intuit.sdp.R.dimen._30sdp)))
            .setOverlay(swapLanguageGuidance)
            .build()

        targets.add(micWalkThrough)
        targets.add(inputLanguageWalkThrough)
        targets.add(translationLanguageWalkThrough)
        targets.add(swapLanguageWalkThrough)

        // Each transition between targets animates over 1000 ms with a decelerating curve of
        // factor 2.
        val spotlight = Spotlight.Builder(mActivity)
            .setTargets(targets)
            .setBackgroundColorRes(R.color.spotlightBackground)
            .setDuration(1000L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {}

                override fun onEnded() {}
            })
            .build()

        spotlight.start()

        val nextListener = View.OnClickListener {
            spotlight.next()
        }

        // The preference is written before the spotlight finishes, so onViewCreated will not start
        // the walkthrough again on later visits.
        val nextListenerFinish = View.OnClickListener {
            (mActivity as MainActivity).getKeyboardPreferences()
                .showWalkThrough = false
            spotlight.finish()
        }

        micGuidance.findViewById<TextView>(R.id.mic_guide_text)
            .text = "Press mic button and start speaking..."
        inputLanguageGuidance.findViewById<TextView>(R.id.first_spinner_guide_text)
            .text = "Select a language you want to speak in..."
        translationLanguageGuidance.findViewById<TextView>(R.id.second_spinner_guide_text)
            .text = "Then, select a language you want to translate in..."
        swapLanguageGuidance.findViewById<TextView>(R.id.swap_guide_text)
            .text = "Tap here to swap the translating languages"

        micGuidance.findViewById<View>(R.id.next_button_1)
            .setOnClickListener(nextListener)
        inputLanguageGuidance.findViewById<View>(R.id.next_button_2)
            .setOnClickListener(nextListener)
        // The input-language and translation-language layouts each contain their own view with the
        // id next_button_2. Each lookup searches only its own wrapper.
        translationLanguageGuidance.findViewById<View>(R.id.next_button_2)
            .setOnClickListener(nextListener)
        // Only the last target's button is relabelled and ends the tour. The first three only move
        // on.
        swapLanguageGuidance.findViewById<MaterialButton>(R.id.next_button_3).run {
            text = "Finish"
            setOnClickListener(nextListenerFinish)
        }
    }

    /**
     * Loads an ad in the background and keeps it in speakAndTranslateInterstitialAd. It is called
     * from onViewCreated and from the pacing blocks whenever no ad is held.
     */
    internal fun loadSpeakAndTranslateInterstitialAd() {

        val adId: String = getString(R.string.admob_interstitial_speak_and_translate)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            mContext,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    speakAndTranslateInterstitialAd = interstitialAd
                }

                // A failed load clears the field, so the next pacing step starts another load. The
                // loading UI is hidden only while online, matching the condition under which it
                // was shown.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (isNetworkConnected(mContext)) {
                        (mActivity as MainActivity).setAdLoadingUi(false)
                    }
                    speakAndTranslateInterstitialAd = null
                }
            })
    }

    /**
     * The pacing blocks reset count to 1 before calling this. The ad then appears after a 500 ms
     * loading UI, and the reference is dropped after dismissal or a failed show, so the next
     * pacing round loads a new ad.
     */
    private fun showInterstitialAdForSpeakAndTranslate() {
        if (isNetworkConnected(mContext)) {
            (mActivity as MainActivity).setAdLoadingUi(true)
        }
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isNetworkConnected(mContext)) {
                    (mActivity as MainActivity).setAdLoadingUi(false)
                }
                // The callback is attached just before showing. The safe calls let a subscription
                // that cleared the field during the delay skip both the callback and the show.
                speakAndTranslateInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            speakAndTranslateInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            speakAndTranslateInterstitialAd = null
                        }
                    }
                speakAndTranslateInterstitialAd?.show(mActivity)
            },
            500
        )
    }

    /**
     * Records a screen-view event with a fixed screen name and class, so this screen is reported
     * under the same name every time.
     */
    private fun sendFirebaseEvents() {
        // Firebase Analytics
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val screenNameEvent = Bundle()
        screenNameEvent.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Speak And Translate Screen")
        screenNameEvent.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Speak And Translate Fragment")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenNameEvent)
    }

    /**
     * Logs a custom event with one fixed parameter. translate calls it at its start, so every
     * translation attempt is counted, whether it starts from a tap or from a speech result.
     */
    private fun sendTranslateEvent() {
        // Firebase Analytics
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val bundle = Bundle()
        bundle.putString("translate_button", "tapped")
        mFirebaseAnalytics.logEvent("translate_button_action", bundle)
    }
}
