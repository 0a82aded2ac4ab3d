/*
 * Supplies a CreatePasswordViewModel built with no arguments; the scope and definition parameters
 * are never read, so no other registration is needed.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.presentation.settings.password.CreatePasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreatePasswordViewModelFactory :
    Function2<Scope, DefinitionParameters, CreatePasswordViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreatePasswordViewModel {
        return CreatePasswordViewModel()
    }
}
