/*
 * Wraps a Preferences flow so that each collection subscribes upstream through a FirstRunCollector
 * and yields one Boolean per snapshot.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRunFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FirstRunCollector(collector))
    }
}
