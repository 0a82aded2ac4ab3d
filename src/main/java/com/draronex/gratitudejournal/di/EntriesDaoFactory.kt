/*
 * Gives Koin an EntriesDao by asking the AppDatabase resolved from the scope for it, so this
 * definition needs the database definition to resolve first.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.data.entries.EntriesDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EntriesDaoFactory : Function2<Scope, DefinitionParameters, EntriesDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EntriesDao {
        return scope.get<AppDatabase>().entriesDao()
    }
}
