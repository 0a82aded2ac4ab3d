/*
 * Writes the review start date into DataStore preferences under "startInAppReviewDate" as ISO_DATE
 * text (year-month-day), so whatever reads it back must parse that same format.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal fun MutablePreferences.setStartInAppReviewDate(date: LocalDate) {
    this[stringPreferencesKey("startInAppReviewDate")] = date.format(DateTimeFormatter.ISO_DATE)
}
