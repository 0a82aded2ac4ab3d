/*
 * Supplies an EntriesSharedViewModel built with no arguments; neither the scope nor the definition
 * parameters are read, so nothing else must be registered.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.presentation.entries.EntriesSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EntriesSharedViewModelFactory :
    Function2<Scope, DefinitionParameters, EntriesSharedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntriesSharedViewModel {
        return EntriesSharedViewModel()
    }
}
