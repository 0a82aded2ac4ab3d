/*
 * Holds the tag being edited, starting from initialTag, and applies name and colour edits before
 * save or delete hands it to the UpdateTag or DeleteTag use case on the IO dispatcher. Results
 * reach the screen through LiveData as the saved tag, the deleted id or an error message, and each
 * failure is logged with Timber and reported to Analytics before its message is posted.
 */
package com.draronex.gratitudejournal.presentation.tags.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.DeleteTag
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.domain.tags.UpdateTag
import com.draronex.gratitudejournal.presentation.analytics.Analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class EditTagViewModel(
    initialTag: Tag,
    private val updateTag: UpdateTag,
    private val deleteTag: DeleteTag
) : ViewModel() {

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    private val _tagUpdatedLiveData = MutableLiveData<Event<Tag>>()
    val tagUpdatedLiveData: LiveData<Event<Tag>> = _tagUpdatedLiveData

    private val _tagDeletedLiveData = MutableLiveData<Event<Long>>()
    val tagDeletedLiveData: LiveData<Event<Long>> = _tagDeletedLiveData

    /**
     * Each edit swaps in a copy with one field changed; save and delete read whichever copy is
     * current.
     */
    private var tag: Tag = initialTag

    fun getTag() = tag

    fun updateName(name: String) {
        // Runs at once on the calling main thread, so getTag() or save() called right after sees
        // the new name, and name and colour changes never overlap.
        viewModelScope.launch {
            this@EditTagViewModel.tag = this@EditTagViewModel.tag.copy(name = name)
        }
    }

    /**
     * Applies the same immediate main-thread update as updateName.
     */
    fun updateColor(color: Color) {
        viewModelScope.launch {
            this@EditTagViewModel.tag = this@EditTagViewModel.tag.copy(color = color)
        }
    }

    fun save() {
        // The use case runs off the main thread, which is why results go out through postValue
        // rather than a direct set.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // tag is read once, so the emitted value is the one saved.
                val tag = tag
                updateTag.execute(UpdateTag.Params(tag))
                emitTagUpdated(tag)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
        }
    }

    fun delete() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The id is read once, so the emitted id is the one passed to the use case even if
                // tag changes meanwhile.
                val id = tag.id
                deleteTag.execute(DeleteTag.Params(id))
                emitTagDeleted(id)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        // The message can be null, hence the Event carries String?.
        _errorLiveData.postValue(Event(t.message))
    }

    private fun emitTagUpdated(tag: Tag) {
        _tagUpdatedLiveData.postValue(Event(tag))
    }

    private fun emitTagDeleted(id: Long) {
        _tagDeletedLiveData.postValue(Event(id))
    }
}
