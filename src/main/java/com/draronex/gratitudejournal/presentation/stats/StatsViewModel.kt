/*
 * Builds the statistics screen for one calendar month: a title, the month name, mood and weather
 * bars scaled against the most frequent value, and the distinct tags used that month. The model
 * starts at the current month and loads it on creation, with a loading flag around that first
 * load. prevMonth and nextMonth shift the month and rebuild the list. All work runs on a
 * single-lane IO dispatcher, so the shared month value is changed and read in launch order. Rows,
 * loading state and error messages are published through LiveData with postValue, because they are
 * set off the main thread.
 */
package com.draronex.gratitudejournal.presentation.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.event.Event
import com.draronex.gratitudejournal.data.app.ResourcesProvider
import com.draronex.gratitudejournal.domain.entries.GetEntriesByPeriod
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.base.TitleDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.MonthDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.MoodProgressDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.SubtitleDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.TagsDelegate
import com.draronex.gratitudejournal.presentation.stats.delegates.WeatherProgressDelegate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import timber.log.Timber

class StatsViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val getEntriesByPeriod: GetEntriesByPeriod,
) : ViewModel() {

    /**
     * Mixed row items from the delegates, in display order; each rebuild replaces the whole list.
     */
    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * The message inside the Event is null when the thrown exception has no message.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    /**
     * The month on screen, built from the current time; only its year and month matter for the
     * range built in prepareItems. It is changed and read only inside coroutines on the
     * dispatcher.
     */
    private var dateTime = LocalDateTime.now()

    /**
     * Runs this model's coroutines one at a time, in the order they are launched, so each month
     * step builds on the last and the lists are posted in that order.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    init {
        loadItems()
    }


    fun prevMonth() {
        viewModelScope.launch(dispatcher) {
            try {
                // The shift happens inside the coroutine, so quick repeated taps apply one by one;
                // the shifted month is kept even if the rebuild throws.
                dateTime = dateTime.minusMonths(1)
                prepareItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun nextMonth() {
        viewModelScope.launch(dispatcher) {
            try {
                // Same pattern as prevMonth, moving one month forward.
                dateTime = dateTime.plusMonths(1)
                prepareItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    private fun loadItems() {
        // The flag is set before launching, and false is posted after the rebuild or its error
        // handling; month changes never touch it.
        emitLoading(true)
        viewModelScope.launch(dispatcher) {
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
     * Assembles every row for the month in dateTime and posts them as one list.
     */
    private suspend fun prepareItems() {
        val items = mutableListOf<Any>()

        items += TitleDelegate.Item(
            resourcesProvider.getString(R.string.statistics)
        )

        items += MonthDelegate.Item(
            dateTime.month
                .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()).replaceFirstChar {
                    // Some locales return standalone month names in lowercase, so only the first
                    // character is title-cased.
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
        )

        //filter month
        val from = dateTime
            .withDayOfMonth(1)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
        // The range covers the whole month containing `dateTime`, from day 1 at 00:00:00 to the
        // last day at 23:59:59.999999999. `lengthOfMonth` handles 28 to 31 days and leap years.
        val to = dateTime
            .withDayOfMonth(dateTime.toLocalDate().lengthOfMonth())
            .withHour(23)
            .withMinute(59)
            .withSecond(59)
            .withNano(999_999_999)
        // If no entries fall in the range, every section below is skipped and only the title and
        // month rows are posted.
        val entries = getEntriesByPeriod.execute(GetEntriesByPeriod.Params(from, to))

        // groupByTo into mutableMapOf gives a LinkedHashMap, so the bars follow the order in which
        // each mood first appears in entries.
        val moodMap = entries
            .groupByTo(
                mutableMapOf(),
                { it.mood }
            )

        if (moodMap.isNotEmpty()) {
            items += SubtitleDelegate.Item(
                resourcesProvider.getString(R.string.mood)
            )

            // The map is not empty here and each group holds at least one entry, so max is at
            // least 1 and the division below cannot be by zero.
            val max = moodMap
                .map { it.value.size }
                .maxOrNull()!!

            moodMap.forEach {
                // Bar width is a percentage of the largest group, using integer division: counts
                // 6, 3 and 1 give 100, 50 and 16.
                items += MoodProgressDelegate.Item(
                    it.key,
                    it.value.size * 100 / max
                )
            }
        }

        val weatherMap = entries
            .groupByTo(
                mutableMapOf(),
                { it.weather }
            )

        if (weatherMap.isNotEmpty()) {
            items += SubtitleDelegate.Item(
                resourcesProvider.getString(R.string.weather)
            )

            val max = weatherMap
                .map { it.value.size }
                .maxOrNull()!!

            // Weather bars use the same scaling as the mood bars.
            weatherMap.forEach {
                items +=
                    WeatherProgressDelegate.Item(
                        it.key,
                        it.value.size * 100 / max
                    )
            }
        }

        val tags = mutableListOf<Tag>()
        entries.forEach { tags += it.tags }
        // Tags shared by several entries appear once, keeping the first occurrence of each id.
        val uniqueTags = tags.distinctBy { it.id }
        if (uniqueTags.isNotEmpty()) {
            items += SubtitleDelegate.Item(
                resourcesProvider.getString(R.string.tags)
            )

            items += TagsDelegate.Item(uniqueTags)
        }

        // Posted only after every section is built, so observers never see a partial list.
        emitItems(items)
    }

    private fun emitItems(items: List<Any>) {
        _itemsLiveData.postValue(items)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }
}
