/*
 * Stores and reads the journal app's settings (first run, review timing, premium state and price,
 * gratitude title, reminder time and switch, and theme) in a Preferences DataStore. Each getter
 * takes one snapshot of dataStore.data with first() and substitutes a default when its key is
 * absent. Each setter writes a single key inside edit. Keys are built from the companion's string
 * names on every call, so reads and writes on the same name meet as long as both use the same key
 * type. Dates, times and the theme are turned into strings or ints for storage and parsed back on
 * read.
 */
package com.draronex.gratitudejournal.data.app

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draronex.gratitudejournal.domain.app.Theme
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsDataStore(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * An absent key counts as a first run, so this returns true until setFirstRun(false) has been
     * written.
     */
    suspend fun isFirstRun(): Boolean = dataStore.data
        .map { preferences: Preferences ->
            preferences[booleanPreferencesKey(FIRST_RUN)] ?: true
        }.first()

    suspend fun setFirstRun(firstRun: Boolean) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[booleanPreferencesKey(FIRST_RUN)] = firstRun
        }
    }

    /**
     * Returns a value without storing it, so before setFirstRunDate is called each call yields the
     * current day and the value can move from one day to the next.
     */
    suspend fun getFirstRunDate(): LocalDate = dataStore.data
        .map { preferences ->
            val dateString = preferences[stringPreferencesKey(FIRST_RUN_DATE)]
            if (dateString != null) {
                // setFirstRunDate stores LocalDate.toString(), which is yyyy-MM-dd, and ISO_DATE
                // accepts that form.
                LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE)
            } else {
                LocalDate.now()
            }
        }.first()

    suspend fun setFirstRunDate(date: LocalDate) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(FIRST_RUN_DATE)] = date.toString()
        }
    }

    /**
     * Has the same fallback as getFirstRunDate: with nothing stored it returns today's date and
     * does not persist it.
     */
    suspend fun getStartInAppReviewDate(): LocalDate = dataStore.data
        .map { preferences ->
            val dateString = preferences[stringPreferencesKey(START_IN_APP_REVIEW_DATE)]
            if (dateString != null) {
                LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE)
            } else {
                LocalDate.now()
            }
        }.first()

    suspend fun setStartInAppReviewDate(date: LocalDate) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(START_IN_APP_REVIEW_DATE)] = date.toString()
        }
    }

    /**
     * With nothing stored this returns INITIAL_IN_APP_REVIEW_DAYS, which is 2.
     */
    suspend fun getInAppReviewDays(): Int = dataStore.data
        .map { preferences: Preferences ->
            preferences[intPreferencesKey(IN_APP_REVIEW_DAYS)] ?: INITIAL_IN_APP_REVIEW_DAYS
        }.first()

    suspend fun setInAppReviewDays(days: Int) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[intPreferencesKey(IN_APP_REVIEW_DAYS)] = days
        }
    }

    suspend fun isPremium(): Boolean = dataStore.data
        .map { preferences: Preferences ->
            preferences[booleanPreferencesKey(PREMIUM_KEY)] ?: false
        }.first()

    suspend fun setPremium(premium: Boolean) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[booleanPreferencesKey(PREMIUM_KEY)] = premium
        }
    }

    /**
     * In Kotlin a dollar sign followed by a digit is not a string template, so the fallback is the
     * literal two-character text.
     */
    suspend fun getPrice(): String = dataStore.data
        .map { preferences: Preferences ->
            preferences[stringPreferencesKey(PRICE_KEY)] ?: "$2"
        }.first()

    suspend fun setPrice(price: String) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[stringPreferencesKey(PRICE_KEY)] = price
        }
    }

    /**
     * orEmpty yields an empty string when no title has been saved.
     */
    suspend fun getGratitudeTitle(): String = dataStore.data
        .map { preferences: Preferences ->
            preferences[stringPreferencesKey(GRATITUDE_TITLE_KEY)].orEmpty()
        }.first()

    suspend fun setGratitudeTitle(title: String) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[stringPreferencesKey(GRATITUDE_TITLE_KEY)] = title
        }
    }

    suspend fun getRemindTime(): LocalTime = dataStore.data
        .map { preferences: Preferences ->
            val timeString = preferences[stringPreferencesKey(REMIND_TIME_KEY)]
            if (timeString != null) {
                // LocalTime.toString() writes HH:mm when the seconds are zero, for example 20:00,
                // and HH:mm:ss or more otherwise; ISO_LOCAL_TIME parses both forms.
                LocalTime.parse(timeString, DateTimeFormatter.ISO_LOCAL_TIME)
            } else {
                LocalTime.of(20, 0) // 8 PM
            }
        }.first()

    suspend fun setRemindTime(time: LocalTime) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(REMIND_TIME_KEY)] = time.toString()
        }
    }

    /**
     * Reminders count as on until false is explicitly stored.
     */
    suspend fun isReminderEnabled(): Boolean = dataStore.data
        .map { preferences: Preferences ->
            preferences[booleanPreferencesKey(REMINDER_ENABLED_KEY)] ?: true
        }.first()

    suspend fun setReminderEnabled(enabled: Boolean) {
        dataStore.edit { preferences: MutablePreferences ->
            preferences[booleanPreferencesKey(REMINDER_ENABLED_KEY)] = enabled
        }
    }

    suspend fun getTheme(): Theme = dataStore.data
        .map { preferences: Preferences ->
            // The stored int is turned back with Theme.parse; with nothing stored the theme falls
            // back to DEFAULT.
            Theme.parse(preferences[intPreferencesKey(THEME_KEY)] ?: Theme.DEFAULT.type)
        }.first()

    suspend fun setTheme(theme: Theme) {
        // This writes theme.type, which getTheme reads back through Theme.parse.
        dataStore.edit { preferences: MutablePreferences ->
            preferences[intPreferencesKey(THEME_KEY)] = theme.type
        }
    }

    /**
     * These strings are the stored key names. Renaming one leaves its old value unread, and the
     * getter then falls back to its default. INITIAL_IN_APP_REVIEW_DAYS is not a key but the
     * default for getInAppReviewDays.
     */
    companion object {
        const val INITIAL_IN_APP_REVIEW_DAYS = 2
        const val FIRST_RUN = "firstRun"
        const val FIRST_RUN_DATE = "firstRunDate"
        const val START_IN_APP_REVIEW_DATE = "startInAppReviewDate"
        const val IN_APP_REVIEW_DAYS = "inAppReviewDays"
        const val PREMIUM_KEY = "premium"
        const val PRICE_KEY = "price"
        const val GRATITUDE_TITLE_KEY = "gratitudeTitle"
        const val REMIND_TIME_KEY = "remindTime"
        const val REMINDER_ENABLED_KEY = "reminderEnabled"
        const val THEME_KEY = "theme"
    }
}
