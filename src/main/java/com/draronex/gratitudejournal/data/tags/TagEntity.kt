/*
 * Room row for the tags table; a null tagId lets Room generate the key on insert.
 */
package com.draronex.gratitudejournal.data.tags

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.draronex.gratitudejournal.domain.tags.Color

@Entity(tableName = "tags")
data class TagEntity(
    @PrimaryKey(autoGenerate = true)
    val tagId: Long? = null,
    val name: String,
    val color: Color
)
