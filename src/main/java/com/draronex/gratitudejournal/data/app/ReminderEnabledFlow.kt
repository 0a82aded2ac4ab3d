/*
 * Turns each preferences snapshot from the source flow into the "reminderEnabled" flag, emitting
 * once per upstream emission without dropping repeated values.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderEnabledFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { preferences ->
            val flag = preferences[booleanPreferencesKey("reminderEnabled")] ?: false
            collector.emit(flag)
        }
    }
}
