/*
 * Stores the price as plain text under "price", without parsing it.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.setPrice(price: String) {
    set(stringPreferencesKey("price"), price)
}
