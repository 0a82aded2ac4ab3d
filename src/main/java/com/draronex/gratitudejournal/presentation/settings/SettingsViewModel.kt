/*
 * Builds the settings screen as a flat list of row items read from SettingsDataStore and publishes
 * it through LiveData. Each public update method writes the new value to the store on the IO
 * dispatcher, runs any reminder use case, then rebuilds the whole list so observers always see
 * stored state. The first load starts from init and is the only path that emits loading and error
 * values. Values are posted rather than set because the rebuilds run off the main thread.
 */
package com.draronex.gratitudejournal.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.app.CancelReminder
import com.draronex.gratitudejournal.domain.app.SetReminder
import com.draronex.gratitudejournal.domain.app.Theme
import com.draronex.gratitudejournal.domain.app.UpdateReminder
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SelectDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SettingsTitleDelegate
import com.draronex.gratitudejournal.presentation.settings.delegates.SwitchDelegate

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class SettingsViewModel(
    private val settings: SettingsDataStore,
    private val resourcesProvider: ResourcesProvider,
    private val setReminder: SetReminder,
    private val updateReminder: UpdateReminder,
    private val cancelReminder: CancelReminder
) : ViewModel() {

    private val _itemsLiveData = MutableLiveData<List<Any>>()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _errorLiveData = MutableLiveData<Event<String?>>()

    /**
     * runBlocking holds the calling thread until the store returns, so a call from the main thread
     * waits on the store read.
     */
    fun getRemindTime(): LocalTime = runBlocking { settings.getRemindTime() }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { prepareItems() }
    }

    fun updateTheme(theme: Theme) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setTheme(theme)
            prepareItems()
        }
    }

    /**
     * The time is stored before UpdateReminder runs, and the list is rebuilt last so the "when"
     * row shows the new value.
     */
    fun updateTime(time: LocalTime) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setRemindTime(time)
            updateReminder.execute(UpdateReminder.Params(time))
            prepareItems()
        }
    }

    fun updateGratitudeTitle(title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setGratitudeTitle(title)
            prepareItems()
        }
    }

    /**
     * The flag is saved before scheduling; when enabling, the time is read back from the store
     * rather than taken as a parameter, so the reminder uses the last saved time.
     */
    fun enableReminder(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setReminderEnabled(enabled)
            if (!enabled) {
                cancelReminder.execute()
            } else {
                val time = settings.getRemindTime()
                setReminder.execute(
                    SetReminder.Params(time)
                )
            }
            prepareItems()
        }
    }

    /**
     * Loading true is posted before the coroutine starts and false after the try/catch, so it
     * clears whether or not the rebuild threw; a failure is logged, reported and posted as an
     * Event whose message may be null.
     */
    private fun loadItems() {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                prepareItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
            emitLoading(false)
        }
    }

    /**
     * Builds a new list on every call in a fixed order: screen title, application section with
     * theme, entries section with gratitude title, then reminder section.
     */
    private suspend fun prepareItems() {
        val items = mutableListOf<Any>()

        items += TitleDelegate.Item(resourcesProvider.getString(R.string.settings))

        // Application settings
        items += SettingsTitleDelegate.Item(
            resourcesProvider.getString(R.string.settings_title_application)
        )
        items += SelectDelegate.Item(
            id = SelectID.THEME,
            title = resourcesProvider.getString(R.string.settings_theme),
            desc = when (settings.getTheme()) {
                // The when is exhaustive over the three Theme values, so adding a value to Theme
                // requires another branch here.
                Theme.DEFAULT -> resourcesProvider.getString(R.string.settings_theme_default)
                Theme.LIGHT -> resourcesProvider.getString(R.string.settings_theme_light)
                Theme.DARK -> resourcesProvider.getString(R.string.settings_theme_dark)
            }
        )

        // Entries settings
        items += SettingsTitleDelegate.Item(
            resourcesProvider.getString(R.string.settings_title_entries)
        )
        items += SelectDelegate.Item(
            id = SelectID.GRATITUDE_TITLE,
            title = resourcesProvider.getString(R.string.settings_gratitude_title),
            desc = settings.getGratitudeTitle()
        )

        // Reminder
        items += SettingsTitleDelegate.Item(
            resourcesProvider.getString(R.string.settings_title_reminder)
        )
        val isEnabled = settings.isReminderEnabled()
        items += SwitchDelegate.Item(
            id = SwitchID.REMIND,
            title = resourcesProvider.getString(R.string.settings_remind),
            enabled = isEnabled
        )
        // The time row appears only while the switch is on, so toggling it changes the list length
        // by one; the pattern turns 7:05 into "07:05" and 21:30 into "21:30".
        if (isEnabled) {
            items += SelectDelegate.Item(
                id = SelectID.REMIND_WHEN,
                title = resourcesProvider.getString(R.string.settings_when),
                desc = settings.getRemindTime().format(DateTimeFormatter.ofPattern("HH:mm"))
            )
        }

        emitItems(items)
    }

    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    /**
     * Property initializers and init run in declaration order, so the MutableLiveData fields
     * already exist when loadItems posts to them.
     */
    init {
        loadItems()
    }

    /**
     * If several values are posted before the main thread handles them, observers receive only the
     * latest, so a quick true then false may arrive as false alone.
     */
    private fun emitItems(items: List<Any>) = _itemsLiveData.postValue(items)
    private fun emitLoading(isLoading: Boolean) = _loadingLiveData.postValue(isLoading)
    private fun emitError(t: Throwable) = _errorLiveData.postValue(Event(t.message))
}
