/*
 * Keeps the tag picker's state: the tags attached to an entry, every known tag, and the subset
 * matching the current search text. Each public action launches a coroutine on one shared
 * single-lane dispatcher, so actions run in launch order and one at a time. Each action changes
 * the three lists, then publishes them through LiveData. Each action catches any failure, logs it,
 * reports it and turns it into an error event. Loading starts from the constructor, so the lists
 * fill without any call from the screen.
 */
package com.draronex.gratitudejournal.presentation.tags.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.CreateTag
import com.draronex.gratitudejournal.domain.tags.GetTags
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.analytics.Analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

import timber.log.Timber

class TagsViewModel(
    initialEntryTags: List<Tag>,
    private val settings: SettingsDataStore,
    private val getTags: GetTags,
    private val createTag: CreateTag,
) : ViewModel() {

    /**
     * Holds one TagDelegate.Item per visible tag, plus a trailing CreateTagDelegate.Item when the
     * search offers a new name, which is why its element type is Any.
     */
    private val _tagItemsLiveData = MutableLiveData<List<Any>>()
    val tagItemsLiveData: LiveData<List<Any>>
        get() = _tagItemsLiveData

    private val _entryTagsLiveData = MutableLiveData<List<Tag>>()
    val entryTagsLiveData: LiveData<List<Tag>>
        get() = _entryTagsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>>
        get() = _errorLiveData

    val referencedIds: List<Int> = mutableListOf()
    var searchText = ""
        private set

    /**
     * The constructor list is copied, so adding or removing tags here leaves the caller's list
     * unchanged.
     */
    private var entryTags: MutableList<Tag> = initialEntryTags.toMutableList()
    private var allTags = mutableListOf<Tag>()
    /**
     * This is the part of allTags now shown: filter replaces it, while selectTag and createTag
     * reset it to the full list.
     */
    private var filteredTags = mutableListOf<Tag>()

    /**
     * Runs this model's coroutines one at a time, in the order they are launched, so the tag lists
     * are never changed and read by two threads at once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * This is the color suggested on the create row; it changes only after a tag is created.
     */
    private var randomColor = Color.values().random()

    init {
        loadData()
    }

    fun filter(text: String) {
        viewModelScope.launch(dispatcher) {
            try {
                searchText = text
                // Matching is case-insensitive and anywhere in the name; a blank text matches
                // every tag, since every name contains the empty string.
                filteredTags = allTags.filter {
                    it.name.startsWith(text, ignoreCase = true) || it.name.contains(
                        text,
                        ignoreCase = true
                    )
                }.toMutableList()

                // For example, with tags "Family" and "Food", "fo" keeps Food and adds a create
                // row for "fo", while "FOOD" keeps Food with no create row, because the name
                // already exists.
                if (text.isNotBlank() &&
                    !filteredTags.any {
                        it.name.equals(
                            text,
                            ignoreCase = true
                        )
                    }
                ) {
                    prepareTagItemsWithCreateTag(text)
                } else {
                    prepareTagItems()
                }
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun selectTag(tag: Tag) {
        viewModelScope.launch(dispatcher) {
            try {
                // A tag already attached by id is not added twice, but the filter is still reset
                // below.
                if (entryTags.none { it.id == tag.id }) {
                    entryTags.add(tag)
                    emitEntryTags(entryTags)
                }
                filteredTags.clear()
                filteredTags.addAll(allTags)
                prepareTagItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun createTag(name: String, color: Color) {
        viewModelScope.launch(dispatcher) {
            try {
                val tag = createTag.execute(CreateTag.Params(name = name, color = color))
                // A new suggestion is drawn only after the tag was stored, so a failed create
                // keeps the shown color.
                randomColor = Color.values().random()
                // The new tag goes into both the known tags and the entry's tags, so creating a
                // tag also selects it.
                allTags.add(tag)
                entryTags.add(tag)
                emitEntryTags(entryTags)
                filteredTags.clear()
                filteredTags.addAll(allTags)
                prepareTagItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun handleTagUpdated(tag: Tag) {
        viewModelScope.launch(dispatcher) {
            try {
                // An edited tag is swapped in by id in each list it appears in; observers are
                // notified only for the lists that held it.
                val entryTagIndex = entryTags.indexOfFirst { it.id == tag.id }
                if (entryTagIndex != -1) {
                    entryTags[entryTagIndex] = tag
                    emitEntryTags(entryTags)
                }
                val allTagIndex = allTags.indexOfFirst { it.id == tag.id }
                if (allTagIndex != -1) {
                    allTags[allTagIndex] = tag
                }
                val filteredTagIndex = filteredTags.indexOfFirst { it.id == tag.id }
                if (filteredTagIndex != -1) {
                    filteredTags[filteredTagIndex] = tag
                    prepareTagItems()
                }
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun handleTagDeleted(id: Long) {
        viewModelScope.launch(dispatcher) {
            try {
                // The tag is gone for good, so it is dropped from every list, unlike deleteTag,
                // which only detaches it from the entry.
                entryTags.removeAll { it.id == id }
                emitEntryTags(entryTags)
                allTags.removeAll { it.id == id }
                filteredTags.removeAll { it.id == id }
                prepareTagItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun deleteTag(id: Long) {
        viewModelScope.launch(dispatcher) {
            try {
                // This only removes the tag from the entry; it stays in allTags and filteredTags,
                // so it can be picked again.
                entryTags.removeAll { it.id == id }
                emitEntryTags(entryTags)
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    private fun loadData() {
        // The flag is raised before the coroutine starts, so the screen shows loading at once.
        emitLoading(true)
        viewModelScope.launch(dispatcher) {
            try {
                // The entry's tags are published before the fetch, so they show while the full
                // list is still loading.
                emitEntryTags(entryTags)
                val tags = getTags.execute()
                allTags.addAll(tags)
                filteredTags.addAll(tags)
                prepareTagItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
            // This sits after the try/catch, so loading ends on failure as well as on success.
            emitLoading(false)
        }
    }

    private fun prepareTagItems() {
        emitTagItems(filteredTags.map {
            TagDelegate.Item(tag = it)
        })
    }

    /**
     * The last flag is true only for a non-premium user with 10 or more tags: with 12 tags it is
     * true, with 9 tags it is false, and it is always false for premium users.
     */
    private suspend fun prepareTagItemsWithCreateTag(name: String) {
        val items = mutableListOf<Any>()
        items.addAll(filteredTags.map {
            TagDelegate.Item(tag = it)
        })
        // Non-premium users are limited once they have 10 or more tags
        items.add(CreateTagDelegate.Item(
            name,
            randomColor,
            !(settings.isPremium() || allTags.size < 10),
        ))
        emitTagItems(items)
    }

    private fun emitTagItems(items: List<Any>) {
        // postValue is needed because these coroutines run off the main thread; when several posts
        // come before the main thread runs, observers get only the last one.
        _tagItemsLiveData.postValue(items)
    }

    private fun emitEntryTags(tags: List<Tag>) {
        // A copy, so observers never read the list while the next change is made to it.
        _entryTagsLiveData.postValue(tags.toList())
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        // The message may be null, which is why the event holds a nullable String.
        _errorLiveData.postValue(Event(t.message))
    }
}
