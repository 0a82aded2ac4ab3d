/*
 * Keeps the journal's entry list for the entries screen and turns it into display rows: a title
 * row followed by one row per entry. Entries are loaded once at construction, then changed in
 * memory by addEntry, updateEntry and deleteEntry, and each change rebuilds and posts the rows.
 * Every read or write of the entry list runs on the single-threaded dispatcher, so these jobs run
 * one after another. Settings reads and writes, the first-run check and the in-app review check
 * run on the IO dispatcher and report back through one-shot Event LiveData.
 */
package com.draronex.gratitudejournal.presentation.entries.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.app.NeedShowInAppReview
import com.draronex.gratitudejournal.domain.app.SetReminder
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.GetEntriesWithTags
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class EntriesViewModel(
    private val settings: SettingsDataStore,
    private val resourcesProvider: ResourcesProvider,
    private val getEntriesWithTags: GetEntriesWithTags,
    private val setReminder: SetReminder,
    private val needShowInAppReview: NeedShowInAppReview,
) : ViewModel() {

    /**
     * Holds an empty list when there are no entries; otherwise it holds a TitleDelegate.Item
     * followed by EntryDelegate.Items.
     */
    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * The message comes from Throwable.message, so the wrapped value can be null.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    private val _firstRunLiveData = MutableLiveData<Event<Unit>>()
    val firstRunLiveData: LiveData<Event<Unit>> = _firstRunLiveData

    private val _showInAppReviewLiveData = MutableLiveData<Event<Unit>>()
    val showInAppReviewLiveData: LiveData<Event<Unit>> = _showInAppReviewLiveData

    /**
     * loadItems replaces this list wholesale; all other changes are made in place, and only on
     * dispatcher.
     */
    private var entries = mutableListOf<Entry>()

    /**
     * Runs the coroutines that use entries one at a time, in the order they are launched, so the
     * list is never changed and read by two threads at once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    init {
        // Loading starts when the ViewModel is created, so the first load is not repeated when the
        // screen is recreated.
        loadItems()
    }

    /**
     * The first-run flag is only read here and is not cleared.
     */
    fun checkFirstRun() {
        viewModelScope.launch(Dispatchers.IO) {
            if (settings.isFirstRun()) {
                emitFirstRun()
            }
        }
    }

    fun setFirstRun(firstRun: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setFirstRun(firstRun)
        }
    }

    fun setFirstRunDate(date: LocalDate) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setFirstRunDate(date)
        }
    }

    fun setStartInAppReviewDate(date: LocalDate) {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setStartInAppReviewDate(date)
        }
    }

    /**
     * runBlocking holds the calling thread until the settings read returns.
     */
    fun isPremium(): Boolean {
        return runBlocking {
            settings.isPremium()
        }
    }

    fun addEntry(entry: Entry) {
        viewModelScope.launch(dispatcher) {
            // Index 0 puts the newest entry first; for example, [A, B] becomes [C, A, B].
            entries.add(0, entry)
            prepareItems()
        }
    }

    fun updateEntry(entry: Entry) {
        viewModelScope.launch(dispatcher) {
            // An id that is not in the list is ignored, and no rows are posted.
            val index = entries.indexOfFirst { it.id == entry.id }
            if (index != -1) {
                entries[index] = entry
                prepareItems()
            }
        }
    }

    fun deleteEntry(id: Long) {
        viewModelScope.launch(dispatcher) {
            // If no entry has this id, the unchanged rows are still rebuilt and posted.
            entries.removeAll { it.id == id }
            prepareItems()
        }
    }

    fun checkNeedShowInAppReview() {
        viewModelScope.launch(Dispatchers.IO) {
            if (needShowInAppReview.execute()) {
                emitShowInAppReview()
            }
        }
    }

    private fun loadItems() {
        // Posted before the coroutine starts, so the indicator is pending before any load work
        // begins.
        emitLoading(true)
        viewModelScope.launch(dispatcher) {
            try {
                // Writes the defaults before entries are loaded; the first-run flag is cleared by
                // the screen's own first-run setup, which checkFirstRun starts.
                if (settings.isFirstRun()) setupWhenFirstRun()
                entries = getEntriesWithTags.execute().toMutableList()
                prepareItems()
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
            // Reached after both success and a caught failure, so the indicator is always cleared
            // once the job gets this far.
            emitLoading(false)
        }
    }

    // First launch defaults: entry title and a daily reminder at 20:00
    private suspend fun setupWhenFirstRun() {
        settings.setGratitudeTitle(resourcesProvider.getString(R.string.entry_title))
        val time = LocalTime.of(20, 0)
        // The reminder is scheduled before its time and enabled flag are saved to settings.
        setReminder.execute(SetReminder.Params(time))
        settings.setRemindTime(time)
        settings.setReminderEnabled(true)
    }

    private suspend fun prepareItems() {
        // With no entries, the title row is left out as well, so an empty journal shows no rows.
        val items: List<Any> = if (entries.isEmpty()) {
            emptyList()
        } else {
            buildList {
                // The title comes first, then the entries in list order, so three entries give
                // four rows.
                add(TitleDelegate.Item(resourcesProvider.getString(R.string.entries_title)))
                entries.forEach { entry ->
                    add(EntryDelegate.Item(entry))
                }
            }
        }
        emitItems(items)
    }


    private fun emitItems(items: List<Any>) {
        // postValue can be called from the background dispatcher; if several posts arrive before
        // the main thread runs, observers get only the latest one.
        _itemsLiveData.postValue(items)
    }

    private fun emitLoading(value: Boolean) {
        _loadingLiveData.postValue(value)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }

    private fun emitFirstRun() {
        _firstRunLiveData.postValue(Event(Unit))
    }

    private fun emitShowInAppReview() {
        _showInAppReviewLiveData.postValue(Event(Unit))
    }
}
