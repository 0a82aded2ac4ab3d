package com.draronex.gratitudejournal.data.entries

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.draronex.gratitudejournal.data.tags.TagEntity

/**
 * Tags are loaded through entry_tag_cross_ref, matching entry_id to entryId and tagId to tagId.
 */
data class EntryWithTags(
    @Embedded
    val entryEntity: EntryEntity,

    @Relation(
        parentColumn = "entry_id",
        entityColumn = "tagId",
        associateBy = Junction(
            value = EntryTagCrossRefEntity::class,
            parentColumn = "entryId",
            entityColumn = "tagId"
        )
    )
    val tags: List<TagEntity>
)
