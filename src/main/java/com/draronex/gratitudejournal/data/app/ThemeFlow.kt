/*
 * Exposes a Preferences flow as a Flow of Theme by sending every upstream snapshot through a
 * ThemeCollector on collection.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import com.draronex.gratitudejournal.domain.app.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Theme> {

    override suspend fun collect(collector: FlowCollector<Theme>) {
        upstream.collect(ThemeCollector(collector))
    }
}
