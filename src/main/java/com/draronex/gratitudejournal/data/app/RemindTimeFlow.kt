/*
 * Exposes a Preferences flow as a Flow of LocalTime, mapping every upstream snapshot through a
 * RemindTimeCollector during collection.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemindTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<LocalTime> {

    override suspend fun collect(collector: FlowCollector<LocalTime>) {
        upstream.collect(RemindTimeCollector(collector))
    }
}
