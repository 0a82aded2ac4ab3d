/*
 * Supplies a TagsSharedViewModel built with no arguments; the scope and definition parameters are
 * never read.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.presentation.tags.TagsSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagsSharedViewModelFactory :
    Function2<Scope, DefinitionParameters, TagsSharedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TagsSharedViewModel {
        return TagsSharedViewModel()
    }
}
