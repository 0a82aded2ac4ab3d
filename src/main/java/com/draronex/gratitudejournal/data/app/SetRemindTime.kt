/*
 * Saves the time under "remindTime" as ISO_LOCAL_TIME text, such as 08:30 or 08:30:15, with
 * seconds only when nonzero.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalTime
import java.time.format.DateTimeFormatter

fun MutablePreferences.setRemindTime(time: LocalTime) {
    set(stringPreferencesKey("remindTime"), time.format(DateTimeFormatter.ISO_LOCAL_TIME))
}
