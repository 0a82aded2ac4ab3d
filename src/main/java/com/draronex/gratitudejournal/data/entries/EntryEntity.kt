/*
 * Room row for the entries table. A null entryId lets SQLite assign the key on insert, and mood,
 * weather and dateTime are stored through Converters.
 */
package com.draronex.gratitudejournal.data.entries

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import java.time.LocalDateTime

@Entity(tableName = "entries")
data class EntryEntity(
    @PrimaryKey @ColumnInfo(name = "entry_id") val entryId: Long? = null,
    val gratitudes: String,
    val mood: Mood,
    val weather: Weather,
    @ColumnInfo(name = "date_time") val dateTime: LocalDateTime,
)
