/*
 * Supplies a fixed set of ten sample tags, built once on first access, and returns random picks
 * from them.
 */
package com.draronex.gratitudejournal.data

import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.Tag

object TestDataSource {
    private val tags: List<Tag> by lazy { generateTags() }

    fun getTags(n: Int): List<Tag> {
        // shuffled works on a copy, so the picks are distinct; an n above 10 returns all ten, and
        // a negative n makes take throw.
        return tags.shuffled().take(n)
    }

    private fun generateTags(): List<Tag> {
        return mutableListOf(
            Tag(id = 1, name = "morning", color = Color.DEFAULT),
            Tag(id = 2, name = "coffee", color = Color.GRAY),
            Tag(id = 3, name = "rain", color = Color.BROWN),
            Tag(id = 4, name = "sunny", color = Color.ORANGE),
            Tag(id = 5, name = "monday", color = Color.YELLOW),
            Tag(id = 6, name = "money", color = Color.GREEN),
            Tag(id = 7, name = "parents", color = Color.BLUE),
            Tag(id = 8, name = "friends", color = Color.PURPLE),
            Tag(id = 9, name = "family", color = Color.PINK),
            Tag(id = 10, name = "work", color = Color.RED),
        )
    }

    private fun randomTags(count: Int): MutableList<Tag> {
        val tagList = mutableListOf<Tag>()
        var counter = 0
        if (count > 0) {
            // Draws with replacement, so the list can hold the same tag more than once; a count of
            // zero or less returns an empty list.
            do {
                counter += 1
                tagList.add(tags.random())
            } while (counter < count)
        }
        return tagList
    }
}
