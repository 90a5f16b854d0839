/*
 * Static factories for the argument-free actions that leave the keyboard theme fragment, to sound
 * and vibration settings, keyboard enable and keyboard selection. The ids are those of
 * keyboard_theme_fragment in the graph, and each call wraps one of them in a new
 * ActionOnlyNavDirections.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class KeyboardThemeSelectFragmentDirections {
    private KeyboardThemeSelectFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionKeyboardThemeFragmentToSoundAndVibrationSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_theme_fragment_to_sound_and_vibration_settings_fragment);
    }

    @NonNull
    public static NavDirections actionKeyboardThemeFragmentToKeyboardEnableFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_theme_fragment_to_keyboard_enable_fragment);
    }

    @NonNull
    public static NavDirections actionKeyboardThemeFragmentToKeyboardSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_theme_fragment_to_keyboard_selection_fragment);
    }
}
