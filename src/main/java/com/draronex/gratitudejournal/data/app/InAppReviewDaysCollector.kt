/*
 * Reads the inAppReviewDays integer from each Preferences snapshot and passes it downstream, using
 * 2 whenever the key is absent from that snapshot.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class InAppReviewDaysCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[intPreferencesKey("inAppReviewDays")] ?: 2)
    }
}
