/*
 * Stores the reminder on/off flag as a boolean under the "reminderEnabled" key during a DataStore
 * preferences edit.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.setReminderEnabled(enabled: Boolean) {
    this[booleanPreferencesKey("reminderEnabled")] = enabled
}
