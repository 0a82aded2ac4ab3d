/*
 * Seeds tags and entries across two months directly through AppDataSource, opens the statistics
 * screen, and reads the list back as one string per row. Rows are laid out in a large frame so
 * they are all present, and each row becomes text according to the views it contains. The test
 * then steps between months with the header arrows. Finally it drops the entries table, so a month
 * switch fails and must show the SQLite message while the screen stays open.
 */
package com.draronex.gratitudejournal

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draronex.gratitudejournal.data.db.AppDatabase
import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale

class StatsTest : AppTest() {

    /**
     * An exact 3000 by 3000 layout lets the RecyclerView lay out every row at once; childCount
     * counts only the laid-out rows.
     */
    private fun rows(): List<View> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvItems)
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 3000, 3000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Maps the icon's drawable resource back to a Mood name, or else a Weather name; first()
     * throws if neither matches.
     */
    private fun icon(v: View): String {
        val res = shadowOf(v.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId
        return (Mood.values().firstOrNull { it.drawableRes == res } ?: Weather.values().first { it.drawableRes == res }).name
    }

    /** The statistics list as shown, one string per row. */
    private fun screen(): List<String> = rows().map { row ->
        fun text(id: Int) = row.findViewById<TextView>(id)?.text?.toString()
        // Rows are told apart by their views. A row with a title, month or subtitle text gives
        // that text. A row with a progress bar gives its icon name plus progress, such as HAPPY
        // 100. Any other row is read as tags, joining the tvName texts from child 1 onward with
        // spaces.
        text(R.id.tvTitle) ?: text(R.id.tvMonth) ?: text(R.id.tvSubtitle)
            ?: row.findViewById<ProgressBar>(R.id.progressBar)?.let { "${icon(row)} ${it.progress}" }
            ?: (row as ViewGroup).let { g -> (1 until g.childCount).joinToString(" ") { (g.getChildAt(it).findViewById<TextView>(R.id.tvName)).text } }
    }

    /**
     * The full standalone month name in the default locale, matching the text of the month row.
     */
    private fun month(date: LocalDateTime) = date.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())

    @Test
    fun statsShowMonthsMoodsWeatherAndTags() {
        val now = LocalDateTime.now()
        // The first and the last instant of a month belong to it
        val first = now.toLocalDate().withDayOfMonth(1).atStartOfDay()
        val prev = now.minusMonths(1)
        // One nanosecond before that, the last instant of the previous month.
        val lastOfPrev = first.minusNanos(1)
        runBlocking(Dispatchers.IO) {
            val data = get<AppDataSource>(AppDataSource::class.java)
            // Three red tags, destructured in order into a, b and c.
            val (a, b, c) = listOf("A", "B", "C").map { data.createTag(it, Color.RED) }
            data.createEntry("1", Mood.HAPPY, Weather.RAIN, listOf(a, b), first)
            data.createEntry("2", Mood.SAD, Weather.SNOW, listOf(a), first.plusHours(1))
            data.createEntry("3", Mood.HAPPY, Weather.RAIN, listOf(), first.plusDays(1))
            data.createEntry("4", Mood.COOL, Weather.STORM, listOf(c), lastOfPrev)
        }
        launch()
        shadowOf(activity).clickMenuItem(R.id.statistics)
        idle { rows().size > 2 }
        assertEquals(R.id.statsFragment, navController.currentDestination!!.id)
        val title = activity.getString(R.string.statistics)
        val mood = activity.getString(R.string.mood)
        val weather = activity.getString(R.string.weather)
        val tags = activity.getString(R.string.tags)
        // This month holds HAPPY twice, SAD once, RAIN twice and SNOW once; the count of 2 shows
        // progress 100 and the count of 1 shows 50. Tag A is on two entries and B on one, while
        // entry 3 has none.
        assertEquals(
            listOf(title, month(now), mood, "HAPPY 100", "SAD 50", weather, "RAIN 100", "SNOW 50", tags, "A B"),
            screen()
        )

        // Row 1 is the month header that holds the arrows.
        rows()[1].findViewById<View>(R.id.vgPrevMonth).tap()
        // The previous month holds only entry 4, dated at its last instant.
        assertEquals(listOf(title, month(prev), mood, "COOL 100", weather, "STORM 100", tags, "C"), screen())

        rows()[1].findViewById<View>(R.id.vgPrevMonth).tap()
        // Two months back has no entries, so only the title and month rows remain.
        assertEquals(listOf(title, month(prev.minusMonths(1))), screen())

        // Two steps forward return to the current month.
        rows()[1].findViewById<View>(R.id.vgNextMonth).tap()
        rows()[1].findViewById<View>(R.id.vgNextMonth).tap()
        assertEquals(month(now), screen()[1])
        assertEquals("A B", screen().last())

        // A query that fails on a month switch is reported and shown; the screen stays.
        runBlocking(Dispatchers.IO) { get(AppDatabase::class.java).openHelper.writableDatabase.execSQL("DROP TABLE entries") }
        rows()[1].findViewById<View>(R.id.vgPrevMonth).tap()
        // The toast text must start with SQLite's message for the missing table.
        val failureShown = { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("no such table: entries") }
        idle(failureShown)
        assertTrue(failureShown())
        assertEquals(R.id.statsFragment, navController.currentDestination!!.id)
    }
}
