package com.draronex.gratitudejournal.domain.tags

import com.draronex.gratitudejournal.domain.InputOutputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

/**
 * Creates a tag through the app data source and returns it with its new id.
 */
class CreateTag(
    private val appDataSource: AppDataSource
) : InputOutputUseCase<CreateTag.Params, Tag> {

    /**
     * Passes name and color through unchanged; no check for an empty or duplicate name happens
     * here.
     */
    override suspend fun execute(params: Params) =
        appDataSource.createTag(params.name, params.color)

    class Params(
        val name: String,
        val color: Color
    )
}
