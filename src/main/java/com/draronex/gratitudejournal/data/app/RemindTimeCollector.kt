/*
 * Turns each Preferences snapshot into a LocalTime taken from the remindTime string, or 20:00 when
 * that key is unset.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class RemindTimeCollector(private val downstream: FlowCollector<LocalTime>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A stored value must be ISO local time, such as 07:30 or 07:30:15, or parse throws out of
        // emit.
        downstream.emit(
            value[stringPreferencesKey("remindTime")]?.let { remindAt ->
                LocalTime.parse(remindAt, DateTimeFormatter.ISO_LOCAL_TIME)
            } ?: LocalTime.of(20, 0, 0)
        )
    }
}
