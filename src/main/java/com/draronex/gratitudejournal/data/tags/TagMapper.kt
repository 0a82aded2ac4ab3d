package com.draronex.gratitudejournal.data.tags

import com.draronex.gratitudejournal.domain.tags.Tag

class TagMapper {
    /**
     * A tag whose tagId is null, meaning not yet inserted, comes out with id 0.
     */
    fun toTag(entity: TagEntity): Tag {
        return Tag(
            id = entity.tagId ?: 0,
            name = entity.name,
            color = entity.color
        )
    }

    /**
     * The id is passed through unchanged, so the Tag's id is used as tagId on insert.
     */
    fun toEntity(tag: Tag): TagEntity {
        return TagEntity(
            tagId = tag.id,
            name = tag.name,
            color = tag.color
        )
    }
}
