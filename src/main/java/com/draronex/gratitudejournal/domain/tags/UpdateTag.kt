/*
 * Use case that hands the given tag to the app data source's update; Params only wraps that tag.
 */
package com.draronex.gratitudejournal.domain.tags

import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class UpdateTag(
    private val appDataSource: AppDataSource
) : InputUseCase<UpdateTag.Params> {

    override suspend fun execute(params: Params) = appDataSource.updateTag(params.tag)

    class Params(val tag: Tag)
}
