/*
 * Builds a GetEntriesWithTags for Koin, taking its AppDataSource from the resolving scope and
 * ignoring any definition parameters.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.entries.GetEntriesWithTags
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetEntriesWithTags], resolving its [AppDataSource] from the scope
 */
internal object GetEntriesWithTagsFactory : (Scope, DefinitionParameters) -> GetEntriesWithTags {
    /**
     * Each call builds a new instance, and scope.get fails if no AppDataSource is bound.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEntriesWithTags =
        GetEntriesWithTags(
            scope.get<AppDataSource>()
        )
}
