/*
 * Gives Koin a TagsDao taken from the AppDatabase resolved in the scope, so the DAO can only be
 * built once that database definition resolves.
 */
package com.draronex.gratitudejournal.di

import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.data.tags.TagsDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagsDaoFactory : Function2<Scope, DefinitionParameters, TagsDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TagsDao {
        return scope.get<AppDatabase>().tagsDao()
    }
}
