// Stand-in for Firebase Analytics, whose published dependency tree does not resolve here: every
// event is written to the log (tag "FirebaseAnalytics") and sent nowhere. The name constants keep
// the SDK's values.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name and parameters are accepted and logged, while the SDK drops events whose names
     * break its naming rules.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }

    public static class Event {

        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    public static class Param {

        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
