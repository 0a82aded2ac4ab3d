/*
 * Forwards only the entry id to AppDataSource.deleteEntry and returns whatever that call returns.
 */
package com.draronex.gratitudejournal.domain.entries

import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class DeleteEntry(private val appDataSource: AppDataSource) : InputUseCase<DeleteEntry.Params> {

    override suspend fun execute(params: Params) = appDataSource.deleteEntry(params.id)

    class Params(val id: Long)

}
