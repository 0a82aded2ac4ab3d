/*
 * Plain holder of an entry's mood, weather, tags and date-time, exposed as read-only properties
 * without behaviour.
 */
package com.draronex.gratitudejournal.presentation.entries.edit

import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Tag
import java.time.LocalDateTime

class Data(
    val mood: Mood,
    val weather: Weather,
    val tags: List<Tag>,
    val dateTime: LocalDateTime,
)
