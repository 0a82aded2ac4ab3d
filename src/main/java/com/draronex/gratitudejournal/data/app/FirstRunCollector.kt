/*
 * Maps each Preferences snapshot to the firstRun boolean and passes it downstream, emitting true
 * while the key has never been written.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FirstRunCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey("firstRun")] ?: true)
    }
}
