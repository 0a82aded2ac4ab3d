/*
 * Room turns these declarations into SQL against the tags table and its links in
 * entry_tag_cross_ref. Reads return TagEntity rows, and writes take entities whose tagId is null
 * for rows not yet stored.
 */
package com.draronex.gratitudejournal.data.tags

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TagsDao {
    @Query("SELECT * FROM tags")
    fun getAll(): List<TagEntity>

    /**
     * Ids with no matching row are skipped, so the result can be shorter than ids.
     */
    @Query("SELECT * FROM tags WHERE tagId IN (:ids)")
    fun get(ids: List<Long>): List<TagEntity>

    @Query("SELECT * FROM tags WHERE tagId = :id")
    fun get(id: Long): TagEntity?

    @Insert
    fun insert(entities: List<TagEntity>)

    /**
     * Returns the generated rowid, which is the new tagId.
     */
    @Insert
    fun insert(entity: TagEntity): Long

    @Update
    fun update(entities: List<TagEntity>)

    @Update
    fun update(entity: TagEntity)

    @Query("DELETE FROM tags WHERE tagId = :id")
    fun delete(id: Long)

    @Query("DELETE FROM tags")
    fun clear()

    /**
     * delete(id) leaves entry_tag_cross_ref rows alone, so call this alongside it to drop a tag's
     * links.
     */
    @Query("DELETE FROM entry_tag_cross_ref WHERE tagId = :id")
    fun deleteCrossRefsByTagId(id: Long)
}
