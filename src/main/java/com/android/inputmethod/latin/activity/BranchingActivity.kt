/*
 * Runs the entry screen that sits in front of MainActivity. Unless the user is subscribed, it
 * loads native, interstitial and app-open ads as remote-config flags allow, and plays a looping
 * MotionLayout feature carousel while a progress bar hides the Get Started button. Subscription
 * changes reach it through a SharedPreferences listener, and refreshed config through
 * OnRemoteConfigFetchListener; both start or tear down ad flows by comparing cached flags with new
 * values. A tap may first raise a force-update or permission dialog; otherwise, after 500 ms, it
 * starts MainActivity, finishes, and shows any loaded interstitial.
 */
package com.android.inputmethod.latin.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import com.android.inputmethod.latin.BuildConfig
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.ActivityBranchingBinding
import com.android.inputmethod.latin.interfaces.OnRemoteConfigFetchListener
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.BranchingAppOpenAdManager
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isDeviceRunningMIUI11
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.setFullscreen
import com.android.inputmethod.latin.util.setNativeAdsOption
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class BranchingActivity : AppCompatActivity(), OnRemoteConfigFetchListener,
    MotionLayout.TransitionListener, View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding: ActivityBranchingBinding
    /**
     * Cached copy of the enableKB_int flag. It is overwritten only at the end of
     * onRemoteConfigFetchListener, so during a fetch it still holds the old value to compare
     * against.
     */
    private var isInterstitialEnabled: Boolean = false
    /**
     * The loaded interstitial, kept until it is shown, fails to show, or is dropped when the user
     * subscribes or the flag is turned off. Null means Get Started navigates without an ad.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Assigned in showGetStartedButton at the end of onCreate. It holds the reveal timer that an
     * interstitial load can cut short.
     */
    private lateinit var interstitialLoadingHandler: Handler
    private var nativeAd: NativeAd? = null
    /**
     * Carries sendUpdatesAdsToUI, the native-ad load and its offline retries.
     */
    private lateinit var adsHandler: Handler
    /**
     * Carries appOpenLoadRunnable, which both subscription changes and config changes post or
     * cancel.
     */
    private lateinit var appOpenHandler: Handler
    /**
     * Starts from the stored subscription status. It is false when the billing handler or its
     * preferences are missing, and is updated later only by onSharedPreferenceChanged.
     */
    private var isSubscribed: Boolean = false
    private var isNativeEnabled: Boolean = false
    private var isAppOpenAdEnabled: Boolean = false
    private var branchingAppOpenAdManager: BranchingAppOpenAdManager? = null
    private var drawOnOtherAppsPermissionAlert: AlertDialog? = null
    /**
     * Set to true when the reveal timer is posted and to false when toggleGetStartedButton runs.
     */
    private var isToggleTaskActive = false
    private lateinit var preferences: KeyboardPreferences
    /**
     * Together with updatedAppVersion and BuildConfig.VERSION_CODE, decides whether Get Started
     * opens the force-update dialog instead of navigating.
     */
    private var shouldShowForceUpdate = true
    /**
     * Narrowed from a config Long with toInt, which keeps only the low 32 bits, so a value above
     * Int.MAX_VALUE wraps.
     */
    private var updatedAppVersion = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the pop-up flag that onClick and the permission dialog read and write.
        preferences = KeyboardPreferences(this)

        adsHandler = Handler(mainLooper)
        appOpenHandler = Handler(mainLooper)

        (application as MainApplication).billingHandler?.queryActiveSubscriptions()
        (application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(
            this
        )
        (application as MainApplication).initGDPRConsentFormInstance()
        (application as MainApplication).setOnRemoteConfigFetchListener(this)
        // Read from stored preferences right after the async subscription query is started; a
        // changed result arrives later through onSharedPreferenceChanged.
        isSubscribed =
            (application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus
                ?: false
        // These flags come from whatever values remote config holds right now. Fresh values arrive
        // later through onRemoteConfigFetchListener, which compares them against these.
        isNativeEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("splash_Native")
        isInterstitialEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("enableKB_int")
        isAppOpenAdEnabled =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("splash_appOpen")
        shouldShowForceUpdate =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("forceUpdateEnable")
        updatedAppVersion =
            (application as MainApplication).firebaseRemoteConfig.getLong("forceUpdateVersion")
                .toInt()

        setFullscreen(window)

        binding = ActivityBranchingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every ad path is skipped for subscribers, and the native ad area is hidden at once.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                // This only prepares the shimmer placeholder. The first actual load is queued by
                // startAdsCall from onResume, which runs after onCreate.
                initializeNativeAd()
            } else {
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            }
            if (isInterstitialEnabled) {
                loadInterstitialAd()
            }
            if (isAppOpenAdEnabled) {
                branchingAppOpenAdManager = BranchingAppOpenAdManager(this@BranchingActivity)
                // The app-open ad is shown 4500 ms later, giving BranchingAppOpenAdManager time to
                // load one.
                appOpenHandler.postDelayed(
                    appOpenLoadRunnable,
                    APP_OPEN_ADD_TIME_OUT.toLong()
                )
            }
        } else
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)

        // The listener is registered before the carousel starts so the dot indicators track every
        // transition.
        binding.mlAppFeatures.setTransitionListener(this)
        if (!isSubscribed) {
            // Subscribers skip the carousel entirely and its view is removed from the layout.
            runFeatureAnimation()
        } else
            binding.mlAppFeatures.visibility = View.GONE

        binding.mbGetStarted.setOnClickListener(this)
        // This always runs, so the button appears after the timeout even when no interstitial
        // loads.
        showGetStartedButton()
    }

    /**
     * After 1500 ms, plays whichever transition the MotionLayout starts with.
     * onTransitionCompleted then chains the following ones.
     */
    private fun runFeatureAnimation() {
        Handler(mainLooper).postDelayed({
            binding.mlAppFeatures.transitionToEnd()
        }, 1500L)
    }

    /**
     * Shown at most once: the grant button records the pop-up flag, so later taps on Get Started
     * go straight to showInterstitialAdAndMoveToNext. The grant handler itself does not navigate.
     */
    private fun showDrawOnOtherAppsPermissionDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        val customLayout =
            layoutInflater.inflate(R.layout.layout_display_pop_in_background_permission_dialog, null)
        dialogBuilder.setView(customLayout)
        val mbGrant = customLayout.findViewById<MaterialButton>(R.id.mb_grant)
        drawOnOtherAppsPermissionAlert = dialogBuilder.create()
        drawOnOtherAppsPermissionAlert?.show()
        mbGrant.setOnClickListener {
            try {
                // An explicit intent to the vendor security app's permission editor, passing this
                // package name so it opens on this app's permissions.
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                    setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("extra_pkgname", packageName)
                }
                startActivity(intent)
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.message.toString())
            }
            preferences.setXiaomiPopUpDisplayed(true)
            drawOnOtherAppsPermissionAlert?.dismiss()
        }
    }

    /**
     * finish drops this screen from the back stack, so Back from MainActivity does not return
     * here.
     */
    private fun moveToMainActivity() {
        startActivity(Intent(this@BranchingActivity, MainActivity::class.java))
        finish()
    }

    /**
     * Reveals the button after 12000 ms for non-subscribers or 4000 ms for subscribers. An
     * interstitial that loads earlier reveals it immediately instead.
     */
    private fun showGetStartedButton() {
        isToggleTaskActive = true
        interstitialLoadingHandler = Handler(mainLooper)
        interstitialLoadingHandler.postDelayed(
            toggleGetStartedButton,
            if (!isSubscribed) SPLASH_TIME_OUT.toLong() else SPLASH_SUBSCRIBED_TIME_OUT.toLong()
        )
    }

    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int
    ) {
    }

    /**
     * Runs repeatedly while a transition progresses and fills the dot matching the screen being
     * moved to. The looping transition fills the second dot, just like main_to_translator.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        if (startId == R.id.main_to_translator_start && endId == R.id.main_to_translator_end) {
            binding.ivFirstDot.setImageResource(R.drawable.ic_dot)
            binding.ivSecondDot.setImageResource(R.drawable.ic_filled_dot)
            binding.ivThirdDot.setImageResource(R.drawable.ic_dot)
        } else if (startId == R.id.translator_to_emoji_start && endId == R.id.translator_to_emoji_end) {
            binding.ivFirstDot.setImageResource(R.drawable.ic_dot)
            binding.ivSecondDot.setImageResource(R.drawable.ic_dot)
            binding.ivThirdDot.setImageResource(R.drawable.ic_filled_dot)
        } else if (startId == R.id.emoji_to_main_start && endId == R.id.emoji_to_main_end) {
            binding.ivFirstDot.setImageResource(R.drawable.ic_filled_dot)
            binding.ivSecondDot.setImageResource(R.drawable.ic_dot)
            binding.ivThirdDot.setImageResource(R.drawable.ic_dot)
        } else if (startId == R.id.main_looping_start && endId == R.id.main_looping_end) {
            binding.ivFirstDot.setImageResource(R.drawable.ic_dot)
            binding.ivSecondDot.setImageResource(R.drawable.ic_filled_dot)
            binding.ivThirdDot.setImageResource(R.drawable.ic_dot)
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }

    /**
     * Chains the carousel with a 1500 ms pause between steps: main_to_translator, then
     * translator_to_emoji, then emoji_to_main, then emoji_to_main_looping. The looping
     * transition's end (main_looping_end) leads back to translator_to_emoji, so after the first
     * pass the cycle repeats without main_to_translator.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (currentId == R.id.main_to_translator_end) {
            Handler(mainLooper).postDelayed({
                binding.mlAppFeatures.setTransition(R.id.translator_to_emoji_feature)
                binding.mlAppFeatures.transitionToEnd()
            }, 1500L)
        } else if (currentId == R.id.translator_to_emoji_end) {
            Handler(mainLooper).postDelayed({
                binding.mlAppFeatures.setTransition(R.id.emoji_to_main_feature)
                binding.mlAppFeatures.transitionToEnd()
            }, 1500L)
        } else if (currentId == R.id.emoji_to_main_end) {
            Handler(mainLooper).postDelayed({
                binding.mlAppFeatures.setTransition(R.id.emoji_to_main_looping_feature)
                binding.mlAppFeatures.transitionToEnd()
            }, 1500L)
        } else if (currentId == R.id.main_looping_end) {
            Handler(mainLooper).postDelayed({
                binding.mlAppFeatures.setTransition(R.id.translator_to_emoji_feature)
                binding.mlAppFeatures.transitionToEnd()
            }, 1500L)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.mb_get_started) {
            // Only when isDeviceRunningMIUI11 holds on API 23 or higher, and the pop-up flag is
            // unset, does the first tap open the permission dialog instead of navigating.
            if (isDeviceRunningMIUI11() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!preferences.isXiaomiPopUpDisplayed()) {
                    showDrawOnOtherAppsPermissionDialog()
                } else {
                    showInterstitialAdAndMoveToNext()
                }
            } else {
                showInterstitialAdAndMoveToNext()
            }
        }
    }

    /**
     * Reacts only to the is_subscribed key; sharedPreferences is assumed non-null for that key.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "is_subscribed") {
            // Becoming subscribed releases the native ad, hides the ad area, drops any loaded
            // interstitial and cancels a pending app-open show.
            if (sharedPreferences!!.getBoolean(key, false)) {
                isSubscribed = true
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
                interstitialAd?.let {
                    interstitialAd = null
                }
                appOpenHandler.removeCallbacks(appOpenLoadRunnable)
                Toast.makeText(this, getString(R.string.subscription_restored), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Losing the subscription restarts each ad type whose cached flag is on, in the
                // same way onCreate does. startAdsCall queues an immediate native load.
                isSubscribed = false
                if (isNativeEnabled) {
                    initializeNativeAd()
                    startAdsCall()
                    binding.rlAdContainer.visibility = View.VISIBLE
                }
                if (isInterstitialEnabled) {
                    loadInterstitialAd()
                }
                if (isAppOpenAdEnabled) {
                    branchingAppOpenAdManager =
                        BranchingAppOpenAdManager(this@BranchingActivity)
                    appOpenHandler.postDelayed(
                        appOpenLoadRunnable,
                        APP_OPEN_ADD_TIME_OUT.toLong()
                    )
                }
                Toast.makeText(this, getString(R.string.unsubscribed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Compares each cached flag (the old value) with the fetched one and reacts only to a change,
     * e.g. enableKB_int going from false to true triggers loadInterstitialAd. The cached flags are
     * overwritten only at the end, so the comparisons must come first.
     */
    override fun onRemoteConfigFetchListener(remoteConfig: FirebaseRemoteConfig) {
        // The GDPR and force-update keys are read from the application's config instance rather
        // than the remoteConfig argument.
        if ((application as MainApplication).firebaseRemoteConfig.getBoolean("gdpr_dialogue")) {
            (application as MainApplication).getGDPRConsentFormInstance(this)
                .requestConsentForm(false, this)
        }
        // Refreshed so the next tap on Get Started checks the newest required version.
        shouldShowForceUpdate =
            (application as MainApplication).firebaseRemoteConfig.getBoolean("forceUpdateEnable")
        updatedAppVersion =
            (application as MainApplication).firebaseRemoteConfig.getLong("forceUpdateVersion")
                .toInt()
        // Subscribers get no ad changes, but the flags below are still updated so a later
        // unsubscribe uses them.
        if (!isSubscribed) {
            if (!isInterstitialEnabled && remoteConfig.getBoolean("enableKB_int")) {
                loadInterstitialAd()
            } else if (isInterstitialEnabled && !remoteConfig.getBoolean("enableKB_int")) {
                if (interstitialAd != null) {
                    interstitialAd = null
                }
            }
            if (!isNativeEnabled && remoteConfig.getBoolean("splash_Native")) {
                binding.rlAdContainer.visibility = View.VISIBLE
                initializeNativeAd()
                startAdsCall()
            } else if (isNativeEnabled && !remoteConfig.getBoolean("splash_Native")) {
                // Full teardown when the native flag is turned off: releases the ad, hides every
                // ad view, and cancels any queued load or offline retry.
                destroyAds()
                binding.llNativeAd.slNativeAd.stopShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE
                binding.vDivider.visibility = View.GONE
                binding.llNativeAd.rlNativeAd.visibility = View.GONE
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
                adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            }

            if (!isAppOpenAdEnabled && remoteConfig.getBoolean("splash_appOpen")) {
                branchingAppOpenAdManager = BranchingAppOpenAdManager(this@BranchingActivity)
                appOpenHandler.postDelayed(appOpenLoadRunnable, APP_OPEN_ADD_TIME_OUT.toLong())
            } else if (isAppOpenAdEnabled && !remoteConfig.getBoolean("splash_appOpen")) {
                // Cancels the pending show and releases whatever ad the manager holds.
                appOpenHandler.removeCallbacks(appOpenLoadRunnable)
                branchingAppOpenAdManager?.destroyAd()
            }
        }

        isNativeEnabled = remoteConfig.getBoolean("splash_Native")
        isInterstitialEnabled = remoteConfig.getBoolean("enableKB_int")
        isAppOpenAdEnabled = remoteConfig.getBoolean("splash_appOpen")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so each return to this
        // screen queues a fresh native load.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                startAdsCall()
            }
        }
    }

    /**
     * Unregisters the preference listener taken in onCreate, cancels the pending ad retry,
     * app-open and reveal callbacks. Dismisses the permission dialog if still showing, and
     * releases the native ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending runnable and message on that handler.
        adsHandler.removeCallbacksAndMessages(null)
        appOpenHandler.removeCallbacksAndMessages(null)
        interstitialLoadingHandler.removeCallbacksAndMessages(null)
        (application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        if (drawOnOtherAppsPermissionAlert != null
            && drawOnOtherAppsPermissionAlert?.isShowing == true
        )
            drawOnOtherAppsPermissionAlert?.dismiss()

        if (!isSubscribed) {
            if (isNativeEnabled) {
                destroyAds()
            }
        }
    }

    /**
     * A successful load reveals Get Started at once. A failed load leaves the button to the timer
     * and Get Started navigating without an interstitial.
     */
    private fun loadInterstitialAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this, getString(R.string.admob_interstitial),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    interstitialAd = null
                    Log.e(
                        "AdError",
                        "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)

                    // Removing the pending timer before posting leaves only one reveal queued.
                    // Running it again after the timer has already fired only sets the same
                    // visibilities.
                    interstitialLoadingHandler.removeCallbacks(toggleGetStartedButton)
                    interstitialLoadingHandler.post(toggleGetStartedButton)

                    this@BranchingActivity.interstitialAd = interstitialAd
                }
            })
    }

    /**
     * Hides the progress bar and shows the button; used both by the timeout and by a successful
     * interstitial load.
     */
    private val toggleGetStartedButton = Runnable {
        isToggleTaskActive = false
        binding.pbContentLoading.visibility = View.GONE
        binding.mbGetStarted.visibility = View.VISIBLE
    }

    private fun showInterstitialAdAndMoveToNext() {
        // For example, with the flag on, VERSION_CODE 40 and updatedAppVersion 42, the dialog
        // opens and nothing navigates.
        if (shouldShowForceUpdate && BuildConfig.VERSION_CODE < updatedAppVersion) {
            showForceUpdateDialog()
            return
        }

        // Shows the loading overlay for the 500 ms wait only when an interstitial could be shown.
        if (isNetworkConnected(this) && !isSubscribed) {
            if (isInterstitialEnabled) {
                binding.rlAdLoading.visibility = View.VISIBLE
            }
        }

        Handler(mainLooper).postDelayed({
            // A second tap within the delay finds this activity already finishing.
            if (isFinishing) return@postDelayed
            // A subscription that lands during the wait drops the interstitial and navigates with
            // no ad.
            if (isSubscribed) {
                interstitialAd = null
                moveToMainActivity()
                return@postDelayed
            }
            if (isNetworkConnected(this) && !isSubscribed) {
                if (isInterstitialEnabled) {
                    binding.rlAdLoading.visibility = View.GONE
                }
            }
            // Either outcome clears the reference, so a shown or broken ad is never reused.
            interstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        interstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        interstitialAd = null
                        Log.e(
                            "AdError",
                            "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                        )
                    }
                }

            // MainActivity is started and this activity finished before show is called; show still
            // receives this activity as its host.
            moveToMainActivity()

            if (!isSubscribed) {
                if (isInterstitialEnabled) {
                    interstitialAd?.show(this)
                }
            }
        }, 500L)
    }

    /**
     * The update button opens the market details URI for this package and leaves the dialog
     * showing; this dialog has no path on to MainActivity.
     */
    private fun showForceUpdateDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        val customLayout =
            layoutInflater.inflate(R.layout.layout_force_update_dialog, null)
        dialogBuilder.setView(customLayout)
        val mbUpdate = customLayout.findViewById<MaterialButton>(R.id.mb_update)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        mbUpdate.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "market://details?id=" + packageName
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Online without an ad shows the shimmer placeholder. Online with an ad releases it.
     * Offline hides the whole ad area.
     */
    private fun initializeNativeAd() {
        if (isNetworkConnected(this)) {
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
                binding.rlAdContainer.visibility = View.VISIBLE
            } else {
                // Releasing the held ad lets the next load from startAdsCall replace it.
                destroyAds()
            }
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
    }

    /**
     * Posted by startAdsCall with no delay, and by updateUIAds itself for offline retries.
     */
    private val sendUpdatesAdsToUI = Runnable {
        updateUIAds()
    }

    /**
     * When online, releases any current ad and requests a new one. When offline, it retries every
     * 10000 ms until connected; removing the pending retry first keeps at most one retry queued.
     */
    private fun updateUIAds() {
        if (isNetworkConnected(this)) {
            if (nativeAd != null) {
                destroyAds()
            }
            loadMainNativeAd()
        } else {
            adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            // retry later while offline
            adsHandler.postDelayed(sendUpdatesAdsToUI, 10000L)
        }
    }

    /**
     * Shows the shimmer when there is no ad yet, or the existing ad view when there is one, then
     * always queues updateUIAds. Clearing the old callback first keeps one load pending when
     * onResume, config changes and unsubscribes overlap.
     */
    private fun startAdsCall() {
        if (isNetworkConnected(this)) {
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
                binding.rlAdContainer.visibility = View.VISIBLE
            } else {
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                binding.rlAdContainer.visibility = View.VISIBLE
            }
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0)
    }

    /**
     * Calling this again after the ad is released does nothing, because the field is already null.
     */
    private fun destroyAds() {
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
    }

    private fun loadMainNativeAd() {
        binding.rlAdContainer.visibility = View.VISIBLE
        val adLoader = AdLoader.Builder(this, getString(R.string.admob_native))
            .withNativeAdOptions(setNativeAdsOption())
            .forNativeAd { ad ->
                destroyAds()
                // An ad that arrives after the user subscribes or the flag is turned off is
                // released without being displayed.
                if (isSubscribed || !isNativeEnabled) {
                    ad.destroy()
                    return@forNativeAd
                }
                nativeAd = ad
                binding.llNativeAd.slNativeAd.hideShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE

                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                binding.rlAdContainer.visibility = View.VISIBLE

                // The activity may be destroyed before the ad arrives; the ad is released and
                // inflating into its views is skipped then.
                if (isDestroyed) {
                    destroyAds()
                    return@forNativeAd
                }
                // nativeAd was assigned just above on this path, which the non-null assertion
                // relies on.
                inflateNativeAdView(this, nativeAd!!, binding.llNativeAd.adView)
            }
            .withAdListener(object : AdListener() {
                // Failure hides the ad area and schedules no retry here; the next attempt comes
                // from startAdsCall, for example on the next resume.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(LOG_TAG, loadAdError.toString())
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                    hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
                }
            }).build()

        if (!adLoader.isLoading)
            adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows an ad only if BranchingAppOpenAdManager already has one loaded when the delay ends.
     */
    private val appOpenLoadRunnable = Runnable {
        branchingAppOpenAdManager?.showAdIfAvailable(this)
    }

    companion object {
        private const val LOG_TAG = "BranchingActivity"
        /**
         * Delay in milliseconds before appOpenLoadRunnable runs.
         */
        private const val APP_OPEN_ADD_TIME_OUT = 4500
        /**
         * Reveal delays in milliseconds: 12000 ms for non-subscribers, which gives the
         * interstitial time to load first, and 4000 ms for subscribers.
         */
        private const val SPLASH_TIME_OUT = 12000
        private const val SPLASH_SUBSCRIBED_TIME_OUT = 4000
    }

}
