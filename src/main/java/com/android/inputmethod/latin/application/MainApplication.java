/*
 * Sets up process-wide services at startup and shows an app-open ad when the user comes back to
 * the app. A process lifecycle observer sets the appCameToForeground flag on each ON_START. The
 * first activity resumed after that clears the flag and calls showAppOpenAd, because an ad needs
 * an Activity to show over. onCreate also creates the BillingHandler, starts a remote config fetch
 * whose result goes to a listener set later, and schedules a daily worker. attachBaseContext runs
 * before onCreate, so MultiDex is installed before any of this.
 */
package com.android.inputmethod.latin.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.inputmethod.latin.billing.BillingHandler;
import com.android.inputmethod.latin.interfaces.OnRemoteConfigFetchListener;
import com.android.inputmethod.latin.notificationworker.PhraseNotificationWorker;
import com.android.inputmethod.latin.util.BranchingAppOpenAdManager;
import com.android.inputmethod.latin.util.GDPRConsent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

public class MainApplication extends MultiDexApplication implements Configuration.Provider {

    public static Context context;

    /**
     * Screens clear this while they send the user elsewhere, so that no app-open ad meets the user
     * on the way back; their callbacks set it again.
     */
    public static boolean shouldShowAppOpenAd = true;

    public boolean isAppRunning = false;

    /**
     * Created in onCreate, so getBillingHandler returns null if called earlier; showAppOpenAd
     * reads its subscription status.
     */
    private BillingHandler billingHandler;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Built lazily by either GDPR method. initGDPRConsentFormInstance always replaces it, while
     * getGDPRConsentFormInstance fills it only when it is empty.
     */
    private GDPRConsent gdprConsent;
    /**
     * Gets the fetch result only if it is set before the fetch started in onCreate completes.
     */
    private OnRemoteConfigFetchListener onRemoteConfigFetchListener;
    /** Set when the app comes to the foreground; the next activity resumed handles the app-open ad. */
    private boolean appCameToForeground;
    /**
     * Null until the first return to the foreground; each completed show replaces it with a new
     * manager.
     */
    private BranchingAppOpenAdManager appOpenAdManager;

    public void onCreate() {
        super.onCreate();

        // Static so getContext works without an Application reference; it stays null until
        // onCreate runs.
        context = this;

        MobileAds.initialize(this);

        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // ProcessLifecycleOwner reports on the whole app, not one screen: ON_START comes when the
        // first activity starts and ON_STOP shortly after the last one stops, so moving between
        // screens does not count as leaving.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Only ON_START and ON_RESUME mark the app running; every other process event,
                // including ON_PAUSE, clears the flag.
                if (event.equals(Lifecycle.Event.ON_START) || event.equals(Lifecycle.Event.ON_RESUME)) {
                    isAppRunning = true;
                } else {
                    isAppRunning = false;
                }
                // Only a flag is set here, because showing the ad needs an Activity, which the
                // next onActivityResumed supplies.
                if (event.equals(Lifecycle.Event.ON_START)) {
                    appCameToForeground = true;
                }
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                // Clearing the flag first allows one ad attempt per return: if A resumes and shows
                // the ad and then opens B, B's resume finds the flag false.
                if (appCameToForeground) {
                    appCameToForeground = false;
                    showAppOpenAd(activity);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });

        // showAppOpenAd reads these fields, and it runs only from onActivityResumed, after
        // onCreate has returned.
        billingHandler = new BillingHandler(this);

        // The fetched values reach the listener that the splash screen registers.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The listener fires on success and on failure alike and gets the config instance either
        // way, so after a failure it sees earlier or default values.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (onRemoteConfigFetchListener != null) {
                onRemoteConfigFetchListener.onRemoteConfigFetchListener(firebaseRemoteConfig);
            }
        });

        // The unique name with KEEP leaves an existing schedule alone, so on the fifth launch the
        // daily period still counts from the first enqueue.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("phrase_of_the_day",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(PhraseNotificationWorker.class, 1, TimeUnit.DAYS).build());
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, which MultiDex needs to load secondary dex
        // files.
        MultiDex.install(this);
    }

    /**
     * Each return to the foreground shows the app-open ad loaded at an earlier start, while no
     * screen has turned it off, the user is not subscribed and remote config allows it; each
     * attempt, shown or not, loads the next one.
     */
    private void showAppOpenAd(Activity activity) {
        // getBoolean yields false when the key has no value, so a missing resume_AppOpen key also
        // blocks the ad.
        if (!shouldShowAppOpenAd || billingHandler.getSubscriptionPreferences().getSubscriptionStatus()
                || !firebaseRemoteConfig.getBoolean("resume_AppOpen")) {
            return;
        }
        // The first attempt only creates the manager, so no ad appears on the first return; ads
        // can show from the next return on.
        if (appOpenAdManager == null) {
            appOpenAdManager = new BranchingAppOpenAdManager(this);
        } else {
            appOpenAdManager.showAdIfAvailable(activity,
                    () -> appOpenAdManager = new BranchingAppOpenAdManager(this));
        }
    }

    public static Context getContext(){
        return context;
    }

    public BillingHandler getBillingHandler() {
        return billingHandler;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public void setOnRemoteConfigFetchListener(OnRemoteConfigFetchListener listener) {
        onRemoteConfigFetchListener = listener;
    }

    public void initGDPRConsentFormInstance() {
        gdprConsent = new GDPRConsent(this);
    }

    /**
     * Builds the instance on the given activity only when none exists. Later calls return the
     * existing one, even if it was built on another activity or on the application.
     */
    public GDPRConsent getGDPRConsentFormInstance(Activity activity) {
        if (gdprConsent == null) {
            gdprConsent = new GDPRConsent(activity);
        }
        return gdprConsent;
    }

    /** WorkManager starts on demand with this configuration (the manifest leaves its initializer out). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
