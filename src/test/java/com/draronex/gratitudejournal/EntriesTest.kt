/*
 * End-to-end Robolectric tests of journal entries. They drive the real fragments through the
 * navigation graph and check both the screens and the database, which they reach through
 * Koin-resolved use cases. Small helpers run suspend use cases off the test thread, look up views
 * in the fragment shown now, fetch laid-out list rows, and count tag links with raw SQL. The tests
 * cover creating an entry through the UI; editing and deleting one, with its tag links; and
 * reloading entries after a new App start, checking order and a month query.
 */
package com.draronex.gratitudejournal

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.domain.entries.CreateEntry
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.GetEntriesByPeriod
import com.draronex.gratitudejournal.domain.entries.GetEntriesWithTags
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.CreateTag
import com.draronex.gratitudejournal.domain.tags.GetTags
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryFragment
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryFragment
import com.draronex.gratitudejournal.presentation.entries.list.EntriesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class EntriesTest : AppTest() {
    /**
     * Robolectric runs tests on the main thread, so Room use cases go to Dispatchers.IO and
     * runBlocking waits for their result.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * Resolves from the global Koin context that App.onCreate started, so it fails after stopKoin
     * until onCreate runs again.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /**
     * Inserts one character at a time at the cursor, so the app's text handling sees each newline
     * as a separate edit; "sun\nfriends" ends up as "• sun\n• friends".
     */
    private fun EditText.type(chars: String) = chars.forEach { text!!.insert(selectionEnd, it.toString()) }

    /**
     * Searches only the fragment shown now, so views with the same id in fragments further back
     * are not found.
     */
    private fun <T : View> find(id: Int): T = currentFragment.requireView().findViewById(id)

    /**
     * The rv getter measures and lays out the list first, so the view holder exists; the !! fails
     * if the position has no row.
     */
    private fun row(position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Robolectric's shadow records the resource id the drawable was loaded from, so icons compare
     * by resource.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /**
     * Counts link rows directly in SQL, so it still works when the entry itself is gone.
     */
    private fun crossRefs(entryId: Long): Int = io {
        koin<AppDatabase>().openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM entryTagCrossRefs WHERE entryId = ?", arrayOf<Any>(entryId))
            .use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun newEntryIsWrittenWithBulletsMoodWeatherTagAndListed() {
        launch()
        // Waits until the settings store returns a non-empty title before the known title below
        // replaces it.
        idle { settings { getGratitudeTitle() }.isNotEmpty() }
        settings { setGratitudeTitle("Thankful for") }
        activity.findViewById<View>(R.id.fab).performClick()
        idle { currentFragment is CreateEntryFragment && find<View>(R.id.vgContent).isShown }
        assertEquals("Thankful for", find<TextView>(R.id.tvTitle).text.toString())
        val today = LocalDate.now()
        // Only the prefix is checked, so anything after the day.month.year date is ignored.
        assertEquals(true, find<TextView>(R.id.tvDate).text.startsWith(today.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))))

        find<EditText>(R.id.et_gratitudes).type("sun\nfriends\ntea\nbooks")
        assertEquals("• sun\n• friends\n• tea\n• books", find<EditText>(R.id.et_gratitudes).text.toString())

        find<View>(R.id.vgMood).tap()
        // Tile 8 needs no premium, so a free user returns to the entry screen with the mood set.
        find<View>(R.id.vgMood8).tap() // neutral, free
        idle { currentFragment is CreateEntryFragment && find<View>(R.id.ivMood).isShown }
        assertEquals(R.drawable.ic_smile_neutral, find<ImageView>(R.id.ivMood).resId())
        find<View>(R.id.vgWeather).tap()
        // Tile 7 goes through WeatherFragment.handleClick, which posts the weather and pops
        // without a premium check.
        find<View>(R.id.vgWeather7).tap() // light rain, free
        idle { currentFragment is CreateEntryFragment && find<View>(R.id.ivWeather).isShown }
        find<View>(R.id.vgTags).tap()
        find<EditText>(R.id.etSearchText).setText("family")
        // The search filters the list down to exactly one row before it is tapped.
        idle { rv.adapter!!.itemCount == 1 }
        row(0).tap()
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // Two children means the flow plus one chip, since TagsFragment.handleEntryTags always
        // keeps child 0.
        idle { currentFragment is CreateEntryFragment && find<ViewGroup>(R.id.vgTagsGroup).childCount == 2 }
        assertEquals("family", find<ViewGroup>(R.id.vgTagsGroup).getChildAt(1).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("• sun\n• friends\n• tea\n• books", find<EditText>(R.id.et_gratitudes).text.toString())

        // Saved right after the last line is typed: the line is in the saved entry.
        find<EditText>(R.id.et_gratitudes).apply { setSelection(length()) }.type("\nrest")
        shadowOf(activity).clickMenuItem(R.id.save)
        // The list has one row that is not an entry at position 0, so with one entry the count is
        // 2 and the entry is row 1.
        idle { currentFragment is EntriesFragment && rv.adapter!!.itemCount == 2 }
        val entry = row(1)
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd")), entry.findViewById<TextView>(R.id.tvDayNumber).text.toString())
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMM")), entry.findViewById<TextView>(R.id.tvMonth).text.toString())
        val gratitudes = entry.findViewById<ViewGroup>(R.id.vgGratitudes)
        assertEquals(listOf("sun", "friends", "tea"), (0..2).map {
            gratitudes.getChildAt(it).findViewById<TextView>(R.id.tvGratitude).text.trim()
        })
        // Five lines were saved (sun, friends, tea, books, rest); three are previewed and the
        // fourth child says 2 more, that is 5 - 3.
        assertEquals(activity.getString(R.string.entries_more_n, 2), gratitudes.getChildAt(3).findViewById<TextView>(R.id.tvMore).text.toString())
        val icons = entry.findViewById<ViewGroup>(R.id.vgMoodWeatherTags)
        // Children 1 to 3 are mood, weather and tag; child 0 is not checked.
        assertEquals(4, icons.childCount)
        assertEquals(R.drawable.ic_smile_neutral, (icons.getChildAt(1) as ImageView).resId())
        assertEquals(R.drawable.ic_weather_light_rain, (icons.getChildAt(2) as ImageView).resId())
        assertEquals("family", icons.getChildAt(3).findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun tappedEntryIsEditedInPlaceThenDeletedWithItsTagLinks() {
        val tag = io { koin<CreateTag>().execute(CreateTag.Params("work", Color.BLUE)) }
        // Dated three days back, so it sorts after the new entry and stays row 2.
        val older = io { koin<CreateEntry>().execute(CreateEntry.Params("• old", Mood.SAD, Weather.NO, listOf(), LocalDateTime.now().minusDays(3))) }
        val entry = io { koin<CreateEntry>().execute(CreateEntry.Params("• walk\n• rain", Mood.HAPPY, Weather.SUMMER, listOf(tag), LocalDateTime.now())) }
        launch()
        // The extra row plus two entries; newest first, so row 1 is the entry with the tag.
        idle { rv.adapter!!.itemCount == 3 }
        row(1).tap()
        idle { currentFragment is EditEntryFragment && find<View>(R.id.vgContent).isShown }
        val text = find<EditText>(R.id.et_gratitudes)
        assertEquals("• walk\n• rain", text.text.toString())
        assertEquals(R.drawable.ic_smile_happy, find<ImageView>(R.id.ivMood).resId())
        assertEquals(R.drawable.ic_weather_summer, find<ImageView>(R.id.ivWeather).resId())
        assertEquals("work", find<ViewGroup>(R.id.vgTagsGroup).getChildAt(1).findViewById<TextView>(R.id.tvName).text.toString())

        find<View>(R.id.vgMood).tap()
        // Tile 9 is free, so no premium state is needed.
        find<View>(R.id.vgMood9).tap() // sad, free
        idle { currentFragment is EditEntryFragment && find<ImageView>(R.id.ivMood).resId() == R.drawable.ic_smile_sad }
        find<EditText>(R.id.et_gratitudes).apply { setSelection(length()) }.type("\ntea")
        shadowOf(activity).clickMenuItem(R.id.save)
        idle { currentFragment is EntriesFragment && rv.adapter!!.itemCount == 3 }
        val edited = row(1)
        // Three gratitude lines now, walk, rain and tea, all shown without a "more" row.
        assertEquals(3, edited.findViewById<ViewGroup>(R.id.vgGratitudes).childCount)
        assertEquals(R.drawable.ic_smile_sad, (edited.findViewById<ViewGroup>(R.id.vgMoodWeatherTags).getChildAt(1) as ImageView).resId())
        // Only gratitudes and mood differ from the created entry, so the id, weather, tags and
        // date must be unchanged; first() is the newest.
        assertEquals(entry.copy(gratitudes = "• walk\n• rain\n• tea", mood = Mood.SAD),
            io { koin<GetEntriesWithTags>().execute() }.first())

        row(1).tap()
        idle { currentFragment is EditEntryFragment }
        shadowOf(activity).clickMenuItem(R.id.delete)
        idle { currentFragment is EntriesFragment && rv.adapter!!.itemCount == 2 }
        assertEquals(listOf(older), io { koin<GetEntriesWithTags>().execute() })
        // Deleting the entry leaves no link rows, while the tag itself remains, as the next line
        // checks.
        assertEquals(0, crossRefs(entry.id))
        assertEquals(listOf(tag), io { koin<GetTags>().execute() })
    }

    @Test
    fun entriesSurviveANewAppNewestFirstAndByMonth() {
        val tag = io { koin<CreateTag>().execute(CreateTag.Params("home", Color.GREEN)) }
        val create = koin<CreateEntry>()
        // The dates sit on month edges: the last second of January, late on 31 March and the first
        // instant of April.
        val march3 = io { create.execute(CreateEntry.Params("• a", Mood.HAPPY, Weather.NO, listOf(tag), LocalDateTime.of(2024, 3, 3, 9, 0))) }
        val jan31 = io { create.execute(CreateEntry.Params("• b", Mood.SAD, Weather.NO, listOf(), LocalDateTime.of(2024, 1, 31, 23, 59, 59))) }
        val march31 = io { create.execute(CreateEntry.Params("• c", Mood.NEUTRAL, Weather.SNOW, listOf(tag), LocalDateTime.of(2024, 3, 31, 23, 30))) }
        val april1 = io { create.execute(CreateEntry.Params("• d", Mood.NO, Weather.NO, listOf(), LocalDateTime.of(2024, 4, 1, 0, 0))) }

        // A new Application on the same files: the old database is closed and App.onCreate builds
        // everything anew.
        koin<AppDatabase>().close()
        // Koin must be stopped before onCreate starts it again, or Koin refuses a second start.
        stopKoin()
        (RuntimeEnvironment.getApplication() as App).onCreate()
        launch()
        idle { rv.adapter!!.itemCount == 5 }
        // Newest first: April 1, March 31, March 3, January 31 give "01", "31", "03", "31".
        assertEquals(listOf("01", "31", "03", "31"), (1..4).map { row(it).findViewById<TextView>(R.id.tvDayNumber).text.toString() })
        assertEquals(listOf(april1, march31, march3, jan31), io { koin<GetEntriesWithTags>().execute() })
        assertEquals(listOf(tag), io { koin<GetTags>().execute() })

        val march = io {
            koin<GetEntriesByPeriod>().execute(GetEntriesByPeriod.Params(
                LocalDateTime.of(2024, 3, 1, 0, 0), LocalDateTime.of(2024, 3, 31, 23, 59, 59)))
        }
        // Compared as a set, so the query's order is not part of the check.
        assertEquals(setOf(march3, march31), march.toSet())
    }
}
