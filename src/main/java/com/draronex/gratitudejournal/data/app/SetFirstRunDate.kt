/*
 * Saves the date under "firstRunDate" as ISO text; for a LocalDate, ISO_DATE gives year-month-day
 * with no offset.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun MutablePreferences.setFirstRunDate(date: LocalDate) {
    set(stringPreferencesKey("firstRunDate"), date.format(DateTimeFormatter.ISO_DATE))
}
