/*
 * Supplies an EntrySharedViewModel built with no arguments; the scope and definition parameters go
 * unused, so it depends on no other registration.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.presentation.entries.EntrySharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EntrySharedViewModelFactory :
    Function2<Scope, DefinitionParameters, EntrySharedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntrySharedViewModel {
        return EntrySharedViewModel()
    }
}
