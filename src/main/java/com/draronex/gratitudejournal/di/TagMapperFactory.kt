/*
 * Supplies Koin with a TagMapper built with no arguments, reading nothing from the scope or the
 * definition parameters.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.tags.TagMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagMapperFactory : Function2<Scope, DefinitionParameters, TagMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TagMapper {
        return TagMapper()
    }
}
