/*
 * Builds a ResourcesProvider around the Android Context that Koin holds.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.app.ResourcesProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourcesProviderFactory : Function2<Scope, DefinitionParameters, ResourcesProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourcesProvider {
        // androidContext() needs a Context registered when Koin starts; without one, resolving
        // this definition fails.
        return ResourcesProvider(scope.androidContext())
    }
}
