/*
 * Saves the title text unchanged under the "gratitudeTitle" key, overwriting any previous value.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setGratitudeTitle(title: String) {
    set(stringPreferencesKey("gratitudeTitle"), title)
}
