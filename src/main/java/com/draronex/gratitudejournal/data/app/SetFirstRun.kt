/*
 * Stores the flag under the "firstRun" key of the mutable preferences, replacing any earlier
 * value.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun MutablePreferences.setFirstRun(firstRun: Boolean) {
    set(booleanPreferencesKey("firstRun"), firstRun)
}
