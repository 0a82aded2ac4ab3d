package com.draronex.gratitudejournal.di

import androidx.room.Room
import com.draronex.gratitudejournal.data.app.AppDataSourceImpl
import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.data.entries.EntriesDao
import com.draronex.gratitudejournal.data.entries.EntryMapper
import com.draronex.gratitudejournal.data.tags.TagMapper
import com.draronex.gratitudejournal.data.tags.TagsDao
import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.app.CancelReminder
import com.draronex.gratitudejournal.domain.app.NeedShowInAppReview
import com.draronex.gratitudejournal.domain.app.SetReminder
import com.draronex.gratitudejournal.domain.app.UpdateReminder
import com.draronex.gratitudejournal.domain.entries.CreateEntry
import com.draronex.gratitudejournal.domain.entries.DeleteEntry
import com.draronex.gratitudejournal.domain.entries.GetEntriesByPeriod
import com.draronex.gratitudejournal.domain.entries.GetEntriesWithTags
import com.draronex.gratitudejournal.domain.entries.UpdateEntry
import com.draronex.gratitudejournal.domain.tags.CreateTag
import com.draronex.gratitudejournal.domain.tags.DeleteTag
import com.draronex.gratitudejournal.domain.tags.GetTags
import com.draronex.gratitudejournal.domain.tags.UpdateTag
import com.draronex.gratitudejournal.presentation.entries.EntriesSharedViewModel
import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryViewModel
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryViewModel
import com.draronex.gratitudejournal.presentation.entries.list.EntriesViewModel
import com.draronex.gratitudejournal.presentation.main.MainViewModel
import com.draronex.gratitudejournal.presentation.settings.SettingsViewModel
import com.draronex.gratitudejournal.presentation.settings.password.CreatePasswordViewModel
import com.draronex.gratitudejournal.presentation.stats.StatsViewModel
import com.draronex.gratitudejournal.presentation.tags.TagsSharedViewModel
import com.draronex.gratitudejournal.presentation.tags.edit.EditTagViewModel
import com.draronex.gratitudejournal.presentation.tags.list.TagsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the whole app. A `single` block builds one shared instance the first time it is
 * requested. A `viewModel` block builds a new instance for each ViewModel owner and drops it when
 * that owner is cleared.
 */
val appModule = module {

    single<SettingsDataStore> {
        SettingsDataStore(androidContext())
    }

    // Only one AppDatabase may exist, because the DAO singletons below are taken from it. A second
    // Room instance on the same file would open separate connections.
    single<AppDatabase> {
        // The database file name is "gratitudejournal-db". Changing it starts a new empty database
        // and leaves the old file unread.
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "gratitudejournal-db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    // DAOs come from the single AppDatabase, so asking for one opens the database if it is not yet
    // open.
    single<EntriesDao> {
        get<AppDatabase>().entriesDao()
    }

    single<TagsDao> {
        get<AppDatabase>().tagsDao()
    }

    single<AppDataSource> {
        AppDataSourceImpl(androidContext())
    }

    single {
        EntryMapper()
    }

    single {
        TagMapper()
    }

    single {
        ResourcesProvider(androidContext())
    }

    // `entriesRepository` and `tagsRepository` are resolved by type with `get()`, so some binding
    // for those types must be declared in a loaded module. Otherwise resolution fails at runtime,
    // when this object is first requested.
    single {
        GetEntriesWithTags(
            entriesRepository = get(), entryMapper = get()
        )
    }

    single {
        CreateEntry(entriesRepository = get())
    }

    single {
        UpdateEntry(entriesRepository = get())
    }

    single {
        DeleteEntry(entriesRepository = get())
    }

    single {
        GetTags(tagsRepository = get(), tagMapper = get())
    }

    single {
        CreateTag(tagsRepository = get())
    }

    single {
        UpdateTag(tagsRepository = get())
    }

    single {
        DeleteTag(tagsRepository = get())
    }

    single {
        GetEntriesByPeriod(entriesRepository = get(), entryMapper = get())
    }

    single {
        SetReminder(appDataSource = get())
    }

    single {
        UpdateReminder(appDataSource = get())
    }

    single {
        CancelReminder(appDataSource = get())
    }

    single {
        NeedShowInAppReview(appDataSource = get())
    }

    // Every `get()` here must resolve to a declared type. A missing binding only fails when this
    // ViewModel is first created, not at startup.
    viewModel {
        EntriesViewModel(
            settingsDataStore = get(),
            getEntriesWithTags = get(),
            appDataSource = get(),
            entriesRepository = get(),
            tagsRepository = get(),
            tagMapper = get(),
            setReminder = get(),
            updateReminder = get(),
            cancelReminder = get(),
            needShowInAppReview = get()
        )
    }

    viewModel {
        CreateEntryViewModel(
            entriesRepository = get(), tagsRepository = get(), tagMapper = get()
        )
    }

    // The shared ViewModels take no dependencies. State is shared only between screens that obtain
    // them from the same owner, such as the activity or a nav graph.
    viewModel {
        EntriesSharedViewModel()
    }

    viewModel {
        EntrySharedViewModel()
    }

    viewModel {
        TagsViewModel(
            entriesRepository = get(),
            getTags = get(),
            tagMapper = get()
        )
    }

    viewModel {
        EditTagViewModel(
            getTags = get(),
            createTag = get(),
            updateTag = get(),
            deleteTag = get()
        )
    }

    viewModel {
        EditEntryViewModel(
            tagsRepository = get(),
            tagMapper = get()
        )
    }

    viewModel {
        TagsSharedViewModel()
    }

    viewModel {
        StatsViewModel(
            settingsDataStore = get(),
            getEntriesByPeriod = get(),
            tagMapper = get()
        )
    }

    viewModel {
        SettingsViewModel(
            settingsDataStore = get(),
            appDataSource = get(),
            setReminder = get(),
            updateReminder = get(),
            cancelReminder = get()
        )
    }

    viewModel {
        MainViewModel(
            settingsDataStore = get()
        )
    }

    viewModel {
        CreatePasswordViewModel(
            settingsDataStore = get()
        )
    }
}
