/*
 * Maps each preferences snapshot from the source flow to the boolean stored under "premium",
 * emitting one value per upstream emission.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { preferences ->
            val isPremium = preferences[booleanPreferencesKey("premium")] ?: false
            collector.emit(isPremium)
        }
    }
}
