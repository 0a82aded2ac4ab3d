/*
 * Hands the whole Entry, with its id and every field, to AppDataSource.updateEntry and returns
 * that call's result unchanged.
 */
package com.draronex.gratitudejournal.domain.entries

import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class UpdateEntry(private val appDataSource: AppDataSource) : InputUseCase<UpdateEntry.Params> {

    override suspend fun execute(params: Params) = appDataSource.updateEntry(params.entry)

    class Params(val entry: Entry)

}
