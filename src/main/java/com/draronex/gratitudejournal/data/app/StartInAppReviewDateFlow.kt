/*
 * Adapts a Preferences flow into a Flow of LocalDate; every collection subscribes upstream with a
 * StartInAppReviewDateCollector around the caller's collector.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartInAppReviewDateFlow(
    private val upstream: Flow<Preferences>
) : Flow<LocalDate> {

    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        upstream.collect(StartInAppReviewDateCollector(collector))
    }
}
