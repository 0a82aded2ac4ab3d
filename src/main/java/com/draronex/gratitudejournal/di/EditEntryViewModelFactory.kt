/*
 * Builds an EditEntryViewModel from one caller-supplied Entry plus the settings store and the
 * update and delete use cases resolved from the Koin scope.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.entries.DeleteEntry
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.UpdateEntry
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditEntryViewModelFactory :
    Function2<Scope, DefinitionParameters, EditEntryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditEntryViewModel {
        return EditEntryViewModel(
            initialEntry = parameters.elementAt(0, Entry::class),
            settings = scope.get<SettingsDataStore>(),
            updateEntry = scope.get<UpdateEntry>(),
            deleteEntry = scope.get<DeleteEntry>(),
        )
    }
}
