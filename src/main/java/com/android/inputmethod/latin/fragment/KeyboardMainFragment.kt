/*
 * Runs a main menu screen: each card click opens a feature, a dialog, a store or share intent, and
 * users without a subscription may first see an interstitial ad. Subscription state is read from
 * billing preferences in onCreate and kept current by the shared-preference listener, which also
 * removes ads once the user subscribes. A native ad cycle runs on a main-looper handler: onResume
 * calls startAdsCall, which posts sendUpdatesAdsToUI, which loads an ad or retries every 10
 * seconds, and destroyAds cancels it. Interstitials are loaded, shown after a 500 ms delay, then
 * followed by navigation from the ad callbacks, gated by MainActivity.showAd and remote-config
 * switches.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.inputmethod.latin.BuildConfig
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.activity.PrivacyPolicyActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentKeyboardMainBinding
import com.android.inputmethod.latin.settings.SettingsActivity
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.getTransition
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Listens for its own card clicks and for changes in the billing preferences, so it must register
 * and unregister itself with those preferences in onCreate and onDestroy.
 */
class KeyboardMainFragment : Fragment(), View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned in onCreateView, so view code and the ad callbacks that touch it depend on the view
     * having been created first.
     */
    private lateinit var binding: FragmentKeyboardMainBinding

    /**
     * Both are set in onAttach, which the fragment lifecycle runs before onCreate, so onCreate can
     * read mActivity safely.
     */
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    /**
     * The native ad currently held; it is destroyed and set back to null before a replacement is
     * kept.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Starts from the stored billing status and is updated by onSharedPreferenceChanged, which the
     * delayed check in the manage-subscription branch relies on.
     */
    private var isSubscribed: Boolean = false

    /**
     * Dialog references are kept so that onDestroy can dismiss any that are still showing.
     */
    private var goToStoreDialog: AlertDialog? = null
    private var checkingSubscriptionAlert: AlertDialog? = null
    private var aboutUsDialog: AlertDialog? = null
    /**
     * Remote-config switches read once in onCreate; later changes to the remote values do not
     * affect this instance.
     */
    private var isNativeEnabled = false
    private var isSettingsScreenInterstitialEnabled = false
    private var isTranslatorScreenInterstitialEnabled = false
    /**
     * Each is filled by its load callback and cleared again when the ad is dismissed, fails to
     * show or fails to load.
     */
    private var settingsInterstitialAd: InterstitialAd? = null
    private var speakAndTranslateInterstitialAd: InterstitialAd? = null

    /**
     * One shared handler for the native ad cycle, so removeCallbacks on it reliably cancels the
     * pending sendUpdatesAdsToUI run.
     */
    private val adsHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing billing handler or missing preferences both count as not subscribed.
        isSubscribed = (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false
        isNativeEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean(
                "finalScreen_Native"
            )

        isSettingsScreenInterstitialEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean(
                "settingScreen_int"
            )

        isTranslatorScreenInterstitialEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean(
                "SATFinalScreen_int"
            )

        // The same transition is used for entering and leaving this screen.
        enterTransition = getTransition()
        exitTransition = getTransition()

        (mActivity.application as MainApplication).billingHandler
            ?.subscriptionPreferences?.sharedPreferences
            ?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKeyboardMainBinding.inflate(inflater)
        // Ties binding observers to the view lifecycle rather than the fragment, which outlives
        // its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()

        // Subscribers and users with the native switch off get the ad area hidden at once;
        // otherwise only the shimmer placeholder is set up here and the actual load starts in
        // onResume.
        if (!isSubscribed && isNativeEnabled)
            initializeNativeAd()
        else
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)

        (mActivity as MainActivity).getKeyboardPreferences().firstRun = false
        (mActivity as MainActivity).getKeyboardPreferences().firstFlow = false

        // All cards share one listener, and onClick tells them apart by view id.
        binding.mcvSpeakAndTranslate.setOnClickListener(this)
        binding.mcvSettings.setOnClickListener(this)
        binding.mcvPrivacyPolicy.setOnClickListener(this)
        binding.mcvStore.setOnClickListener(this)
        binding.mcvManageSubscription.setOnClickListener(this)
        binding.mcvShareApp.setOnClickListener(this)
        binding.mcvAboutUs.setOnClickListener(this)
        binding.mcGdprConsent.setOnClickListener(this)

        // The consent card is visible only when the consent form reports that consent is required.
        if ((mActivity.application as MainApplication).getGDPRConsentFormInstance(mActivity).isConsentRequired)
            binding.mcGdprConsent.visibility = View.VISIBLE
        else
            binding.mcGdprConsent.visibility = View.GONE
    }

    private fun initializeView() {
        (activity as MainActivity).supportActionBar?.title = getString(R.string.all_set)
    }

    /**
     * Builds a fresh non-cancelable loading dialog each call, replacing the previous reference, so
     * the user cannot close it before the delayed check dismisses it.
     */
    private fun initializeCheckingSubscriptionDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(mContext)
        val loadingDialogView = layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        loadingDialogView.findViewById<MaterialTextView>(R.id.tv_action).text =
            getString(R.string.checking_subscription)
        dialogBuilder.setView(loadingDialogView)
        dialogBuilder.setCancelable(false)
        checkingSubscriptionAlert = dialogBuilder.create()
    }

    /**
     * Reacts only to the is_subscribed key; a switch to true also stops the ad cycle and hides the
     * ad area, while a switch to false only updates the flag.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "is_subscribed") {
            if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            } else
                isSubscribed = false
        }
    }

    /**
     * Subscribers always go straight to the target. For others, MainActivity.showAd acts as a
     * toggle: after an interstitial it is false, so the next speak-and-translate or settings tap
     * skips the ad, and most other actions set it back to true so a later tap may show one.
     */
    override fun onClick(view: View) {
        // Marks that the user did something on this screen, before any branch runs.
        if (activity != null)
            (activity as MainActivity).isActionPerformed = true
        when (view.id) {

            R.id.mcv_speak_and_translate -> {
                if (!isSubscribed) {
                    // Example: showAd is true and the switch is on, so the ad is loaded and
                    // navigation waits for its callbacks; if showAd is false, the screen opens now
                    // and showAd becomes true for the next tap.
                    if (MainActivity.showAd && isTranslatorScreenInterstitialEnabled)
                        loadSpeakAndTranslateInterstitialAd()
                    else {
                        openSpeakAndTranslate()
                        MainActivity.showAd = true
                    }
                } else
                    openSpeakAndTranslate()
            }

            R.id.mcv_settings -> {
                if (!isSubscribed) {
                    // Unlike the speak-and-translate branch, showAd is set back to true inside
                    // moveToSettings rather than here.
                    if (MainActivity.showAd && isSettingsScreenInterstitialEnabled)
                        loadSettingsInterstitialAd()
                    else
                        moveToSettings()
                }else
                    moveToSettings()
            }

            R.id.mcv_privacy_policy -> {
                if (!isSubscribed)
                    MainActivity.showAd = true
                // The privacy policy screen opens only when a network is available; offline users
                // get a short toast instead.
                if (isNetworkConnected(mContext))
                    startActivity(Intent(mContext, PrivacyPolicyActivity::class.java))
                else
                    Toast.makeText(
                        mContext,
                        "Please connect to an internet network before continuing...",
                        Toast.LENGTH_SHORT
                    )
                        .show()
            }

            R.id.mcv_store -> {
                if (!isSubscribed)
                    MainActivity.showAd = true
                // A new dialog is inflated for each tap, and goToStoreDialog always points at the
                // latest one.
                val dialogBuilder = MaterialAlertDialogBuilder(mContext)
                val goToStoreDialogView = layoutInflater.inflate(R.layout.layout_go_to_store, null)
                dialogBuilder.setView(goToStoreDialogView)
                val continueButton = goToStoreDialogView.findViewById<MaterialButton>(R.id.mb_continue)
                val dismissButton = goToStoreDialogView.findViewById<MaterialButton>(R.id.mb_dismiss)
                goToStoreDialog = dialogBuilder.create()
                goToStoreDialog?.show()

                // Continue opens a store search through the market scheme and then closes the
                // dialog.
                continueButton.setOnClickListener {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample Developer")
                        )
                    )
                    goToStoreDialog?.dismiss()
                }
                dismissButton.setOnClickListener { goToStoreDialog?.dismiss() }
            }

            R.id.mcv_manage_subscription -> {
                // Starts a subscription query, shows the blocking dialog, and after 2000 ms reads
                // isSubscribed, which by then may have been updated through
                // onSharedPreferenceChanged if the query changed the stored status.
                if (isNetworkConnected(mContext)) {
                    (mActivity.application as MainApplication).billingHandler?.queryActiveSubscriptions()
                    initializeCheckingSubscriptionDialog()
                    checkingSubscriptionAlert?.show()
                    // Give the subscription query time to update the status before deciding
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Once the screen is gone (left or rotated), there is nothing to update.
                        if (!isAdded) return@postDelayed
                        checkingSubscriptionAlert?.dismiss()
                        // With no active subscription a snackbar offers to subscribe through
                        // MainActivity; otherwise the store's subscription management page opens
                        // for this package.
                        if (!isSubscribed) {
                            Snackbar.make(
                                requireView(),
                                "There is no active subscription",
                                Snackbar.LENGTH_SHORT
                            )
                                .setAction(getString(R.string.subscribe)) {
                                    (mActivity as MainActivity).showRemoveAdsAlert()
                                }
                                .show()
                        } else {
                            startActivity(
                                Intent(Intent.ACTION_VIEW).setData(
                                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=bangla_keyboard_subscription&package=${mContext.packageName}")
                                )
                            )
                        }
                    }, 2000)
                } else
                    Toast.makeText(
                        mContext,
                        "Please connect to an internet network before continuing...",
                        Toast.LENGTH_SHORT
                    )
                        .show()
            }

            // Sharing does not depend on subscription; only the ad toggle is reset for
            // non-subscribers.
            R.id.mcv_share_app -> {
                if (!isSubscribed)
                    MainActivity.showAd = true
                shareApp()
            }

            R.id.mcv_about_us -> {
                if (!isSubscribed)
                    MainActivity.showAd = true
                aboutUs()
            }

            // The consent form instance is rebuilt before use, and the form is requested only when
            // the gdpr_dialogue remote switch is on.
            R.id.mc_gdpr_consent -> {
                if (!isSubscribed)
                    MainActivity.showAd = true
                (mActivity.application as MainApplication).initGDPRConsentFormInstance()
                if ((mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("gdpr_dialogue")) {
                    (mActivity.application as MainApplication).getGDPRConsentFormInstance(mActivity).requestConsentForm(true, mActivity)
                }
            }
        }
    }

    /**
     * Starts settings first and then resets the ad toggle for non-subscribers, so the next
     * settings tap may show an interstitial again.
     */
    private fun moveToSettings() {
        startActivity(Intent(mContext, SettingsActivity::class.java))
        if (!isSubscribed)
            MainActivity.showAd = true
    }

    /**
     * Passes from_menu as true to the destination and logs the analytics event after navigation;
     * it is also reached from the interstitial callbacks.
     */
    internal fun openSpeakAndTranslate() {
        val bundle = bundleOf("from_menu" to true)
        findNavController().navigate(
            R.id.action_keyboard_main_fragment_to_speak_and_translate_fragment,
            bundle
        )
        FirebaseAnalytics.getInstance(requireContext()).logEvent(EVENT_LOG, bundleOf("event_status" to TRACE_LOG))
    }

    private fun aboutUs() {
        val dialogBuilder = MaterialAlertDialogBuilder(mContext)
        val aboutUsDialogView = layoutInflater.inflate(R.layout.layout_about_us_dialog, null)
        dialogBuilder.setView(aboutUsDialogView)
        val versionTextView = aboutUsDialogView.findViewById<MaterialTextView>(R.id.tv_version)
        val dismissButton = aboutUsDialogView.findViewById<MaterialButton>(R.id.mb_dismiss)
        // Local to this dialog, so the tap count starts at zero each time the about dialog opens.
        var clickCount = 0
        aboutUsDialog = dialogBuilder.create()

        versionTextView.text = "Version: 4.7.6"

        aboutUsDialog?.show()

        versionTextView.setOnClickListener {
            // Counts taps on the version line: taps one to three raise clickCount to 3, and the
            // fourth tap resets it to 0 and shows the build's version code in a toast.
            if (clickCount < 3){
                clickCount++
            }else {
                clickCount = 0
                Toast.makeText(context, BuildConfig.VERSION_CODE.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        // Only this button closes the dialog explicitly; onDestroy closes it if it is still
        // showing.
        dismissButton.setOnClickListener { aboutUsDialog?.dismiss() }
    }

    private fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // The store link is appended directly after the share message text, with no separator
        // added here.
        val shareBody: String =
            resources.getString(R.string.share_message) + "https://play.google.com/store/apps/details?id=" + mContext.packageName
        val shareSubject: String = resources.getString(R.string.bangla_translator_keyboard)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Wraps the send intent in a chooser so the user picks the target app each time.
        startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    /**
     * Runs every time the screen resumes, so returning from settings or another app restarts the
     * native ad cycle.
     */
    override fun onResume() {
        super.onResume()
            if (!isSubscribed && isNativeEnabled)
                startAdsCall()
    }

    /**
     * Unregisters the preference listener, stops the native ad cycle only when it could have
     * started, and closes dialogs that are still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler
            ?.subscriptionPreferences?.sharedPreferences
            ?.unregisterOnSharedPreferenceChangeListener(this)

        if (!isSubscribed && isNativeEnabled)
            destroyAds()

        if (goToStoreDialog != null && goToStoreDialog!!.isShowing)
            goToStoreDialog!!.dismiss()

        if (aboutUsDialog != null && aboutUsDialog!!.isShowing)
            aboutUsDialog!!.dismiss()
    }


    /**
     * The cast means this fragment can only be attached to MainActivity; any other host fails
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as MainActivity
    }

    /**
     * Online with no ad held shows the shimmer placeholder; online with an ad held destroys it,
     * which also cancels the pending refresh; offline hides both the shimmer and the ad container.
     */
    private fun initializeNativeAd() {
        if (isNetworkConnected(mContext)) {
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
            } else
                destroyAds()
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
        }
    }

    /**
     * Kept as one field so the same Runnable instance can be both posted and removed from
     * adsHandler.
     */
    private val sendUpdatesAdsToUI = Runnable {
        updateUIAds()
    }

    /**
     * When visible and online, any held ad is destroyed and a new one is requested; in every other
     * case the same runnable is posted again after 10 seconds. A load request does not reschedule
     * the runnable, so retries happen only while hidden or offline.
     */
    private fun updateUIAds() {
        if (isVisible) {
            if (isNetworkConnected(mContext)) {
                if (nativeAd != null)
                    destroyAds()
                loadMainNativeAd()
            } else {
                // Removing before posting keeps at most one pending run on the handler.
                adsHandler.removeCallbacks(sendUpdatesAdsToUI)
                adsHandler.postDelayed(sendUpdatesAdsToUI, 10000) // 10 sec
            }
        } else {
            adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            adsHandler.postDelayed(sendUpdatesAdsToUI, 10000) // 10 sec
        }
    }


    /**
     * Sets the placeholder state by network status, then posts sendUpdatesAdsToUI with no delay,
     * so updateUIAds runs on a later pass of the main loop after any earlier pending run is
     * removed.
     */
    private fun startAdsCall() {
        if (isNetworkConnected(mContext)) {
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
            } else
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            // Offline, the divider is hidden as well, which initializeNativeAd does not do.
            binding.vDivider.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0) // 0 sec
    }

    /**
     * Clears the held ad and also cancels any pending refresh, so calling it stops the native ad
     * cycle until startAdsCall posts again.
     */
    private fun destroyAds() {
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    /**
     * The loaded ad replaces any held one, the shimmer gives way to the ad container, and the ad
     * view is filled only while the fragment is visible; a failure logs the error and hides the
     * divider and shimmer.
     */
    private fun loadMainNativeAd() {
        val adLoader = AdLoader.Builder(mContext, getString(R.string.admob_native))
            .forNativeAd { nativeAd ->
                this.nativeAd?.destroy()
                this.nativeAd = nativeAd
                binding.llNativeAd.slNativeAd.hideShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                // The ad is kept even when not visible, so startAdsCall can show its container on
                // a later resume.
                if (isVisible) {
                    inflateNativeAdView(
                        mContext,
                        this@KeyboardMainFragment.nativeAd!!,
                        binding.llNativeAd.adView
                    )
                }
            }
            .withNativeAdOptions(setNativeAdsOption())
            .withAdListener(object : AdListener() {
                // On failure nothing schedules a retry here; the next attempt comes from a later
                // startAdsCall or onResume.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(LOG_TAG, loadAdError.toString())
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                }
            })
            .build()

        // Load the Native Ad
        if (!adLoader.isLoading) {
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }


    /**
     * The 500 ms delay comes before the loading UI is hidden and the ad is shown. The target
     * screen opens only from the dismiss or fail-to-show callbacks, so navigation always follows
     * the ad. Once this screen is gone, the ad is not shown.
     */
    private fun showInterstitialAdForSpeakAndTranslate() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isNetworkConnected(mContext))
                (mActivity as MainActivity).setAdLoadingUi(false)
            // The loading UI is cleared before this check, so it does not stay up even when the
            // screen is already gone.
            if (!isAdded) return@postDelayed
            speakAndTranslateInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    speakAndTranslateInterstitialAd = null
                    openSpeakAndTranslate()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    speakAndTranslateInterstitialAd = null
                    openSpeakAndTranslate()
                }
            }
            speakAndTranslateInterstitialAd?.show(mActivity)
            // Reset right after show is called, so the next tap on either ad-gated card skips the
            // interstitial.
            MainActivity.showAd = false
        }, 500)
    }

    /**
     * The loading UI is shown only when online, and every exit path below clears it under the same
     * check. A load failure goes straight to the screen, unless this screen is gone by then.
     */
    private fun loadSpeakAndTranslateInterstitialAd() {
        if (isNetworkConnected(mContext))
            (mActivity as MainActivity).setAdLoadingUi(true)
        val interstitialAdRequest =
            AdRequest.Builder().build()
        InterstitialAd.load(
            mContext,
            getString(R.string.admob_interstitial_speak_and_translate),
            interstitialAdRequest,
            object : InterstitialAdLoadCallback() {
                // Showing is handed to the delayed method, which also clears the loading UI.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    speakAndTranslateInterstitialAd = interstitialAd
                    showInterstitialAdForSpeakAndTranslate()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (isNetworkConnected(mContext))
                        (mActivity as MainActivity).setAdLoadingUi(false)
                    speakAndTranslateInterstitialAd = null
                    if (!isAdded) return
                    openSpeakAndTranslate()
                }
            })
    }

    /**
     * Works like the speak-and-translate loader but opens SettingsActivity on failure; the
     * load-failure path opens settings directly without resetting MainActivity.showAd, unlike
     * moveToSettings.
     */
    private fun loadSettingsInterstitialAd() {
        if (isNetworkConnected(mContext))
            (mActivity as MainActivity).setAdLoadingUi(true)
        val interstitialAdRequest =
            AdRequest.Builder().build()
        InterstitialAd.load(
            mContext,
            getString(R.string.admob_interstitial_settings),
            interstitialAdRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    settingsInterstitialAd = interstitialAd
                    showInterstitialAdForSettings()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (isNetworkConnected(mContext))
                        (mActivity as MainActivity).setAdLoadingUi(false)
                    settingsInterstitialAd = null
                    if (!isAdded) return
                    startActivity(Intent(mContext, SettingsActivity::class.java))
                }
            })
    }

    /**
     * Waits 500 ms, clears the loading UI when online, then shows the settings interstitial only
     * if this screen is still added; settings opens from the dismiss or fail-to-show callback, and
     * showAd is set to false once show is called.
     */
    private fun showInterstitialAdForSettings() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isNetworkConnected(mContext))
                (mActivity as MainActivity).setAdLoadingUi(false)
            if (!isAdded) return@postDelayed
            settingsInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    settingsInterstitialAd = null
                    startActivity(Intent(mContext, SettingsActivity::class.java))
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    settingsInterstitialAd = null
                    startActivity(Intent(mContext, SettingsActivity::class.java))
                }
            }
            settingsInterstitialAd?.show(mActivity)
            MainActivity.showAd = false
        }, 500)
    }

    /**
     * LOG_TAG is public and used for native ad errors; the two private values are the analytics
     * event name and its event_status parameter value.
     */
    companion object {
        const val LOG_TAG = "KeyboardMainFragment"
        private const val EVENT_LOG = "main_screen_to_speak_and_translate"
        private const val TRACE_LOG = "from_main_screen"
    }

}
