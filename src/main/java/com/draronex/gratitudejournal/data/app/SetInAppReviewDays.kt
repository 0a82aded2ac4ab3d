/*
 * Stores the day count under the "inAppReviewDays" int key with no range check.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun MutablePreferences.setInAppReviewDays(days: Int) {
    set(intPreferencesKey("inAppReviewDays"), days)
}
