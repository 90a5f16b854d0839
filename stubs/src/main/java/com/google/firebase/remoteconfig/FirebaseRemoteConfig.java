// Stand-in for Firebase Remote Config, which no registry here serves. Values are held in memory
// in one process-wide instance: setDefaultsAsync sets them, and an unset key reads false, 0 or
// "". There is no server: fetch() and fetchAndActivate() complete successfully with nothing new
// (fetchAndActivate's result is false, meaning nothing was activated). Tasks are the real
// com.google.android.gms.tasks ones; their listeners run on the main thread.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE_VALUE =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed, while the SDK's getInstance() throws if the default app is not
     * initialised.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The defaults merge into earlier ones, and a null value removes its key. The SDK replaces the
     * whole defaults set on each call.
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                values.remove(entry.getKey());
            } else {
                values.put(entry.getKey(), String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The settings are stored but never read, so fetch intervals and timeouts have no effect.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        return value != null && TRUE_VALUE.matcher(value.trim()).matches();
    }

    public synchronized long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
