/*
 * Collects a new entry's mood, weather, tags and text, then saves them as one entry through
 * CreateEntry, using a timestamp fixed when the ViewModel was created. Construction starts
 * loadData, which reads the gratitude title from SettingsDataStore with the loading flag set
 * around the read. Mood, weather and tag edits each post a fresh Data snapshot. A failure while
 * loading or saving is logged, reported to Analytics and posted as an error event carrying the
 * message.
 */
package com.draronex.gratitudejournal.presentation.entries.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.entries.CreateEntry
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.analytics.Analytics

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds a new entry's draft until it is saved; the text is stored on the main thread, the other
 * edits run on Dispatchers.IO and reach the UI through postValue.
 */
class CreateEntryViewModel(
    private val settings: SettingsDataStore,
    private val createEntry: CreateEntry
) : ViewModel() {

  private val _dataLiveData = MutableLiveData<Data>()
  val dataLiveData: LiveData<Data> = _dataLiveData

  private val _loadingLiveData = MutableLiveData<Boolean>()
  val loadingLiveData: LiveData<Boolean> = _loadingLiveData

  private val _errorLiveData = MutableLiveData<Event<String?>>()
  val errorLiveData: LiveData<Event<String?>> = _errorLiveData

  private val _entryCreatedLiveData = MutableLiveData<Event<Entry>>()
  val entryCreatedLiveData: LiveData<Event<Entry>> = _entryCreatedLiveData

  /**
   * Filled by loadData from settings and read directly by callers. It is not part of the Data
   * snapshot.
   */
  var gratitudeTitle: String = ""
    private set

  var gratitudes: String = ""
    private set

  private var mood: Mood = Mood.NO
  private var weather: Weather = Weather.NO
  var tags: List<Tag> = listOf()
    private set

  /**
   * Captured once at construction, so every Data snapshot and the saved entry share the same time,
   * however much later the save happens.
   */
  private val dateTime = LocalDateTime.now()

  init {
    loadData()
  }

  fun updateGratitudes(gratitudes: String) {
    // Runs at once on the calling main thread, so a save launched right after it sees the text.
    viewModelScope.launch {
      this@CreateEntryViewModel.gratitudes = gratitudes
    }
  }

  fun updateMood(mood: Mood) {
    viewModelScope.launch(Dispatchers.IO) {
      this@CreateEntryViewModel.mood = mood
      emitData()
    }
  }

  fun updateWeather(weather: Weather) {
    viewModelScope.launch(Dispatchers.IO) {
      this@CreateEntryViewModel.weather = weather
      emitData()
    }
  }

  fun updateTags(tags: List<Tag>) {
    viewModelScope.launch(Dispatchers.IO) {
      this@CreateEntryViewModel.tags = tags
      emitData()
    }
  }

  /**
   * Reads the fields as they stand when the IO coroutine runs. On success the created Entry is
   * posted. On failure the fields stay as they were, so calling saveEntry again sends the same
   * draft.
   */
  fun saveEntry() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val entry = createEntry.execute(
            CreateEntry.Params(
                gratitudes = gratitudes, mood = mood, weather = weather, tags = tags, dateTime = dateTime
            )
        )
        emitEntryCreated(entry)
      } catch (t: Throwable) {
        Timber.e(t)
        Analytics.report(t)
        emitError(t)
      }
    }
  }

  private fun loadData() {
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
      // Reached after success and after a caught failure alike, so the loading flag is cleared on
      // both paths.
      emitLoading(false)
    }
  }

  /**
   * Builds one Data value from the current fields. Neither gratitudeTitle nor the gratitude text
   * is included, so changing them posts nothing.
   */
  private fun emitData() {
    _dataLiveData.postValue(
        Data(
            mood = mood,
            weather = weather,
            tags = tags,
            dateTime = dateTime
        )
    )
  }

  private fun emitLoading(isLoading: Boolean) {
    _loadingLiveData.postValue(isLoading)
  }

  private fun emitError(t: Throwable) {
    // Only the message is kept, and it may be null for exceptions created without one.
    _errorLiveData.postValue(Event(t.message))
  }

  private fun emitEntryCreated(entry: Entry) {
    _entryCreatedLiveData.postValue(Event(entry))
  }
}
