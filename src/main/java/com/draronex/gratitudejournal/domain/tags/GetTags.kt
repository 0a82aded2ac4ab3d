/*
 * Use case returning the tags from the app data source, with no filtering or sorting here.
 */
package com.draronex.gratitudejournal.domain.tags

import com.draronex.gratitudejournal.domain.OutputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class GetTags(
    private val appDataSource: AppDataSource
) : OutputUseCase<List<Tag>> {

    override suspend fun execute(): List<Tag> = appDataSource.getTags()
}
