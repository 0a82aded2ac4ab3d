/*
 * Koin module that wires the app's object graph: a preferences DataStore for settings, a Room
 * database, and, through named definition objects, DAOs, mappers and data sources, followed by use
 * cases and ViewModels. Each single is built once per Koin container, the first time it is
 * requested. Constructor arguments come from get(), which resolves them by type from the other
 * definitions here. ViewModels are built per owner instead of being shared.
 */
package com.draronex.gratitudejournal.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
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
 * The delegate keeps one DataStore per process for the "settings" file, so every Context reads the
 * same instance; two DataStores open on one file fail at runtime.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val appModule = module {

    single { SettingsDataStore(androidContext().dataStore) }

    // When the schema version changes and no migration is supplied, Room drops and recreates the
    // tables, so stored data is lost instead of the app crashing.
    single<AppDatabase> {
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "gratitudejournal-db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    // Passes a prebuilt definition lambda instead of an inline block; Koin resolves it the same
    // way.
    single(definition = EntriesDaoFactory)

    single(definition = TagsDaoFactory)

    single(definition = AppDataSourceFactory)

    single(definition = EntryMapperFactory)

    single(definition = TagMapperFactory)

    single(definition = ResourcesProviderFactory)

    single(definition = GetEntriesWithTagsFactory)

    // get() matches on the constructor parameter type, so exactly one definition of that type must
    // exist or resolution fails when the object is first built.
    single { CreateEntry(get()) }
    single { UpdateEntry(get()) }
    single { DeleteEntry(get()) }

    single { GetTags(get()) }
    single { CreateTag(get()) }
    single { UpdateTag(get()) }
    single { DeleteTag(get()) }
    single { GetEntriesByPeriod(get()) }
    // androidContext() only works if the context was supplied when Koin was started.
    single { SetReminder(androidContext()) }
    single { UpdateReminder(androidContext(), get()) }
    single { CancelReminder(androidContext()) }
    single { NeedShowInAppReview(get()) }

    // Each ViewModelStoreOwner gets its own instance, which survives configuration changes, while
    // the singles it receives are shared.
    viewModel { EntriesViewModel(get(), get(), get(), get(), get()) }
    viewModel { CreateEntryViewModel(get(), get()) }

    viewModel(definition = EntriesSharedViewModelFactory)

    viewModel(definition = EntrySharedViewModelFactory)

    viewModel(definition = TagsViewModelFactory)

    viewModel(definition = EditTagViewModelFactory)

    viewModel(definition = EditEntryViewModelFactory)

    viewModel(definition = TagsSharedViewModelFactory)

    viewModel(definition = StatsViewModelFactory)

    viewModel(definition = SettingsViewModelFactory)

    viewModel(definition = MainViewModelFactory)

    viewModel(definition = CreatePasswordViewModelFactory)
}
