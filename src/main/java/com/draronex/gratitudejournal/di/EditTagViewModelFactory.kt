/*
 * Builds an EditTagViewModel that starts from a caller-supplied Tag and takes its update and
 * delete use cases from the Koin scope.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.domain.tags.DeleteTag
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.domain.tags.UpdateTag
import com.draronex.gratitudejournal.presentation.tags.edit.EditTagViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditTagViewModelFactory : Function2<Scope, DefinitionParameters, EditTagViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditTagViewModel {
        return EditTagViewModel(
            initialTag = parameters.elementAt(0, Tag::class),
            updateTag = scope.get<UpdateTag>(),
            deleteTag = scope.get<DeleteTag>()
        )
    }
}
