/*
 * Use case that removes a tag by its id, passing straight through to the app data source.
 */
package com.draronex.gratitudejournal.domain.tags

import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class DeleteTag(
    private val appDataSource: AppDataSource
) : InputUseCase<DeleteTag.Params> {

    override suspend fun execute(params: Params) = appDataSource.deleteTag(params.id)

    class Params(
        val id: Long
    )
}
