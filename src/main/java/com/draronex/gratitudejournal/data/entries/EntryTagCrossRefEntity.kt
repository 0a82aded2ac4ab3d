/*
 * Join row linking one entry to one tag; the composite key rejects duplicate pairs.
 */
package com.draronex.gratitudejournal.data.entries

import androidx.room.Entity

@Entity(tableName = "entry_tag_cross_ref", primaryKeys = ["entryId", "tagId"])
data class EntryTagCrossRefEntity(
    val entryId: Long,
    val tagId: Long
)
