/*
 * Builds the AppDataSource for Koin by resolving five collaborators from the scope and wrapping
 * them in an AppRepository, so callers asking for the domain interface receive the data-layer
 * implementation.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.AppRepository
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.data.entries.EntriesDao
import com.draronex.gratitudejournal.data.entries.EntryMapper
import com.draronex.gratitudejournal.data.tags.TagMapper
import com.draronex.gratitudejournal.data.tags.TagsDao
import com.draronex.gratitudejournal.domain.app.AppDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppDataSourceFactory : Function2<Scope, DefinitionParameters, AppDataSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppDataSource {
        // Arguments are positional, so their order must follow the AppRepository constructor, and
        // every one of these types must be resolvable from the scope.
        return AppRepository(scope.get<SettingsDataStore>(), scope.get<EntriesDao>(), scope.get<TagsDao>(), scope.get<EntryMapper>(), scope.get<TagMapper>())
    }
}
