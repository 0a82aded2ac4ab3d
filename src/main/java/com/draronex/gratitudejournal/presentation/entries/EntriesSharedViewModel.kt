/*
 * Relays created, updated and deleted journal entries between observers of one shared ViewModel
 * instance. Each post method wraps its value in Event and sets it with postValue, so observers of
 * the matching read-only LiveData receive it on the main thread.
 */
package com.draronex.gratitudejournal.presentation.entries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.domain.entries.Entry

class EntriesSharedViewModel : ViewModel() {

    private val _entryCreatedLiveData = MutableLiveData<Event<Entry>>()
    val entryCreatedLiveData: LiveData<Event<Entry>> = _entryCreatedLiveData

    private val _entryUpdatedLiveData = MutableLiveData<Event<Entry>>()
    val entryUpdatedLiveData: LiveData<Event<Entry>> = _entryUpdatedLiveData

    private val _entryDeletedLiveData = MutableLiveData<Event<Long>>()
    val entryDeletedLiveData: LiveData<Event<Long>> = _entryDeletedLiveData

    fun postEntryCreated(entry: Entry) {
        // postValue works from any thread, but if several posts arrive before the main thread
        // runs, observers see only the last one.
        _entryCreatedLiveData.postValue(Event(entry))
    }

    fun postEntryUpdated(entry: Entry) {
        _entryUpdatedLiveData.postValue(Event(entry))
    }

    fun postEntryDeleted(id: Long) {
        _entryDeletedLiveData.postValue(Event(id))
    }
}
