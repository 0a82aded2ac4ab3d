/*
 * Passes the stored price string from each Preferences snapshot downstream, or an empty string
 * when no price has been saved yet.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PriceCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey("price")] ?: "")
    }
}
