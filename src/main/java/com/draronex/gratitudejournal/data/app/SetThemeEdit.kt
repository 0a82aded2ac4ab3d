package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys
import com.draronex.gratitudejournal.domain.app.Theme

/**
 * Persists theme.type, so renumbering a Theme changes the meaning of already saved settings.
 */
internal fun MutablePreferences.setTheme(theme: Theme) {
    this[PreferencesKeys.intKey("theme")] = theme.type
}
