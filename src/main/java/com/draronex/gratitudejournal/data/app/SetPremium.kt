/*
 * Writes the flag under the "premium" key, the same key PremiumFlow reads.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setPremium(premium: Boolean) {
    set(booleanPreferencesKey("premium"), premium)
}
