/*
 * Robolectric tests of MainActivity's main menu, the remove-ads and subscription flow, and
 * BillingHandler's callbacks. Almost every test first calls openMenu, which makes the app's
 * keyboard look enabled and selected and marks a returning user past the walkthrough, so
 * MainActivity routes to speak and translate and its Next leads to the main keyboard fragment.
 * Helpers click views and then idle the main looper, so work posted by a click runs before the
 * assertions. No Play Store exists in the test host, so billing state comes from calling
 * BillingHandler's onProductDetailsResponse and onPurchasesUpdated directly. Results are read from
 * toasts, dialogs, started intents and SubscriptionPreferences.
 */
package com.android.inputmethod.latin.menu

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.inputmethod.latin.LatinIME
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.activity.PrivacyPolicyActivity
import com.android.inputmethod.latin.activity.TermsOfServiceActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.billing.BillingHandler
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.preference.SubscriptionPreferences
import com.android.inputmethod.latin.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * A getter, so each use fetches the running application; the cast gives access to
     * billingHandler and firebaseRemoteConfig.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * The !! fails the test at once if the application has no billing handler, instead of failing
     * later with a less clear error.
     */
    private val billing get() = app.billingHandler!!
    /**
     * Set by openMenu; tests that call controller.recreate() read the new activity back through
     * it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task due by then; with
     * the default 0 it only runs tasks already due, such as work posted by a click.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Changes whether ConnectivityManager reports the default network as active; the
     * privacy-policy card and the remove-ads button behave differently on each value, as the tests
     * below show.
     */
    private fun setOnline(online: Boolean) =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(online)

    /** The subscription's product details as Play would send them, with [price] as its price. */
    private fun productDetails(price: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"bangla_keyboard_subscription","type":"subs","title":"Remove ads",
                "name":"Remove ads","description":"","subscriptionOfferDetails":[{"basePlanId":"monthly",
                "offerIdToken":"offer","offerTags":[],"pricingPhases":[{"formattedPrice":"$price",
                "priceAmountMicros":1990000,"priceCurrencyCode":"USD","billingPeriod":"P1M",
                "billingCycleCount":0,"recurrenceMode":1}]}]}""")

    /**
     * Builds a Purchase of the subscription product from JSON with the given acknowledged flag and
     * purchaseState, which defaults to 0; the billing test passes 4 for a pending purchase.
     */
    private fun purchase(acknowledged: Boolean, state: Int = 0) = Purchase(
        """{"productId":"bangla_keyboard_subscription","purchaseToken":"t","purchaseState":$state,
            "acknowledged":$acknowledged}""", "")

    /** The billing client logs this each time a new connection to Play fails (none in the host). */
    private fun connectionAttempts() =
        ShadowLog.getLogsForTag("BillingClient").count { it.msg == "Billing service disconnected." }

    /**
     * A successful BillingResult, shared by every callback that should be treated as an OK answer.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * A returning user with the keyboard enabled and selected: MainActivity routes to speak and
     * translate, whose Next (first flow) opens the main menu.
     */
    private fun openMenu(): MainActivity {
        // Its id is written to DEFAULT_INPUT_METHOD below, so the same keyboard counts as both
        // enabled and selected.
        val ime = InputMethodInfo(app.packageName, LatinIME::class.java.name, "Bangla", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // With firstRun false, MainActivity routes by the keyboard's state instead of holding the
        // enable step. With showWalkThrough false, Next on speak and translate leads to the main
        // menu.
        KeyboardPreferences(app).apply { firstRun = false; showWalkThrough = false }
        // setup() takes the activity through create, start, resume and visible, so its views and
        // navigation exist when this returns.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // 1500 ms of looper time let the launch prompt run now, so its toast is raised and then
        // cleared below instead of showing up inside a test.
        idle(1500) // the remove-ads prompt of a normal launch: no price yet, so a toast
        main.requireViewById<View>(R.id.mb_next).performClick()
        idle()
        // Stops here if routing changes, so no test clicks cards on the wrong screen.
        assertEquals(R.id.main_keyboard_fragment, destination(main))
        // After this reset, getTextOfLatestToast only reports toasts a test caused; the about test
        // relies on it returning null after three taps.
        ShadowToast.reset()
        return main
    }

    /**
     * Null when the nav controller of nav_host_fragment has no current destination.
     */
    private fun destination(main: MainActivity) =
        Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Idles right after the click so handlers posted by it have run before the caller asserts.
     */
    private fun click(main: MainActivity, id: Int) {
        main.requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * Looks only inside the most recently shown dialog; requireViewById throws, failing the test,
     * if the view is not there.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().requireViewById(id)

    /**
     * nextStartedActivity removes and returns the oldest started intent not yet read, so calls in
     * a row walk through the intents in order; it gives null when none is left.
     */
    private fun nextStarted(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    // ---- the main menu's cards ----

    @Test
    fun speakAndTranslateCardOpensTheTranslatorWithoutNext() {
        // From the menu the translator opens with its Next button GONE; in the first flow that
        // button is what leads on to the menu.
        val main = openMenu()
        click(main, R.id.mcv_speak_and_translate)
        assertEquals(R.id.speak_and_translate_fragment, destination(main))
        assertEquals(View.GONE, main.requireViewById<View>(R.id.mb_next).visibility)
    }

    @Test
    fun privacyPolicyCardOpensThePolicyOnlineAndToastsOffline() {
        val main = openMenu()
        // Offline, the card only toasts and starts nothing. Once online, the same card starts
        // PrivacyPolicyActivity.
        setOnline(false)
        click(main, R.id.mcv_privacy_policy)
        assertEquals("Please connect to an internet network before continuing...", ShadowToast.getTextOfLatestToast())
        // Reading null here also leaves the queue empty, so the intent read next is the one the
        // online click started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        setOnline(true)
        click(main, R.id.mcv_privacy_policy)
        val intent = nextStarted(main)
        assertEquals(PrivacyPolicyActivity::class.java.name, intent.component?.className)

        // The policy screen loads its page; Up goes back.
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        // The policy activity is built from the intent the card started, so any extras it carries
        // reach it; lastLoadedUrl is the address most recently passed to the WebView's loadUrl.
        assertEquals("https://policy-host.example/privacy-policy.html",
            shadowOf(policy.requireViewById<WebView>(R.id.wv_privacy_policy)).lastLoadedUrl)
        // clickMenuItem(android.R.id.home) acts as the action bar's Up button; the activity
        // finishing shows that Up ends the screen.
        shadowOf(policy).clickMenuItem(android.R.id.home)
        assertTrue(policy.isFinishing)
    }

    @Test
    fun storeCardShowsTheStoreDialogWhoseContinueOpensThePublisherPage() {
        val main = openMenu()
        click(main, R.id.mcv_store)
        // The store card shows a dialog whose Continue starts a market search intent and then
        // dismisses the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialogView(R.id.mb_continue).performClick()
        assertEquals("market://search?q=pub:Sample Developer", nextStarted(main).data.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun manageSubscriptionChecksThenOffersSubscribeWhenNotSubscribed() {
        val main = openMenu()
        // The card first shows a dialog with the checking_subscription text. Since
        // subscriptionStatus is still false, after 2000 ms of looper time that dialog closes and a
        // snackbar offers Subscribe.
        click(main, R.id.mcv_manage_subscription)
        val checking = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.checking_subscription),
            checking.requireViewById<TextView>(R.id.tv_action).text.toString())
        idle(2000)
        assertFalse(checking.isShowing)
        // A snackbar is attached to the window's decor view, so its action is looked up there and
        // not in a fragment.
        val action = main.window.decorView
            .requireViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(app.getString(R.string.subscribe), action.text.toString())
        // No product details were ever received, so the remove-ads prompt has no price and shows
        // the billing-unavailable toast instead of a dialog.
        action.performClick() // -> the remove-ads prompt, here without a price
        assertEquals("Billing service is unavailable at the moment, please try later",
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun manageSubscriptionOpensThePlaySubscriptionsPageWhenSubscribed() {
        val main = openMenu()
        // The status is set and the looper idled before the click, so the check finds a subscriber
        // and starts the subscriptions page for this product and package.
        SubscriptionPreferences(app).subscriptionStatus = true
        idle()
        click(main, R.id.mcv_manage_subscription)
        idle(2000)
        assertEquals("https://play.google.com/store/account/subscriptions?sku=bangla_keyboard_subscription" +
            "&package=${app.packageName}", nextStarted(main).data.toString())
    }

    @Test
    fun manageSubscriptionCheckIsDroppedWhenTheMenuIsRecreatedDuringTheWait() {
        val main = openMenu()
        click(main, R.id.mcv_manage_subscription)
        // recreate destroys the activity that the click belonged to. After the 2000 ms wait
        // nothing is started from it, so the pending check is dropped along with its activity.
        controller.recreate() // e.g. the device is rotated
        idle(2000)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun interstitialCardsOpenNothingWhenTheMenuIsRecreatedWhileTheAdLoads() {
        // Both interstitial flags are turned on through remote config defaults. The config
        // instance lasts for the whole process, so the finally block sets them back to null.
        val flags = listOf("SATFinalScreen_int", "settingScreen_int")
        app.firebaseRemoteConfig.setDefaultsAsync(flags.associateWith { true })
        try {
            var main = openMenu()
            for (card in listOf(R.id.mcv_speak_and_translate, R.id.mcv_settings)) {
                // showAd is a static flag on MainActivity. It is set again before each card so
                // that both clicks take the ad path.
                MainActivity.showAd = true
                // No idle follows the click, so the ad load's answer is still queued when the
                // activity is recreated.
                main.requireViewById<View>(card).performClick() // the ad load answers "no fill" on the next loop turn
                controller.recreate() // e.g. the device is rotated; the new activity restores the menu
                idle()
                // main is still the old activity here. Nothing started from it shows that the ad
                // callback left the card's navigation undone once its activity was gone.
                assertEquals(null, shadowOf(main).nextStartedActivity)
                // The next card is clicked on the recreated activity, which has restored the menu.
                main = controller.get()
            }
        } finally {
            app.firebaseRemoteConfig.setDefaultsAsync(flags.associateWith { null })
        }
    }

    @Test
    fun shareAppCardSharesTheStoreLink() {
        val main = openMenu()
        // The card starts a chooser that wraps the real share intent. The inner EXTRA_TEXT is
        // share_message followed directly by the app's Play Store details link for this package.
        click(main, R.id.mcv_share_app)
        val chooser = nextStarted(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This two-argument getParcelableExtra is the typed form added in API 33.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(app.getString(R.string.share_message) +
            "https://play.google.com/store/apps/details?id=${app.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutCardShowsTheVersionAndTheBuildNumberOnTheFourthTap() {
        val main = openMenu()
        // The about dialog shows the version. A tap counter on it toasts the build number only on
        // the fourth tap, so after three taps the latest toast, cleared by openMenu, is still
        // null.
        click(main, R.id.mcv_about_us)
        val version = dialogView(R.id.tv_version) as TextView
        assertEquals("Version: 4.7.6", version.text.toString())
        repeat(3) { version.performClick() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        version.performClick()
        assertEquals("94", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun consentCardIsHiddenWhenConsentIsNotRequired() {
        // Consent is not required in the test host, so the card is already GONE when the menu
        // opens.
        val main = openMenu()
        assertEquals(View.GONE, main.requireViewById<View>(R.id.mc_gdpr_consent).visibility)
    }

    // ---- keyboard settings over the setup steps' preferences ----

    @Test
    fun settingsCardOpensSettingsWhoseValuesTheSetupStepsShowAndBack() {
        // SettingsActivity and the setup steps share the same preferences. Values chosen in
        // settings show up on the steps, and a change made on a step shows up in settings again.
        val main = openMenu()
        click(main, R.id.mcv_settings)
        val intent = nextStarted(main)
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)

        // Builds a new SettingsActivity on each call, so its fragment reads the stored values
        // fresh; the second call checks what the setup steps wrote.
        fun settings(): PreferenceFragmentCompat {
            val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            idle()
            return activity.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        }
        var fragment = settings()
        // row reads the current fragment on each call, so after fragment is reassigned it looks in
        // the new list. Row 0 is the theme list and row 1 the key sound switch.
        fun row(position: Int) = fragment.listView.findViewHolderForAdapterPosition(position)!!.itemView
        row(0).performClick() // theme list -> choose Dark
        // The theme row opens an AlertDialog list. performItemClick on position 1 picks the entry
        // that the final assertion reads back as Dark.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView
            .let { it.performItemClick(it.getChildAt(1), 1, 1) }
        idle()
        row(1).performClick() // key sound: off by default -> on
        idle()

        // Goes straight to the theme and sound steps in the main activity's own graph to read what
        // they show.
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        nav.navigate(R.id.keyboard_theme_fragment)
        idle()
        assertTrue(main.requireViewById<RadioButton>(R.id.rb_dark_theme).isChecked)
        nav.navigate(R.id.sound_and_vibration_settings_fragment)
        idle()
        assertTrue(main.requireViewById<CompoundButton>(R.id.sw_key_sound).isChecked)
        // This write is made on the sound step; the final check reads it back from the settings
        // screen.
        main.requireViewById<View>(R.id.sw_key_vibrate).performClick() // on by default -> off
        idle()

        // A fresh settings screen shows both the theme chosen earlier in settings and the vibrate
        // change made on the sound step.
        fragment = settings()
        assertEquals("Dark", fragment.findPreference<ListPreference>("pref_keyboard_theme_20140509")!!.entry)
        assertFalse(fragment.findPreference<SwitchPreferenceCompat>("vibrate_on")!!.isChecked)
    }

    // ---- remove ads ----

    @Test
    fun removeAdsToastsOfflineAndWithoutAPriceAsksBillingToReconnect() {
        // Offline, remove-ads only toasts. Online but with no price, it toasts billing
        // unavailable, opens no dialog and makes billing try to connect once more.
        val main = openMenu()
        setOnline(false)
        click(main, R.id.ib_remove_ads)
        assertEquals("Internet not connected, please retry after connecting to an internet connection",
            ShadowToast.getTextOfLatestToast())
        setOnline(true)
        // Counted just before the click, so only the reconnect this click causes is measured; each
        // failed connection logs one disconnect line.
        val attempts = connectionAttempts()
        click(main, R.id.ib_remove_ads)
        assertEquals("Billing service is unavailable at the moment, please try later",
            ShadowToast.getTextOfLatestToast())
        // getShownDialogs also lists dialogs that were already dismissed, so the check is that
        // none of them is still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(attempts + 1, connectionAttempts())
    }

    @Test
    fun removeAdsDialogShowsBillingsPriceAndItsLinks() {
        val main = openMenu()
        // An OK response with product details sets the price that the remove-ads dialog then
        // shows, without any Play connection.
        billing.onProductDetailsResponse(ok, mutableListOf(productDetails("BDT 149.00")))
        click(main, R.id.ib_remove_ads)
        assertEquals("BDT 149.00", (dialogView(R.id.tv_subscription_price) as TextView).text.toString())

        // Each link in the dialog starts one intent, read in order: terms of service, privacy
        // policy, then the unsubscribe help page.
        dialogView(R.id.mb_terms_of_service).performClick()
        val terms = nextStarted(main)
        assertEquals(TermsOfServiceActivity::class.java.name, terms.component?.className)
        // Up on the terms screen finishes it, just as on the policy screen.
        val termsActivity = Robolectric.buildActivity(TermsOfServiceActivity::class.java, terms).setup().get()
        shadowOf(termsActivity).clickMenuItem(android.R.id.home)
        assertTrue(termsActivity.isFinishing)

        dialogView(R.id.mb_privacy_policy).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, nextStarted(main).component?.className)
        dialogView(R.id.mb_how_to_unsubscribe).performClick()
        assertEquals("support.google.com", nextStarted(main).data?.host)

        // Subscribe asks billing for the purchase flow; with no Play Store it is unavailable.
        dialogView(R.id.mb_subscribe).performClick()
        // The subscription dialog closes on Subscribe even though billing then fails with the
        // unavailable toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Billing service is unavailable at the moment, please try later",
            ShadowToast.getTextOfLatestToast())
        // The static shouldShowAppOpenAd is false right after Subscribe and true again once 1500
        // ms of looper time pass, so it is restored by delayed work on the main looper.
        assertFalse(MainApplication.shouldShowAppOpenAd)
        idle(1500)
        assertTrue(MainApplication.shouldShowAppOpenAd)
    }

    @Test
    fun subscribingHidesTheAdsAndRemoveAdsAndToasts() {
        // The native ad flag only has to hold while the menu is built. It is cleared right after
        // openMenu, even if openMenu fails.
        app.firebaseRemoteConfig.setDefaultsAsync(mapOf("finalScreen_Native" to true))
        val main = try { openMenu() } finally { app.firebaseRemoteConfig.setDefaultsAsync(mapOf("finalScreen_Native" to null)) }
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.rl_ad_container).visibility)
        // The menu reacts to the stored status: true toasts success and hides both the remove-ads
        // button and the ad container; false brings the button back.
        SubscriptionPreferences(app).subscriptionStatus = true
        idle()
        assertEquals("Subscription Successful", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.requireViewById<View>(R.id.ib_remove_ads).visibility)
        assertEquals(View.GONE, main.requireViewById<View>(R.id.rl_ad_container).visibility)
        SubscriptionPreferences(app).subscriptionStatus = false
        idle()
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.ib_remove_ads).visibility)
    }

    // ---- billing ----

    @Test
    fun onlyAnAcknowledgedPurchasedSubscriptionCountsAsSubscribed() {
        // Only the last call counts: OK with an acknowledged purchase in state 0 sets
        // subscriptionStatus. Before it, a USER_CANCELED result, a pending state 4 purchase, a
        // null list and an unacknowledged purchase all leave it false.
        val prefs = SubscriptionPreferences(app)
        billing.onPurchasesUpdated(BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.USER_CANCELED).build(), listOf(purchase(true)))
        billing.onPurchasesUpdated(ok, listOf(purchase(true, state = 4))) // pending
        billing.onPurchasesUpdated(ok, null)
        billing.onPurchasesUpdated(ok, listOf(purchase(false))) // acknowledged by Play first: unavailable here
        // Lets any work posted for the unacknowledged purchase finish before the status is read.
        idle()
        assertFalse(prefs.subscriptionStatus)
        billing.onPurchasesUpdated(ok, listOf(purchase(true)))
        // No idle comes before this check, so an acknowledged purchase writes the status inside
        // onPurchasesUpdated itself.
        assertTrue(prefs.subscriptionStatus)
    }

    @Test
    fun thePriceIsTheFirstPricingPhaseOfAnOkProductDetailsResponse() {
        // A new handler, so no price from the app's own handler can leak into this test.
        val handler = BillingHandler(app)
        // A non-OK response and an OK response with an empty list both leave the price unset. An
        // OK response with details takes formattedPrice from the first pricing phase of the first
        // offer.
        handler.onProductDetailsResponse(BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE).build(), mutableListOf(productDetails("x")))
        handler.onProductDetailsResponse(ok, mutableListOf())
        assertEquals("", handler.subscriptionPrice)
        handler.onProductDetailsResponse(ok, mutableListOf(productDetails("$1.99")))
        assertEquals("$1.99", handler.subscriptionPrice)
    }
}
