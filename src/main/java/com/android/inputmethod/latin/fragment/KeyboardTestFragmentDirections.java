/*
 * Static factories for the six argument-free navigation actions out of the test keyboard fragment.
 * Their targets are speak-and-translate, main keyboard, keyboard enable, keyboard selection,
 * keyboard theme and sound and vibration settings. Each returns a fresh ActionOnlyNavDirections
 * that carries only the action id, and the graph sets the destination and back-stack behaviour. A
 * NavController throws IllegalArgumentException when the current destination cannot reach the
 * action.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class KeyboardTestFragmentDirections {
    /**
     * The private constructor keeps the class a holder of static factories only.
     */
    private KeyboardTestFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToSpeakAndTranslateFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_speak_and_translate_fragment);
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToMainKeyboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_main_keyboard_fragment);
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToKeyboardEnableFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_keyboard_enable_fragment);
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToKeyboardSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_keyboard_selection_fragment);
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToKeyboardThemeFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_keyboard_theme_fragment);
    }

    @NonNull
    public static NavDirections actionTestKeyboardFragmentToSoundAndVibrationSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_test_keyboard_fragment_to_sound_and_vibration_settings_fragment);
    }
}
