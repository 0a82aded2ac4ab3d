/*
 * Declares the Room database that holds entries, tags and their join table. It hands out one DAO
 * for entries and one for tags, and a factory builds the instance backed by the named file.
 */
package com.draronex.gratitudejournal.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.draronex.gratitudejournal.data.entries.EntriesDao
import com.draronex.gratitudejournal.data.entries.EntryEntity
import com.draronex.gratitudejournal.data.entries.EntryTagCrossRefEntity
import com.draronex.gratitudejournal.data.tags.TagEntity
import com.draronex.gratitudejournal.data.tags.TagsDao

/**
 * Converters is registered for the whole database, so LocalDate, LocalDateTime, Mood, Weather and
 * Color fields can be stored as columns.
 */
@Database(entities = [EntryEntity::class, TagEntity::class, EntryTagCrossRefEntity::class], version = 1)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun entriesDao(): EntriesDao

    abstract fun tagsDao(): TagsDao

    companion object{
        private const val ROOM_DB_NAME = "room.db"

        /**
         * Each call builds a new database object over the same file.
         */
        fun create(context: Context): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, ROOM_DB_NAME).build()
    }
}
