/*
 * Implements AppDataSource over two DAOs, converting stored rows to domain Entry and Tag objects
 * through the mappers and back. Entry-tag links live in separate cross-reference rows, so every
 * entry write also writes its links, and deleting an entry or a tag also removes the links that
 * point to it. The premium flag is passed straight through to the settings store.
 */
package com.draronex.gratitudejournal.data.app

import com.draronex.gratitudejournal.data.entries.EntriesDao
import com.draronex.gratitudejournal.data.entries.EntryEntity
import com.draronex.gratitudejournal.data.entries.EntryMapper
import com.draronex.gratitudejournal.data.entries.EntryTagCrossRefEntity
import com.draronex.gratitudejournal.data.tags.TagEntity
import com.draronex.gratitudejournal.data.tags.TagMapper
import com.draronex.gratitudejournal.data.tags.TagsDao
import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.Tag
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AppRepository(
    private val settings: SettingsDataStore,
    private val entriesDao: EntriesDao,
    private val tagsDao: TagsDao,
    private val entryMapper: EntryMapper,
    private val tagMapper: TagMapper
) : AppDataSource {

    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    suspend fun isPremium(): Boolean = settings.isPremium()

    suspend fun setPremium(premium: Boolean) {
        settings.setPremium(premium)
    }

    override fun getEntriesWithTags(): List<Entry> {
        return entriesDao.getAllWithTags().map {
            // Each row carries its entry entity plus its tag entities; the tags are mapped first
            // and then handed to the entry mapper.
            entryMapper.toEntry(it.entryEntity, it.tags.map { tagMapper.toTag(it) })
        }
    }

    override fun getEntriesByPeriod(from: LocalDateTime, to: LocalDateTime): List<Entry> {
        // Both bounds are turned into ISO date-time text, with no offset, before the DAO query.
        return entriesDao
            .getByPeriod(from.format(formatter), to.format(formatter))
            .map { entryMapper.toEntry(it.entryEntity, it.tags.map { tagMapper.toTag(it) }) }
    }

    override fun createEntry(
        gratitudes: String,
        mood: Mood,
        weather: Weather,
        tags: List<Tag>,
        dateTime: LocalDateTime
    ): Entry {
        val entryEntity = EntryEntity(
            gratitudes = gratitudes,
            mood = mood,
            weather = weather,
            dateTime = dateTime
        )
        // The entry is inserted first because its generated id is needed for the cross-reference
        // rows. The returned Entry copies that id in and reuses the caller's tag list.
        val id = entriesDao.insert(entryEntity)
        tags.forEach { tag ->
            entriesDao.insert(EntryTagCrossRefEntity(entryId = id, tagId = tag.id))
        }
        return entryMapper.toEntry(entryEntity.copy(entryId = id), tags)
    }

    override fun updateEntry(entry: Entry) {
        entriesDao.update(entryMapper.toEntity(entry))
        // Old links are removed and the current tag list is reinserted, so tags dropped from the
        // entry lose their link and an empty list leaves none.
        entriesDao.deleteCrossRefsByEntryId(entry.id)
        entry.tags.forEach { tag ->
            entriesDao.insert(EntryTagCrossRefEntity(entryId = entry.id, tagId = tag.id))
        }
    }

    override fun deleteEntry(id: Long) {
        entriesDao.delete(id)
        entriesDao.deleteCrossRefsByEntryId(id)
    }

    override fun getTags(): List<Tag> {
        return tagsDao.getAll().map { tagMapper.toTag(it) }
    }

    override fun createTag(name: String, color: Color): Tag {
        val tagEntity = TagEntity(name = name, color = color)
        val id = tagsDao.insert(tagEntity)
        return tagMapper.toTag(tagEntity.copy(tagId = id))
    }

    override fun updateTag(tag: Tag) {
        tagsDao.update(tagMapper.toEntity(tag))
    }

    override fun deleteTag(id: Long) {
        // Links to entries are removed along with the tag, so no entry keeps a reference to the
        // deleted id.
        tagsDao.deleteCrossRefsByTagId(id)
        tagsDao.delete(id)
    }
}
