package com.android.inputmethod.latin.application;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class GlobalClass extends MultiDexApplication {

    private static Context context;

    public boolean isAppRunning = false;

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
            }
        });
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, which MultiDex needs to load secondary dex
        // files.
        MultiDex.install(this);
    }

    public static Context getContext(){
        return context;
    }
}
