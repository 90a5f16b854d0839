// Stand-in for the AppLovin SDK, whose published dependency tree does not resolve here: one
// instance per application; initialize() contacts nothing and reports the SDK initialised,
// asynchronously on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private final Context owner;
    private volatile boolean initialized;

    private AppLovinSdk(Context owner) {
        this.owner = owner;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.owner != application) {
            instance = new AppLovinSdk(application);
        }
        return instance;
    }

    /**
     * The configuration and its SDK key are ignored here, while the SDK initialises with that key.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration,
            SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
