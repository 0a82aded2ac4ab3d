/*
 * Supplies Koin with an EntryMapper built with no arguments, reading nothing from the scope or the
 * definition parameters.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.entries.EntryMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EntryMapperFactory : Function2<Scope, DefinitionParameters, EntryMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntryMapper {
        return EntryMapper()
    }
}
