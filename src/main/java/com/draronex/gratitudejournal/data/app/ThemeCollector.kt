/*
 * Converts the theme integer in each Preferences snapshot into a Theme through Theme.parse,
 * falling back to Theme.DEFAULT.type when unset.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.draronex.gratitudejournal.domain.app.Theme
import kotlinx.coroutines.flow.FlowCollector

class ThemeCollector(private val downstream: FlowCollector<Theme>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            Theme.parse(value[intPreferencesKey("theme")] ?: Theme.DEFAULT.type)
        )
    }
}
