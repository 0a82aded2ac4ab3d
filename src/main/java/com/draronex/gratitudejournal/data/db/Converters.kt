/*
 * Gives Room two-way conversions for field types SQLite has no column type for. Dates and
 * date-times become ISO text, and Mood, Weather and Color become their integer type codes and are
 * rebuilt through each type's parse.
 */
package com.draronex.gratitudejournal.data.db

import androidx.room.TypeConverter
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Converters {

    /**
     * ISO_DATE writes year-month-day text, whose string order matches date order.
     */
    @TypeConverter
    fun fromLocalDate(date: LocalDate): String = date.format(DateTimeFormatter.ISO_DATE)

    @TypeConverter
    fun toLocalDate(date: String): LocalDate = LocalDate.parse(date, DateTimeFormatter.ISO_DATE)

    /**
     * ISO_DATE_TIME text sorts as strings in time order, which the string bounds of
     * EntriesDao.getByPeriod depend on.
     */
    @TypeConverter
    fun fromLocalDateTime(dateTime: LocalDateTime): String = dateTime.format(DateTimeFormatter.ISO_DATE_TIME)

    @TypeConverter
    fun toLocalDateTime(dateTime: String): LocalDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME)

    /**
     * Reading back depends on parse accepting every code that the matching from function wrote.
     */
    @TypeConverter
    fun fromMood(mood: Mood): Int = mood.type

    @TypeConverter
    fun toMood(type: Int): Mood = Mood.parse(type)

    @TypeConverter
    fun fromWeather(weather: Weather): Int = weather.type

    @TypeConverter
    fun toWeather(type: Int): Weather = Weather.parse(type)

    @TypeConverter
    fun fromColor(color: Color): Int = color.type

    @TypeConverter
    fun toColor(type: Int): Color = Color.parse(type)
}
