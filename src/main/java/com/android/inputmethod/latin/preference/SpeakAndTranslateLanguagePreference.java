/*
 * Keeps a source and a target language, each as a display name and a code, in a private
 * SharedPreferences file. The getters fall back to English/en for the source and Bengali/bn for
 * the target when nothing has been saved. Each setter writes one key through the shared editor and
 * applies it at once.
 */
package com.android.inputmethod.latin.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SpeakAndTranslateLanguagePreference {

    public static final String PREF_NAME = "speak_and_translate_language_preference";
    public static final String SELECTED_LANGUAGE_FROM = "selected_lang_from";
    public static final String SELECTED_LANGUAGE_CODE_FROM = "selected_lang_code_from";
    public static final String SELECTED_LANGUAGE_TO = "selected_lang_to";
    public static final String SELECTED_LANGUAGE_CODE_TO = "selected_lang_code_to";
    private final SharedPreferences mPref;
    /**
     * Created once in the constructor and reused by every setter, so all writes go through this
     * single editor.
     */
    private final SharedPreferences.Editor editor;

    public SpeakAndTranslateLanguagePreference(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = mPref.edit();
        editor.apply();
    }

    public String getSelectedLanguageFrom() {
        // Default is paired with the "en" code default below, so an empty file reads as a
        // consistent English source.
        return mPref.getString(SELECTED_LANGUAGE_FROM, "English");
    }

    public String getSelectedLanguageFromCode() {
        return mPref.getString(SELECTED_LANGUAGE_CODE_FROM, "en");
    }

    public String getSelectedLanguageTo() {
        return mPref.getString(SELECTED_LANGUAGE_TO, "Bengali");
    }

    public String getSelectedLanguageToCode() {
        return mPref.getString(SELECTED_LANGUAGE_CODE_TO, "bn");
    }

    /**
     * Only the name changes here; without a matching setSelectedLanguageFromCode call, the getters
     * can pair the new name with an old code.
     */
    public void setLanguageFrom(String languageFrom) {
        editor.putString(SELECTED_LANGUAGE_FROM, languageFrom);
        editor.apply();
    }

    public void setSelectedLanguageFromCode(String selectedLanguageCode) {
        editor.putString(SELECTED_LANGUAGE_CODE_FROM, selectedLanguageCode);
        editor.apply();
    }

    public void setLanguageTo(String languageTo) {
        editor.putString(SELECTED_LANGUAGE_TO, languageTo);
        editor.apply();
    }

    public void setSelectedLanguageToCode(String selectedLanguageCode) {
        editor.putString(SELECTED_LANGUAGE_CODE_TO, selectedLanguageCode);
        editor.apply();
    }
}
