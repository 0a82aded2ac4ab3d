/*
 * Builds a SettingsViewModel from the settings store, the resources provider and the set, update
 * and cancel reminder use cases, all resolved from the Koin scope; no caller parameters are read.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.app.CancelReminder
import com.draronex.gratitudejournal.domain.app.SetReminder
import com.draronex.gratitudejournal.domain.app.UpdateReminder
import com.draronex.gratitudejournal.presentation.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelFactory :
    Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        // Arguments are positional, so their order must match the SettingsViewModel constructor.
        return SettingsViewModel(scope.get<SettingsDataStore>(), scope.get<ResourcesProvider>(), scope.get<SetReminder>(), scope.get<UpdateReminder>(), scope.get<CancelReminder>())
    }
}
