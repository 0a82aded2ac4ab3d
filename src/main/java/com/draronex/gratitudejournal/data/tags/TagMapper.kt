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
     * An id of 0, a tag not yet inserted, becomes null, so the id is generated on insert.
     */
    fun toEntity(tag: Tag): TagEntity {
        return TagEntity(
            tagId = tag.id.takeIf { it != 0L },
            name = tag.name,
            color = tag.color
        )
    }
}
