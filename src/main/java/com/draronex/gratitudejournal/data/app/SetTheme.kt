/*
 * Saves the chosen theme into DataStore preferences as its integer type under the "theme" key, so
 * reading it back means mapping that int to a Theme.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.draronex.gratitudejournal.domain.app.Theme

internal fun MutablePreferences.setTheme(theme: Theme) {
    this[intPreferencesKey("theme")] = theme.type
}
