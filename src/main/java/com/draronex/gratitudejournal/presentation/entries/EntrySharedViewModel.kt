/*
 * Carries mood, weather and tag list changes between observers of one shared ViewModel. Each post
 * method wraps its value in Event and passes it to postValue, so the matching read-only LiveData
 * delivers it on the main thread.
 */
package com.draronex.gratitudejournal.presentation.entries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Tag

class EntrySharedViewModel : ViewModel() {

    private val _moodUpdatedLiveData = MutableLiveData<Event<Mood>>()
    val moodUpdatedLiveData: LiveData<Event<Mood>> = _moodUpdatedLiveData

    private val _weatherUpdatedLiveData = MutableLiveData<Event<Weather>>()
    val weatherUpdatedLiveData: LiveData<Event<Weather>> = _weatherUpdatedLiveData

    /**
     * Tags travel as a whole list, so each post replaces the previous selection instead of adding
     * to it.
     */
    private val _tagsUpdatedLiveData = MutableLiveData<Event<List<Tag>>>()
    val tagsUpdatedLiveData: LiveData<Event<List<Tag>>> = _tagsUpdatedLiveData

    fun postMoodUpdated(mood: Mood) {
        _moodUpdatedLiveData.postValue(Event(mood))
    }

    fun postWeatherUpdated(weather: Weather) {
        _weatherUpdatedLiveData.postValue(Event(weather))
    }

    fun postTagsUpdated(tags: List<Tag>) {
        _tagsUpdatedLiveData.postValue(Event(tags))
    }
}
