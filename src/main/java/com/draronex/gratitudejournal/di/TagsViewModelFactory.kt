/*
 * Builds a TagsViewModel from a caller-supplied list of the entry's current tags plus the settings
 * store and the get and create tag use cases from the Koin scope.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.tags.CreateTag
import com.draronex.gratitudejournal.domain.tags.GetTags
import com.draronex.gratitudejournal.presentation.tags.list.TagsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagsViewModelFactory :
    Function2<Scope, DefinitionParameters, TagsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TagsViewModel {
        return TagsViewModel(
            initialEntryTags = parameters.elementAt(0, List::class),
            settings = scope.get<SettingsDataStore>(),
            getTags = scope.get<GetTags>(),
            createTag = scope.get<CreateTag>()
        )
    }
}
