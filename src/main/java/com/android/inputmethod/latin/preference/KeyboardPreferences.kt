/*
 * Wraps the private "translation_keyboard" SharedPreferences file and exposes each stored flag as
 * a boolean getter and setter pair or as a property. Reads go straight to the file with a default
 * for each key. Writes go through one shared Editor and are applied at once.
 */
package com.android.inputmethod.latin.preference

import android.content.Context
import android.content.SharedPreferences

class KeyboardPreferences(context: Context) {

    var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * The Editor is created once and reused by every setter. apply() updates the in-memory values
     * at once and writes them to disk in the background.
     */
    var editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun getLanguage(): Boolean {
        // Reads false until setLanguage has stored a value.
        return sharedPreferences.getBoolean(LANGUAGE, false)
    }

    fun setLanguage(lang: Boolean) {
        editor.putBoolean(LANGUAGE, lang)
        editor.apply()
    }

    var firstRun: Boolean
        get() {
            // Defaults to true, so a fresh install reads as a first run until false is stored.
            return sharedPreferences.getBoolean(FIRST_RUN, true)
        }
        set(value) {
            editor.putBoolean(FIRST_RUN, value)
            editor.apply()
        }

    var showWalkThrough: Boolean
        get() {
            return sharedPreferences.getBoolean(SHOW_WALKTHROUGH, true)
        }
        set(value) {
            editor.putBoolean(SHOW_WALKTHROUGH, value)
            editor.apply()
        }

    var firstFlow: Boolean
        get() {
            return sharedPreferences.getBoolean(FIRST_FLOW, true)
        }
        set(value) {
            editor.putBoolean(FIRST_FLOW, value)
            editor.apply()
        }


    fun setShowSettingsBadge(value: Boolean) {
        editor.putBoolean(SHOW_SETTINGS_BADGE, value)
        editor.apply()
    }

    fun showSettingsBadge(): Boolean {
        return sharedPreferences.getBoolean(SHOW_SETTINGS_BADGE, true)
    }

    fun getShowRevokeConsent(): Boolean {
        return sharedPreferences.getBoolean(SHOW_REVOKE_CONSENT, false)
    }

    fun setShowRevokeConsent(value: Boolean) {
        editor.putBoolean(SHOW_REVOKE_CONSENT, value)
        editor.apply()
    }


    fun isXiaomiPopUpDisplayed():Boolean {
        return sharedPreferences.getBoolean(XIAOMI_POP_UP, false)
    }

    fun setXiaomiPopUpDisplayed(value:Boolean) {
        editor.putBoolean(XIAOMI_POP_UP, value)
        editor.apply()
    }

    companion object {
        const val PREFS_NAME = "translation_keyboard"
        const val LANGUAGE = "language"
        const val FIRST_RUN = "first_run"
        /**
         * The stored key text differs from the constant's name. Changing the text would make
         * existing installs lose the saved value.
         */
        const val SHOW_WALKTHROUGH = "keyboard_setup_completed"
        const val FIRST_FLOW = "first_flow"
        const val SHOW_SETTINGS_BADGE = "show_settings_badge"
        const val SHOW_REVOKE_CONSENT = "show_revoke_consent"
        const val XIAOMI_POP_UP = "xiaomi_pop_up"

    }


}
