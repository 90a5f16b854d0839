/*
 * Hosts the setup and keyboard screens in a navigation graph, sends the user to the enable,
 * selection or speak-and-translate screen based on input method state, and drives interstitial
 * ads, the exit and rating dialog, and the subscription dialog. onCreate reads the subscription
 * state and Remote Config flags, and onPostCreate routes through setScreen once onCreate has
 * finished. Fragments use load, get and set-to-null method groups, each of which only fills or
 * clears one nullable ad field. A listener on the subscription preferences updates isSubscribed at
 * runtime and drops the cached ads. The back callback picks between an exit interstitial, the exit
 * dialog and popping the back stack, depending on the current destination.
 */
package com.android.inputmethod.latin.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.Navigation
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.ActivityMainBinding
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.isInputMethodEnabled
import com.android.inputmethod.latin.util.isInputMethodSelected
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

/**
 * Also serves as the click listener for the remove-ads button and as the listener on the
 * subscription preferences, which is registered in onCreate and unregistered in onDestroy.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding: ActivityMainBinding

    /**
     * Each interstitial field is set only by its own load callback. It is cleared by a load
     * failure, by its set-to-null method or when a subscription turns on, and its getter returns
     * null until a load succeeds.
     */
    private var enableScreenInterstitial: InterstitialAd? = null
    private var selectionScreenInterstitial: InterstitialAd? = null
    private var translatorScreenInterstitial: InterstitialAd? = null
    private var themeScreenInterstitial: InterstitialAd? = null
    private var soundAndVibrationSettingsScreenInterstitial: InterstitialAd? = null
    private var mainScreenInterstitial: InterstitialAd? = null
    private var exitInterstitialAd: InterstitialAd? = null
    /**
     * Read from the from_keyboard extra in onCreate. When true, the launch interstitial can run,
     * setScreen skips its delayed remove-ads dialog, and the ad callbacks open that dialog
     * instead.
     */
    var isFromKeyboard = false
    /**
     * Only read by the back callback: when true, back on the speak-and-translate screen pops the
     * back stack instead of opening the exit dialog.
     */
    var isFromFinalScreen = false
    private var keyboardPreferences: KeyboardPreferences? = null
    /**
     * Starts true and becomes false once the exit interstitial is shown, so later back presses on
     * the main keyboard screen go straight to the exit dialog.
     */
    var isActionPerformed = true
    private var rateUsDialog: AlertDialog? = null
    private var removeAdsDialog: AlertDialog? = null
    /**
     * Gates the remove-ads button, the launch interstitial, the delayed remove-ads dialog in
     * setScreen and the exit interstitial. The per-screen load methods do not check it.
     */
    private var isSubscribed = false
    private var isThemeScreenInterstitialEnabled = true
    private var isExitInterstitialEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.md_theme_light_surfaceVariant)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // The Elvis operator treats a missing billing handler or missing subscription preferences
        // as not subscribed.
        isSubscribed =
            (application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus
                ?: false
        isThemeScreenInterstitialEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("selectTheme_int")
        // Used only inside onCreate to decide whether the launch interstitial is scheduled. The
        // exit flag read next is kept in a field for the back callback.
        val isSpeakAndTranslateScreenInterstitialEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean(
                "SATKeyboard_int"
            )
        isExitInterstitialEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean(
                "exitDialogue_int"
            )

        setContentView(binding.root)

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The handler keeps the InputMethodManager and passes it to isThisImeEnabled on every
        // poll. Polling does not start here.
        mHandler = SettingsPoolingHandler(this, imm)
        keyboardPreferences = KeyboardPreferences(this)
        isFromKeyboard = intent.getBooleanExtra("from_keyboard", false)
        // Runs only for an unsubscribed user who arrives from the keyboard while the flag is on.
        // Clearing the shared app-open flag keeps that ad off while this interstitial is pending,
        // and the ad callbacks set it back to true. The load starts one second after creation, and
        // the remove-ads button stays hidden until the ad shows or fails.
        if (!isSubscribed && isFromKeyboard && isSpeakAndTranslateScreenInterstitialEnabled) {
            if (MainApplication.shouldShowAppOpenAd) MainApplication.shouldShowAppOpenAd = false

            Handler(mainLooper).postDelayed({ loadAndShowSpeakAndTranslateInterstitialAd() }, 1000L)
            binding.ibRemoveAds.visibility = View.GONE
        }
        initializeView()
        // initializeView must run first: it installs the toolbar and may hide the button this
        // listener is attached to.
        binding.ibRemoveAds.setOnClickListener(this)
        (application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(
            this
        )



        // Registered with this activity as the lifecycle owner, so the callback handles back
        // presses only while the activity is started, in place of the default behaviour.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // On the main keyboard screen, an unsubscribed user gets the exit interstitial only
            // while isActionPerformed, the shared showAd flag and the exit Remote Config flag are
            // all true. For example, after one exit ad is shown, the first two are false, so the
            // next back press opens exitAlert directly. Subscribed users always get exitAlert
            // here.
            if (Navigation.findNavController(binding.navHostFragment).currentDestination?.id == R.id.main_keyboard_fragment) {
                if (!isSubscribed) {
                    if (isActionPerformed && showAd && isExitInterstitialEnabled) {
                        loadExitInterstitialAd()
                    } else {
                        exitAlert()
                    }
                } else {
                    exitAlert()
                }
            } else if (Navigation.findNavController(binding.navHostFragment).currentDestination?.id == R.id.speak_and_translate_fragment) {
                // During the walkthrough or on first run, back does nothing on this screen.
                // Otherwise, back opens the exit dialog when the input method is selected and the
                // user did not come from the final screen; in every other case it pops.
                if (keyboardPreferences?.showWalkThrough!! || keyboardPreferences?.firstRun!!) {
                    // Do nothing
                } else if (isInputMethodSelected(this@MainActivity) && !isFromFinalScreen) {
                    exitAlert()
                } else {
                    Navigation.findNavController(binding.navHostFragment).popBackStack()
                }
            } else if (Navigation.findNavController(binding.navHostFragment).currentDestination?.id == R.id.keyboard_selection_fragment) {
                // After first run, back on the selection screen opens the exit dialog if the input
                // method is already enabled and pops otherwise. On first run it always pops.
                if (!keyboardPreferences?.firstRun!!) {
                    if (isInputMethodEnabled(this@MainActivity)) {
                        exitAlert()
                    } else {
                        Navigation.findNavController(binding.navHostFragment).popBackStack()
                    }
                } else {
                    Navigation.findNavController(binding.navHostFragment).popBackStack()
                }
            } else if (Navigation.findNavController(binding.navHostFragment).currentDestination?.id == R.id.keyboard_enable_fragment) {
                // Back on the enable screen never pops; it always opens the exit dialog.
                exitAlert()
            } else {
                // Any other destination uses plain back-stack popping.
                Navigation.findNavController(binding.navHostFragment).popBackStack()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Routing waits until onCreate has completed and the content view with the nav host is in
        // place. On first run no routing happens, so the graph's start destination stays; a
        // recreated activity keeps the back stack it restored.
        if (savedInstanceState == null && !keyboardPreferences?.firstRun!!) setScreen()
    }

    private fun initializeView() {
        setSupportActionBar(binding.mbAppBar)
        // Subscribed users never see the remove-ads button. The launch-ad path in onCreate may
        // also have hidden it already.
        if (isSubscribed) {
            binding.ibRemoveAds.visibility = View.GONE
        }
    }

    /**
     * Routes by input method state in a fixed order. If the method is not enabled, the user goes
     * to the enable screen; if it is enabled but not selected, to the selection screen; otherwise
     * to the speak-and-translate screen. An unsubscribed user who did not come from the keyboard
     * also gets the remove-ads dialog posted one second later. Keyboard arrivals get that dialog
     * from the launch-ad callbacks instead.
     */
    private fun setScreen() {
        if (!isSubscribed && !isFromKeyboard) {
            Handler(mainLooper).postDelayed({
                // If activity is destroyed, do not execute the code inside.
                if (isDestroyed) return@postDelayed

                showRemoveAdsAlert()
            }, 1000)
        }
        if (!isInputMethodEnabled(this)) {
            Navigation.findNavController(binding.navHostFragment)
                .navigate(R.id.keyboard_enable_fragment)
        } else if (!isInputMethodSelected(this)) {
            Navigation.findNavController(binding.navHostFragment)
                .navigate(R.id.keyboard_selection_fragment)
        } else {
            Navigation.findNavController(binding.navHostFragment)
                .navigate(R.id.speak_and_translate_fragment)
        }
    }

    /**
     * If this is called before onCreate has set the field, it returns a new KeyboardPreferences
     * that is not stored, so each such call builds another instance.
     */
    fun getKeyboardPreferences(): KeyboardPreferences {
        return keyboardPreferences ?: KeyboardPreferences(this)
    }

    /**
     * Reacts only to the is_subscribed key. The local isSubscribed hides the field, so the field
     * is written through this. Turning the key on hides the button and drops all seven cached
     * interstitials, so their getters return null. Turning it off restores the flag and the button
     * but reloads nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "is_subscribed") {
            val isSubscribed = sharedPreferences!!.getBoolean(key, false)
            if (isSubscribed) {
                this.isSubscribed = true
                binding.ibRemoveAds.visibility = View.GONE
                enableScreenInterstitial = null
                selectionScreenInterstitial = null
                translatorScreenInterstitial = null
                themeScreenInterstitial = null
                soundAndVibrationSettingsScreenInterstitial = null
                mainScreenInterstitial = null
                exitInterstitialAd = null
                Toast.makeText(this, "Subscription Successful", Toast.LENGTH_SHORT).show()
            } else {
                this.isSubscribed = false
                binding.ibRemoveAds.visibility = View.VISIBLE
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button reuses the destination-based back logic. Returning false reports
        // the item as not consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    // setup ime methods
    class SettingsPoolingHandler(
        ownerInstance: MainActivity, private val mImmInHandler: InputMethodManager
    ) : LeakGuardHandlerWrapper<MainActivity>(ownerInstance) {
        companion object {
            /**
             * Polling period in milliseconds: one check every 200 ms, about five per second.
             */
            private const val IME_SETTINGS_POLLING_INTERVAL = 200L
            private const val MSG_POLLING_IME_SETTINGS = 0
        }

        /**
         * Each message checks whether this input method is enabled. If it is, the handler brings
         * MainActivity to the front and stops; otherwise it queues the next check, so the loop
         * runs until the method is enabled, polling is cancelled or getOwnerInstance returns null.
         */
        override fun handleMessage(message: Message) {
            val mainActivity = getOwnerInstance() ?: return
            when (message.what) {
                MSG_POLLING_IME_SETTINGS -> {
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                            mainActivity,
                            mImmInHandler
                        )
                    ) {
                        mainActivity.invokeSetupWizardOfThisIme()
                        return
                    }
                    startPollingImeSettings()
                }
            }
        }

        /**
         * Queues a single check, and handleMessage keeps the loop going from there. Calling this
         * twice queues two messages, which then run as two interleaved loops until cancelled.
         */
        fun startPollingImeSettings() {
            sendMessageDelayed(
                obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL
            )
        }

        /**
         * Removes every pending poll message. This ends all loops, because a check only requeues
         * itself when it runs.
         */
        fun cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS)
        }
    }

    /**
     * Assigned in onCreate. Polling is started and cancelled only through this reference; this
     * class never starts it itself.
     */
    var mHandler: SettingsPoolingHandler? = null

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities above
     * it cleared and receives this intent instead of a new instance being created. The intent has
     * no from_keyboard extra.
     */
    fun invokeSetupWizardOfThisIme() {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Lets callers toggle the same loading overlay that the launch and exit ad loads use.
     */
    fun setAdLoadingUi(shouldLoad: Boolean) {
        if (shouldLoad) binding.rlAdLoading.visibility = View.VISIBLE
        else binding.rlAdLoading.visibility = View.GONE
    }

    // Set the rating action
    internal fun exitAlert() {
        // Builds a new dialog on each call and keeps it in rateUsDialog so onDestroy can dismiss
        // it.
        val builder = MaterialAlertDialogBuilder(this)
        val layout =
            View.inflate(this, R.layout.layout_custom_exit_dialog, null)
        builder.setView(layout)

        val tvFeedbackPrompt = layout.findViewById<TextView>(R.id.feedback_prompt)
        val mbExit = layout.findViewById<MaterialButton>(R.id.mb_exit)
        val mbFeedback = layout.findViewById<MaterialButton>(R.id.mb_feedback)
        val mbContinue = layout.findViewById<MaterialButton>(R.id.mb_continue)
        val rbAppRating = layout.findViewById<RatingBar>(R.id.rb_app_rating)
        rbAppRating.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser && (rating >= 5)) {
                    tvFeedbackPrompt.visibility = View.VISIBLE
                    mbFeedback.visibility = View.GONE
                    mbContinue.visibility = View.VISIBLE
                } else {
                    tvFeedbackPrompt.visibility = View.GONE
                    mbFeedback.visibility = View.VISIBLE
                    mbContinue.visibility = View.GONE
                }
            }

        // The dialog is shown before the button listeners are attached. No click can be dispatched
        // until this method returns on the main thread, so the listeners are in place in time.
        rateUsDialog = builder.create()

        rateUsDialog?.show()

        mbExit.setOnClickListener {
            rateUsDialog?.dismiss()
            // Dismissing before finish leaves no showing dialog attached to the closing activity.
            finish()
        }

        mbFeedback.setOnClickListener {
            sendFeedback()
            rateUsDialog?.dismiss()
        }

        mbContinue.setOnClickListener {
            // Opens the store listing through the market scheme for this app's own package name.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()
                )
            )
            rateUsDialog?.dismiss()
        }
    }

    // Send feedback
    private fun sendFeedback() {
        // The address and the encoded subject go into the mailto URI, and the same values are also
        // added as extras. ACTION_SENDTO with mailto data targets email apps. If none is
        // installed, startActivity throws, and the catch turns that into a toast.
        val text = "mailto:" + "feedback@studio.example" +
                "?subject=" + "Feedback for Bangla Translator Keyboard".encode()
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_EMAIL, "feedback@studio.example")
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Bangla Translator Keyboard")
        intent.data = text.toUri()

        try {
            startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(this, "No email app found on your device", Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Uri.encode percent-escapes every character outside the unreserved set, so each space in the
     * subject becomes %20.
     */
    private fun String.encode(): String {
        return Uri.encode(this)
    }

    /**
     * Starts an asynchronous load whose callback later stores the ad, or null on failure. A get
     * call made before the callback fires returns the field's earlier value. The selection-screen
     * ad below follows the same steps with the same ad unit resource.
     */
    fun loadEnableScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    enableScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    enableScreenInterstitial = interstitialAd
                }
            })
    }

    fun getEnableScreenInterstitialAd(): InterstitialAd? {
        return enableScreenInterstitial
    }

    fun setEnableScreenInterstitialAdToNull() {
        enableScreenInterstitial = null
    }

    fun loadSelectionScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    selectionScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    selectionScreenInterstitial = interstitialAd
                }
            })
    }

    fun getSelectionScreenInterstitialAd(): InterstitialAd? {
        return selectionScreenInterstitial
    }

    fun setSelectionScreenInterstitialAdToNull() {
        selectionScreenInterstitial = null
    }

    /**
     * Uses the same ad unit resource as the launch interstitial, but only caches the ad for a
     * caller to show.
     */
    fun loadTranslatorScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_speak_and_translate), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    translatorScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    translatorScreenInterstitial = interstitialAd
                }
            })
    }

    fun getTranslatorScreenInterstitialAd(): InterstitialAd? {
        return translatorScreenInterstitial
    }

    fun setTranslatorScreenInterstitialAdToNull() {
        translatorScreenInterstitial = null
    }

    /**
     * The theme and sound-and-vibration loads both read the admob_interstitial_test resource and
     * otherwise follow the same steps.
     */
    fun loadThemeScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_test), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    themeScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    themeScreenInterstitial = interstitialAd
                }
            })
    }

    fun getThemeScreenInterstitialAd(): InterstitialAd? {
        return themeScreenInterstitial
    }

    fun setThemeScreenInterstitialAdToNull() {
        themeScreenInterstitial = null
    }

    fun loadSoundAndVibrationSettingsScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_test), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    soundAndVibrationSettingsScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    soundAndVibrationSettingsScreenInterstitial = interstitialAd
                }
            })
    }

    fun getSoundAndVibrationSettingsScreenInterstitialAd(): InterstitialAd? {
        return soundAndVibrationSettingsScreenInterstitial
    }

    fun setSoundAndVibrationSettingsScreenInterstitialAdToNull() {
        soundAndVibrationSettingsScreenInterstitial = null
    }

    /**
     * The main-screen ad reads the final-screen ad unit resource.
     */
    fun loadMainScreenInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_id_interstitial_final_screen), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    mainScreenInterstitial = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mainScreenInterstitial = interstitialAd
                }
            })
    }

    fun getMainScreenInterstitialAd(): InterstitialAd? {
        return mainScreenInterstitial
    }

    fun setMainScreenInterstitialAdToNull() {
        mainScreenInterstitial = null
    }

    /**
     * Shows the loading overlay while the exit ad loads. On failure the overlay is hidden and the
     * exit dialog opens; on success, showInterstitialAdAndExitAlert takes over and hides the
     * overlay after its delay. Either way the user reaches exitAlert, directly or once the ad
     * closes or fails to show.
     */
    private fun loadExitInterstitialAd() {
        binding.rlAdLoading.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_exit), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.rlAdLoading.visibility = View.GONE
                    exitInterstitialAd = null
                    exitAlert()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    exitInterstitialAd = interstitialAd
                    showInterstitialAdAndExitAlert()
                }
            })
    }

    /**
     * The checks run in order. With no network it shows a toast and stops; a dialog that is
     * already showing is dismissed so only one stays up; a missing or blank price shows a toast
     * and asks the billing handler to reconnect. Only after these does it inflate the dialog.
     */
    fun showRemoveAdsAlert() {
        // If internet not connected, show popup telling that and return;
        if (!isNetworkConnected(this)) {
            Toast.makeText(
                this,
                "Internet not connected, please retry after connecting to an internet connection",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // If the dialog is already showing, from previous instance, dismiss it
        if (removeAdsDialog?.isShowing == true) {
            removeAdsDialog?.dismiss()
        }

        // Get the subscription price from the billing service
        val price = (application as MainApplication).billingHandler?.subscriptionPrice
        // If the price details are not set, show error popup and launch reconnect instance.
        if (price.isNullOrBlank()) {
            Toast.makeText(
                this,
                "Billing service is unavailable at the moment, please try later",
                Toast.LENGTH_SHORT
            ).show()
            // Reconnect the instance again
            (application as MainApplication).billingHandler?.reconnect()
            return
        }

        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.layout_subscription_dialog, null)
        builder.setView(view)
        val ibClose = view.findViewById<ImageButton>(R.id.ib_close)
        val tvPrice = view.findViewById<MaterialTextView>(R.id.tv_subscription_price)
        val mbTermsOfService = view.findViewById<MaterialButton>(R.id.mb_terms_of_service)
        val mbPrivacyPolicy = view.findViewById<MaterialButton>(R.id.mb_privacy_policy)
        val mbHowToUnsubscribe = view.findViewById<MaterialButton>(R.id.mb_how_to_unsubscribe)
        val mbPurchase = view.findViewById<MaterialButton>(R.id.mb_subscribe)
        // The price string from the billing handler is shown exactly as received.
        tvPrice.text = price

        removeAdsDialog = builder.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        removeAdsDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        removeAdsDialog?.show()

        ibClose.setOnClickListener { removeAdsDialog?.dismiss() }

        // The terms and privacy buttons leave the dialog open behind the new screen, while the
        // unsubscribe help button dismisses it after opening the external page.
        mbTermsOfService.setOnClickListener {
            startActivity(
                Intent(this, TermsOfServiceActivity::class.java)
            )
        }
        mbPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(this, PrivacyPolicyActivity::class.java)
            )
        }

        mbHowToUnsubscribe.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.google.com/googlenews/answer/7018481?hl=en-GB&co=GENIE.Platform%3DAndroid")
                )
            )
            removeAdsDialog?.dismiss()
        }

        // The app-open flag is cleared before the purchase flow starts and set back to true 1.5 s
        // after either callback runs. In the second callback, only a code of 0 shows the
        // unavailable toast and calls reconnect, but every code restores the flag.
        mbPurchase.setOnClickListener {
            MainApplication.shouldShowAppOpenAd = false
            removeAdsDialog?.dismiss()
            (application as MainApplication).billingHandler?.launchPurchaseFlow(
                this@MainActivity,
                {
                    Handler(mainLooper).postDelayed({ MainApplication.shouldShowAppOpenAd = true }, 1500)
                    Toast.makeText(
                        this@MainActivity,
                        "The Google Play on this device does not support subscriptions",
                        Toast.LENGTH_SHORT
                    ).show()
                },
                {
                    if (it == 0) {
                        Toast.makeText(
                            this@MainActivity,
                            "Billing service is unavailable at the moment, please try later",
                            Toast.LENGTH_SHORT
                        ).show()
                        (application as MainApplication).billingHandler?.reconnect()
                    }
                    Handler(mainLooper).postDelayed({ MainApplication.shouldShowAppOpenAd = true }, 1500)
                })
        }

    }

    override fun onClick(v: View) {
        // Only the remove-ads button is handled. The isDestroyed check stops a dialog from being
        // built on a finished activity.
        when (v.id) {
            R.id.ib_remove_ads -> {
                // Show dialog to inform users about registration/subscription
                if (isDestroyed) return
                showRemoveAdsAlert()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        if (rateUsDialog != null && rateUsDialog?.isShowing == true) {
            rateUsDialog?.dismiss()
        }
        if (removeAdsDialog != null && removeAdsDialog?.isShowing == true) {
            removeAdsDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every MainActivity instance in the process.
         * Once the exit ad has been shown it stays false, and later instances skip the exit ad
         * too.
         */
        var showAd = true
    }

    /**
     * Loads the launch interstitial behind the loading overlay and shows it as soon as it arrives.
     * Load failure, dismissal and show failure each set the app-open flag back to true and lead to
     * the remove-ads dialog when isFromKeyboard is true. After a load failure, that dialog comes
     * 500 ms later, together with the remove-ads button.
     */
    private fun loadAndShowSpeakAndTranslateInterstitialAd() {
        binding.rlAdLoading.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_speak_and_translate), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.rlAdLoading.visibility = View.GONE
                    MainApplication.shouldShowAppOpenAd = true
                    if (isFromKeyboard) {
                        // Show the ads remove dialog box after 0.5 seconds
                        Handler(mainLooper).postDelayed({
                            binding.ibRemoveAds.visibility = View.VISIBLE
                            // If activity is destroyed, do not execute the code inside.
                            if (isDestroyed) return@postDelayed

                            showRemoveAdsAlert()
                        }, 500)
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    binding.rlAdLoading.visibility = View.GONE
                    // The callback is attached before show so the showed, dismissed and failed
                    // events all reach it.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            if (isDestroyed) return
                            // The remove-ads button appears as soon as the ad covers the screen,
                            // so it is already visible when the ad closes.
                            binding.ibRemoveAds.visibility = View.VISIBLE
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            MainApplication.shouldShowAppOpenAd = true
                            if (isFromKeyboard) {
                                showRemoveAdsAlert()
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            MainApplication.shouldShowAppOpenAd = true
                            if (!isDestroyed) binding.ibRemoveAds.visibility = View.VISIBLE
                            if (!isDestroyed && isFromKeyboard) {
                                showRemoveAdsAlert()
                            }
                        }
                    }
                    interstitialAd.show(this@MainActivity)
                }
            })
    }

    /**
     * After 500 ms, hides the overlay, attaches callbacks and shows the stored exit ad. Showing
     * sets isActionPerformed to false and clears the field, and showAd becomes false right after
     * show is called, so later back presses skip the exit ad. Dismissal or a show failure opens
     * the exit dialog.
     */
    private fun showInterstitialAdAndExitAlert() {
        // Show the ads exit dialog box after 0.5 seconds
        Handler(mainLooper).postDelayed({
            binding.rlAdLoading.visibility = View.GONE
            exitInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    isActionPerformed = false
                    exitInterstitialAd = null
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // When ad is dismissed, we will show the exit alert dialog.
                    exitAlert()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    exitAlert()
                }
            }
            // If not loaded, show the exit dialog.
            if (exitInterstitialAd != null) {
                exitInterstitialAd?.show(this)
                showAd = false
            } else {
                exitAlert()
            }
        }, 500)
    }
}
