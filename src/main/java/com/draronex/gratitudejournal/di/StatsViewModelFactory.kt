/*
 * Builds a StatsViewModel from a ResourcesProvider and a GetEntriesByPeriod use case, both
 * resolved from the Koin scope; caller parameters are ignored.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.domain.entries.GetEntriesByPeriod
import com.draronex.gratitudejournal.presentation.stats.StatsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatsViewModelFactory : Function2<Scope, DefinitionParameters, StatsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatsViewModel {
        // Positional arguments, so their order must follow the constructor.
        return StatsViewModel(scope.get<ResourcesProvider>(), scope.get<GetEntriesByPeriod>())
    }
}
