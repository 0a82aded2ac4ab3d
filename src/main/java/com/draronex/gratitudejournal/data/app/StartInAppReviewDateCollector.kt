/*
 * Emits, for each Preferences snapshot, the startInAppReviewDate parsed from its ISO date string
 * into a LocalDate.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class StartInAppReviewDateCollector(private val downstream: FlowCollector<LocalDate>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // LocalDate.now() is evaluated on every emit, so with no stored date each snapshot reports
        // the day it arrives.
        downstream.emit(
            value[stringPreferencesKey("startInAppReviewDate")]?.let { date ->
                LocalDate.parse(date, DateTimeFormatter.ISO_DATE)
            } ?: LocalDate.now()
        )
    }
}
