/*
 * Returns the data source's entries with tags as a new list, newest first.
 */
package com.draronex.gratitudejournal.domain.entries

import com.draronex.gratitudejournal.domain.OutputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource

class GetEntriesWithTags(private val appDataSource: AppDataSource) : OutputUseCase<List<Entry>> {

    /**
     * The sort is stable, so entries with equal dateTime keep their source order.
     */
    override suspend fun execute() = appDataSource.getEntriesWithTags()
        .sortedByDescending { it.dateTime }

}
