/*
 * Turns a CreateEntry.Params bundle into one call on AppDataSource.createEntry and returns the
 * Entry that call builds; the use case keeps no state of its own.
 */
package com.draronex.gratitudejournal.domain.entries

import com.draronex.gratitudejournal.domain.InputOutputUseCase
import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.tags.Tag
import java.time.LocalDateTime

class CreateEntry(private val appDataSource: AppDataSource) :
    InputOutputUseCase<CreateEntry.Params, Entry> {

    /**
     * Params fields are passed positionally in the order gratitudes, mood, weather, tags,
     * dateTime.
     */
    override suspend fun execute(params: Params): Entry = appDataSource.createEntry(
        params.gratitudes,
        params.mood,
        params.weather,
        params.tags,
        params.dateTime
    )

    class Params(val gratitudes: String,
                 var mood: Mood,
                 var weather: Weather,
                 val tags: List<Tag>,
                 val dateTime: LocalDateTime)
}
