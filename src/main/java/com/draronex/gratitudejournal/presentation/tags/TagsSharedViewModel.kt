/*
 * Relays tag changes between screens sharing this view model: postTagUpdated and postTagDeleted
 * wrap an edited Tag or a deleted id in an Event and publish it through read-only LiveData.
 */
package com.draronex.gratitudejournal.presentation.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.domain.tags.Tag

class TagsSharedViewModel : ViewModel() {

    private val _tagUpdatedLiveData = MutableLiveData<Event<Tag>>()
    val tagUpdatedLiveData: LiveData<Event<Tag>> = _tagUpdatedLiveData

    private val _tagDeletedLiveData = MutableLiveData<Event<Long>>()
    val tagDeletedLiveData: LiveData<Event<Long>> = _tagDeletedLiveData

    /**
     * postValue works from any thread, but several posts made before the main thread dispatches
     * deliver only the last.
     */
    fun postTagUpdated(tag: Tag) {
        _tagUpdatedLiveData.postValue(Event(tag))
    }

    fun postTagDeleted(id: Long) {
        _tagDeletedLiveData.postValue(Event(id))
    }
}
