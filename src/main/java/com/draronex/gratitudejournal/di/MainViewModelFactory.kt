/*
 * Supplies Koin with a MainViewModel constructed with no arguments; neither the scope nor the
 * passed parameters are consulted.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.presentation.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelFactory :
    Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        return MainViewModel()
    }
}
