/*
 * Holds the editable state of one journal entry for an edit screen and publishes it through
 * LiveData. Construction runs loadData, which reads the gratitude title from settings on the IO
 * dispatcher, brackets that read with loading flags and posts a Data snapshot. Mood, weather and
 * tag changes each replace one field on IO and post a fresh snapshot, while gratitude text is only
 * stored. saveEntry and deleteEntry hand the current or original entry to their use cases, post a
 * success event, and on any Throwable log, report and post its message.
 */
package com.draronex.gratitudejournal.presentation.entries.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.entries.DeleteEntry
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.UpdateEntry
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * initialEntry is the base for every saved copy and supplies the id used for deletion.
 */
class EditEntryViewModel(
    private val initialEntry: Entry,
    private val settings: SettingsDataStore,
    private val updateEntry: UpdateEntry,
    private val deleteEntry: DeleteEntry,
) : ViewModel() {

    /**
     * The snapshot carries mood, weather, tags and date only; gratitude text and title are read
     * through the public getters.
     */
    private val _dataLiveData = MutableLiveData<Data>()
    val dataLiveData: LiveData<Data> = _dataLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    private val _entryUpdatedLiveData = MutableLiveData<Event<Entry>>()
    val entryUpdatedLiveData: LiveData<Event<Entry>> = _entryUpdatedLiveData

    private val _entryDeletedLiveData = MutableLiveData<Event<Long>>()
    val entryDeletedLiveData: LiveData<Event<Long>> = _entryDeletedLiveData

    var gratitudeTitle = ""
        private set

    var gratitudes = initialEntry.gratitudes
        private set
    private var mood = initialEntry.mood
    private var weather = initialEntry.weather
    var tags = initialEntry.tags
        private set
    /**
     * Never reassigned, so a save writes back the entry's original date and time.
     */
    private val dateTime = initialEntry.dateTime

    /**
     * Declared after the property initializers, so those fields are already set when loadData
     * runs.
     */
    init {
        loadData()
    }

    fun updateGratitudes(gratitudes: String) {
        // Runs at once on the calling main thread, so a save launched right after it sees the new
        // value.
        viewModelScope.launch {
            // Only stored; the text is not part of the emitted Data
            this@EditEntryViewModel.gratitudes = gratitudes
        }
    }

    fun updateMood(mood: Mood) {
        // postValue is used in emitData because this runs off the main thread, where setValue is
        // not allowed.
        viewModelScope.launch(Dispatchers.IO) {
            this@EditEntryViewModel.mood = mood
            emitData()
        }
    }

    fun updateWeather(weather: Weather) {
        viewModelScope.launch(Dispatchers.IO) {
            this@EditEntryViewModel.weather = weather
            emitData()
        }
    }

    fun updateTags(tags: List<Tag>) {
        viewModelScope.launch(Dispatchers.IO) {
            this@EditEntryViewModel.tags = tags
            emitData()
        }
    }

    fun saveEntry() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // copy keeps id and any other fields of initialEntry unchanged.
                val entry = initialEntry.copy(
                    gratitudes = gratitudes,
                    mood = mood,
                    weather = weather,
                    tags = tags,
                    dateTime = dateTime
                )
                updateEntry.execute(UpdateEntry.Params(entry = entry))
                // Reached only if execute returned without throwing.
                emitEntryUpdated(entry = entry)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                // The posted message can be null when the Throwable has none.
                emitError(t)
            }
        }
    }

    fun deleteEntry() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val id = initialEntry.id
                deleteEntry.execute(DeleteEntry.Params(id = id))
                emitEntryDeleted(id = id)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
        }
    }

    private fun loadData() {
        // Posted before the coroutine starts, so it is queued ahead of the final false.
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                gratitudeTitle = settings.getGratitudeTitle()
                emitData()
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
            // Runs after success and failure alike because the catch does not rethrow; if true is
            // still pending, postValue replaces it and observers may see only false.
            emitLoading(false)
        }
    }

    private fun emitData() {
        // postValue keeps only the latest pending value, so several quick updates can reach
        // observers as one snapshot.
        _dataLiveData.postValue(Data(mood, weather, tags, dateTime))
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }

    private fun emitEntryUpdated(entry: Entry) {
        _entryUpdatedLiveData.postValue(Event(entry))
    }

    private fun emitEntryDeleted(id: Long) {
        _entryDeletedLiveData.postValue(Event(id))
    }
}
