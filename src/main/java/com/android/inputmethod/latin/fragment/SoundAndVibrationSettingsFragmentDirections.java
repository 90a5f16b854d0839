/*
 * Static factories for the four argument-free navigation actions out of the sound and vibration
 * settings fragment, to test keyboard, keyboard enable, keyboard selection and keyboard theme.
 * Each returns a new ActionOnlyNavDirections with just the action id, so NavController.navigate
 * takes the destination, the animations and the back-stack handling from the graph.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class SoundAndVibrationSettingsFragmentDirections {
    /**
     * Never instantiated; only the static factories are used.
     */
    private SoundAndVibrationSettingsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSoundAndVibrationSettingsFragmentToTestKeyboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_sound_and_vibration_settings_fragment_to_test_keyboard_fragment);
    }

    @NonNull
    public static NavDirections actionSoundAndVibrationSettingsFragmentToKeyboardEnableFragment() {
        return new ActionOnlyNavDirections(R.id.action_sound_and_vibration_settings_fragment_to_keyboard_enable_fragment);
    }

    @NonNull
    public static NavDirections actionSoundAndVibrationSettingsFragmentToKeyboardSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_sound_and_vibration_settings_fragment_to_keyboard_selection_fragment);
    }

    @NonNull
    public static NavDirections actionSoundAndVibrationSettingsFragmentToKeyboardThemeFragment() {
        return new ActionOnlyNavDirections(R.id.action_sound_and_vibration_settings_fragment_to_keyboard_theme_fragment);
    }
}
