/*
 * Converts between the Room row and the domain Entry. The domain side uses 0 as the id of an
 * unsaved entry. Tags are passed in separately because the row holds none.
 */
package com.draronex.gratitudejournal.data.entries

import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.tags.Tag

class EntryMapper {

    /**
     * A null entryId maps to id 0, the same value toEntity turns back into null.
     */
    fun toEntry(entity: EntryEntity, tags: List<Tag>): Entry {
        return Entry(
            id = entity.entryId ?: 0,
            gratitudes = entity.gratitudes,
            mood = entity.mood,
            weather = entity.weather,
            tags = tags,
            dateTime = entity.dateTime,
        )
    }

    /**
     * An id of 0, a new entry, becomes null, so SQLite assigns the id.
     */
    fun toEntity(entry: Entry): EntryEntity {
        return EntryEntity(
            entryId = entry.id.takeIf { it != 0L },
            gratitudes = entry.gratitudes,
            mood = entry.mood,
            weather = entry.weather,
            dateTime = entry.dateTime,
        )
    }

    companion object {
        const val DELIMITER = "|"
    }
}
