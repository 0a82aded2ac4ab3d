/*
 * Room data access for journal entries and their tag links. Writes take EntryEntity or cross-ref
 * rows. Reads return either plain entities or EntryWithTags, whose tags Room loads through the
 * join table in a second query. That second query is why those reads carry @Transaction. The
 * delete queries here remove rows from one table at a time.
 */
package com.draronex.gratitudejournal.data.entries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface EntriesDao {

    /**
     * Returns the new rowid, which becomes entry_id when entryId was null.
     */
    @Insert
    fun insert(entity: EntryEntity): Long

    @Insert
    fun insert(entities: List<EntryEntity>)

    @Insert
    fun insert(entity: EntryTagCrossRefEntity)

    @Update
    fun update(entity: EntryEntity)

    @Update
    fun update(entities: List<EntryEntity>)

    /**
     * Both bounds are inclusive and compared as text, so they must be formatted the way Converters
     * writes date_time.
     */
    @Transaction
    @Query("SELECT * FROM entries WHERE date_time BETWEEN :from AND :to")
    fun getByPeriod(from: String, to: String): List<EntryWithTags>

    @Transaction
    @Query("SELECT * FROM entries WHERE entry_id = :id")
    fun getWithTags(id: Long): EntryWithTags?

    @Transaction
    @Query("SELECT * FROM entries WHERE entry_id IN (:ids)")
    fun getWithTags(ids: List<Long>): List<EntryWithTags>

    @Transaction
    @Query("SELECT * FROM entries")
    fun getAllWithTags(): List<EntryWithTags>

    @Query("SELECT * FROM entries WHERE entry_id = :id")
    fun get(id: Long): EntryEntity?

    @Query("SELECT * FROM entries WHERE entry_id IN (:ids)")
    fun get(ids: List<Long>): List<EntryEntity>

    @Query("SELECT * FROM entries")
    fun getAll(): List<EntryEntity>

    @Query("DELETE FROM entries WHERE entry_id = :id")
    fun delete(id: Long)

    /**
     * Removes only the join rows for that entry; the tag rows stay.
     */
    @Query("DELETE FROM entry_tag_cross_ref WHERE entryId = :id")
    fun deleteCrossRefsByEntryId(id: Long)

    /**
     * Empties only the entries table; join rows are untouched.
     */
    @Query("DELETE FROM entries")
    fun clear()
}
