/*
 * Handles the consent step for ads through the User Messaging Platform, then starts the ad SDKs
 * once consent allows ads to be requested. requestConsentForm refreshes consent info
 * asynchronously, shows the form if needed, records whether the revoke option should be offered,
 * and starts the SDKs. It also tries to start them right away, using consent stored from an
 * earlier session. An AtomicBoolean lets only the first of these paths run initializeAdsSdk, which
 * reads the stored IAB TCF values to set each SDK's consent flags.
 */
package com.android.inputmethod.latin.util

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager

import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.MBridgeSDKFactory

import java.util.concurrent.atomic.AtomicBoolean

class GDPRConsent(private val context: Context) {

    private var consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    fun requestConsentForm(doReset : Boolean, activity: Activity) {
        val params = ConsentRequestParameters
            .Builder().setTagForUnderAgeOfConsent(false)
            .build()

        // Resetting clears stored consent, so the update below treats the user as new and the form
        // can appear again.
        if (doReset) { consentInformation.reset() }

        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    // Consent has been gathered.
                    if (loadAndShowError != null) Log.w("Consent Log",String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message))

                    // Runs after the form closes or when none was needed; the revoke option is
                    // offered only when consent status is OBTAINED.
                    KeyboardPreferences(activity).setShowRevokeConsent(consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED)

                    if (consentInformation.canRequestAds()) initializeMobileAdsSdk()
                }
            },
            {
                formError ->
                Log.w("Consent Log",String.format("%s: %s", formError.errorCode, formError.message))
            }
        )

        // Runs before the asynchronous update finishes, so ads can start at once from consent
        // saved in an earlier session.
        if (consentInformation.canRequestAds()) initializeMobileAdsSdk()
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and goes on; later
        // calls from either path return here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) return

        // Initialize the ad SDKs only once.
        initializeAdsSdk()
    }

    private fun initializeAdsSdk(){
        // The user's choice as the consent form stored it (IAB TCF): where GDPR applies, personalised
        // ads need purposes 1, 3 and 4.
        val tcf = PreferenceManager.getDefaultSharedPreferences(context)
        val purposeConsents = tcf.getString("IABTCF_PurposeConsents", "") ?: ""
        // A missing gdprApplies value defaults to 0 and counts as consent. Where it is 1, "1011"
        // passes (indexes 0, 2 and 3 are '1'), "1101" fails at index 2, and an empty string fails.
        val hasConsent = tcf.getInt("IABTCF_gdprApplies", 0) != 1
                || listOf(0, 2, 3).all { purposeConsents.getOrNull(it) == '1' }
        var mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        // MBridge gets 1 for consent and 0 otherwise; the do-not-track flag set below is the
        // inverse of the same value.
        mBridgeSDK.setConsentStatus(MainApplication.context, if (hasConsent) 1 else 0)

        AppLovinPrivacySettings.setDoNotSell(true, MainApplication.context)

        MobileAds.initialize(context)

        mBridgeSDK.setDoNotTrackStatus(context, !hasConsent)

        val initConfigBuilder = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", context)
        // The AppLovin SDK is set up with AdMob as its mediation provider.
        initConfigBuilder.setMediationProvider("admob")
        val initConfig: AppLovinSdkInitializationConfiguration = initConfigBuilder.build()

        AppLovinSdk.getInstance(context).initialize(initConfig) {
        }
    }

    /**
     * True when the platform says a privacy options entry point must be offered to the user.
     */
    val isConsentRequired get() = this.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

}
