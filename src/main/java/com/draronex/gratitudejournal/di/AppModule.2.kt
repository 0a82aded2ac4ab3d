package com.draronex.gratitudejournal.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.domain.app.CancelReminder
import com.draronex.gratitudejournal.domain.app.NeedShowInAppReview
import com.draronex.gratitudejournal.domain.app.SetReminder
import com.draronex.gratitudejournal.domain.app.UpdateReminder
import com.draronex.gratitudejournal.domain.entries.CreateEntry
import com.draronex.gratitudejournal.domain.entries.DeleteEntry
import com.draronex.gratitudejournal.domain.entries.GetEntriesByPeriod
import com.draronex.gratitudejournal.domain.entries.UpdateEntry
import com.draronex.gratitudejournal.domain.tags.CreateTag
import com.draronex.gratitudejournal.domain.tags.DeleteTag
import com.draronex.gratitudejournal.domain.tags.GetTags
import com.draronex.gratitudejournal.domain.tags.UpdateTag
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryViewModel
import com.draronex.gratitudejournal.presentation.entries.list.EntriesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Property delegate backed by a single DataStore per file name; creating a second DataStore for
 * "settings" in the same process fails at runtime, so every reader must go through this extension.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Koin resolves each get() by type, so constructor parameter order does not matter here, but each
 * requested type needs exactly one definition.
 */
val appModule = module {
    // Using androidContext() ties the store to the application context rather than an activity, so
    // this single instance does not hold a screen alive.
    single { SettingsDataStore(androidContext().dataStore) }
    single { AppDatabase.create(androidContext()) }

    single { CreateEntry(get()) }
    single { UpdateEntry(get()) }
    single { DeleteEntry(get()) }

    single { GetTags(get()) }
    single { CreateTag(get()) }
    single { UpdateTag(get()) }
    single { DeleteTag(get()) }
    single { GetEntriesByPeriod(get()) }
    single { SetReminder(androidContext()) }
    single { UpdateReminder(androidContext(), get()) }
    single { CancelReminder(androidContext()) }
    single { NeedShowInAppReview(get()) }

    // viewModel scopes each instance to its owner's lifecycle, unlike the single use cases it
    // receives.
    viewModel { EntriesViewModel(get(), get(), get(), get(), get()) }
    viewModel { CreateEntryViewModel(get(), get()) }
}
