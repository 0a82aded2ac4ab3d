/*
 * Exposes a Preferences flow as a Flow of Int by sending each upstream snapshot through an
 * InAppReviewDaysCollector when collected.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppReviewDaysFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(InAppReviewDaysCollector(collector))
    }
}
