/*
 * Groups shared string constants: speech and language settings, keys passed between screens, and
 * named keys for native, interstitial and app-open ad placements and toggles. Other code reads
 * these keys; their meaning there is not defined here.
 */
package com.android.inputmethod.latin.util

object Constants {
    /**
     * Package name of Google's text-to-speech engine, used to pick that engine by name.
     */
    const val SPEECH_ENGINE = "com.google.android.tts"
    /**
     * A BCP 47 tag for Bengali as used in Bangladesh, while TRANSLATION_LANGUAGE_CODE is the bare
     * language code.
     */
    const val BANGALI_SPEECH_LANGUAGE_CODE = "bn-BD"
    const val INPUT_LANGUAGE = "English"
    const val INPUT_LANGUAGE_CODE = "en"
    const val TRANSLATION_LANGUAGE = "Bengali"
    const val TRANSLATION_LANGUAGE_CODE = "bn"

    /**
     * Bundle or preference keys; each value must stay unique, or two screens would read each
     * other's data.
     */
    const val LANGUAGES = "languages"
    const val SELECTED_LANGUAGE = "selected_language"
    const val FROM_SETUP = "from_setup"
    const val FROM_MENU = "from_menu"
    const val IS_INPUT_LANGUAGE = "is_input_language"

    /**
     * Placement keys whose suffix names the ad format: _Native, _int or _appOpen.
     */
    const val SPLASH_NATIVE = "splash_Native"
    const val ENABLE_KEYBOARD_NATIVE = "enableKB_Native"
    const val SELECT_KEYBOARD_NATIVE = "selectKB_Native"
    const val TEST_KEYBOARD_NATIVE = "testKeyboard_Native"
    const val SELECT_THEME_NATIVE = "selectTheme_Native"
    const val SOUND_AND_VIBRATION_NATIVE = "soundViberation_Native"
    const val FINAL_SCREEN_NATIVE = "finalScreen_Native"

    const val SPLASH_APP_OPEN = "splash_appOpen"
    const val ON_RESUME_APP_OPEN = "resume_AppOpen"
    const val EXIT_DIALOGUE_INT = "exitDialogue_int"
    const val ENABLE_KEYBOARD_INT = "enableKB_int"
    const val SELECT_KEYBOARD_INT = "selectKB_int"
    const val TEST_KEYBOARD_INT = "testKeyboard_int"
    const val SELECT_THEME_INT = "selectTheme_int"
    const val SOUND_AND_VIBRATION_INT = "soundViberation_int"
    const val FINAL_SCREEN_INT = "finalScreen_int"

    const val SAT_KEYBOARD_INT = "SATKeyboard_int"
    const val SAT_INT_COUNT = "SAT_intCount"
    const val SAT_FINAL_SCREEN_INT = "SATFinalScreen_int"
    const val SAT_INFLOW_INT = "SATInFlow_int"
    const val SETTINGS_SCREEN_INT = "settingScreen_int"

    const val NATIVE_BANNER_REFRESH_TIMER = "nativeBannerRefreshTime"
    const val NATIVE_BANNER_TOGGLE = "onKeyboardToggleBanner"

    const val ON_KEYBOARD_AD_ENABLED = "onKeyboardToggleAd"
    const val SHOW_AD_ON_TEST = "onTestKeyboardToggleAd"
    const val LATEST_APP_VERSION = "forceUpdateVersion"
    const val FORCE_UPDATE_DIALOG = "forceUpdateEnable"
    const val GDPR_DIALOG = "gdpr_dialogue"
}
