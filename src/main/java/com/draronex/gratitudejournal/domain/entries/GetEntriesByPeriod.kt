/*
 * Passes a from/to date-time pair to AppDataSource.getEntriesByPeriod and returns its entries,
 * adding no filtering or sorting of its own.
 */
package com.draronex.gratitudejournal.domain.entries

import com.draronex.gratitudejournal.domain.InputOutputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource
import java.time.LocalDateTime

class GetEntriesByPeriod(private val appDataSource: AppDataSource)
    : InputOutputUseCase<GetEntriesByPeriod.Params, List<Entry>> {

    override suspend fun execute(params: Params) = appDataSource.getEntriesByPeriod(params.from, params.to)

    class Params(val from: LocalDateTime, val to: LocalDateTime)
}
