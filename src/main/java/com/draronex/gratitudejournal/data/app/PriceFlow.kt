/*
 * Turns a Preferences flow into a Flow of String; each collection subscribes upstream with a
 * PriceCollector wrapping the caller's collector.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PriceCollector(collector))
    }
}
