/*
 * Persists whether the user is subscribed in its own private preferences file. The status reads
 * false until a value is stored, and writes go through a single reused Editor with apply().
 */
package com.android.inputmethod.latin.preference

import android.content.Context
import android.content.SharedPreferences

class SubscriptionPreferences(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("bangla_subscription_preferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    var subscriptionStatus: Boolean
        get() {
            return sharedPreferences.getBoolean(IS_SUBSCRIBED, false)
        }
        set(status) {
            editor.putBoolean(IS_SUBSCRIBED, status)
            editor.apply()
        }

    companion object {
        const val IS_SUBSCRIBED = "is_subscribed"
    }
}
