/*
 * Declares the storage operations the use cases rely on: reading all entries or only those between
 * two date-times, and creating, updating and deleting entries and tags. Creating returns the new
 * Entry or Tag, updating takes the whole object, and deleting needs only its Long id.
 */
package com.draronex.gratitudejournal.domain.app

import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.Tag
import java.time.LocalDateTime

/**
 * Data source for main app functionality
 */
interface AppDataSource {

    fun getEntriesWithTags(): List<Entry>

    fun getEntriesByPeriod(from: LocalDateTime, to: LocalDateTime): List<Entry>

    fun createEntry(
        gratitudes: String,
        mood: Mood,
        weather: Weather,
        tags: List<Tag>,
        dateTime: LocalDateTime
    ): Entry

    fun updateEntry(entry: Entry)

    fun deleteEntry(id: Long)

    fun getTags(): List<Tag>

    fun createTag(name: String, color: Color): Tag

    fun updateTag(tag: Tag)

    fun deleteTag(id: Long)
}
