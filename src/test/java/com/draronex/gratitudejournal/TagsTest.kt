/*
 * Drives the tag flow through real screens under Robolectric, then checks both what is shown and
 * what AppDataSource stores. The helpers read list rows from rvItems after a forced measure and
 * layout. They tell the create row apart by its ivCrown child, and read an entry's tag views from
 * vgTagsGroup. Seeding and reads go through db, which blocks on Dispatchers.IO, so each test can
 * seed before launch(), navigate with taps and menu clicks, and then compare the screens with the
 * stored tags and entries.
 */
package com.draronex.gratitudejournal

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draronex.gratitudejournal.domain.app.AppDataSource
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

class TagsTest : AppTest() {
    private val data: AppDataSource get() = get(AppDataSource::class.java)
    /**
     * The block runs on Dispatchers.IO while the test thread waits, so rows seeded before launch()
     * exist when the first screen loads.
     */
    private fun <T> db(block: AppDataSource.() -> T): T = runBlocking(Dispatchers.IO) { data.block() }

    private fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    private fun view(id: Int): View = activity.findViewById(id)
    private fun type(text: String) {
        activity.findViewById<EditText>(R.id.etSearchText).setText(text)
        idle()
    }

    private fun name(v: View) = v.findViewById<TextView>(R.id.tvName).text.toString()
    /**
     * The not-null assertion makes a view without a background tint throw instead of returning a
     * color.
     */
    private fun tint(v: View) = v.backgroundTintList!!.defaultColor
    private fun color(c: Color) = ContextCompat.getColor(activity, c.colorRes)

    private fun rows(): List<View> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvItems)
        // Measuring and laying out at 3000 by 3000 pixels, EXACTLY, makes the RecyclerView bind
        // children for every row these tests create; without a layout pass it has no children to
        // read.
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec)
        rv.layout(0, 0, 3000, 3000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Only the create row's layout holds ivCrown, so findViewById returns null for an ordinary tag
     * row.
     */
    private fun isCreateRow(v: View) = v.findViewById<View>(R.id.ivCrown) != null
    /** The tags list as shown; the create row as "+name". */
    private fun listNames() = rows().map { if (isCreateRow(it)) "+" + name(it) else name(it) }
    /**
     * single fails the test if no row or more than one row has this name.
     */
    private fun row(name: String) = rows().single { !isCreateRow(it) && name(it) == name }
    private fun createRow() = rows().single(::isCreateRow)

    /** Tag views of the entry on the current screen (entry or tags screen); child 0 is the flow. */
    private fun entryTags(): List<View> {
        val group = view(R.id.vgTagsGroup) as ViewGroup
        // Index 0 is the Flow, so the tag views start at 1.
        val tags = (1 until group.childCount).map { group.getChildAt(it) }
        // The Flow must reference exactly these views, in this order, or the chips would not be
        // arranged as listed.
        assertEquals(tags.map { it.id }, view(R.id.flow).let { it as Flow }.referencedIds.toList())
        return tags
    }

    private fun entryTagNames() = entryTags().map(::name)

    private fun openTagsOfNewEntry() {
        view(R.id.fab).tap()
        view(R.id.vgTags).tap()
        assertEquals(R.id.tagsFragment, navController.currentDestination!!.id)
    }

    @Test
    fun tagsOfNewEntryAreCreatedSearchedSelectedRemovedAndSaved() {
        launch()
        openTagsOfNewEntry()
        type("Work")
        // With no tags yet, the search shows only the create row.
        assertEquals(listOf("+Work"), listNames())
        // The create row's preview tint is kept so the test can check that the created tag, on
        // screen and in the database, gets the same color.
        val workColor = tint(createRow().findViewById(R.id.includeTag))
        createRow().tap()
        type("Family")
        assertEquals(listOf("+Family"), listNames())
        createRow().tap()
        // Both tags are listed in creation order, and no create row is left.
        assertEquals(listOf("Work", "Family"), listNames())
        assertEquals(listOf("Work", "Family"), entryTagNames())
        assertEquals(workColor, tint(entryTags()[0]))

        // Removing a tag from the entry leaves it in the tag list, as the next two asserts show.
        entryTags()[0].findViewById<View>(R.id.vgRemove).tap()
        assertEquals(listOf("Family"), entryTagNames())
        assertEquals(listOf("Work", "Family"), listNames())
        type("oRK")
        // "oRK" matches Work regardless of case and as part of the name, but is not an exact name,
        // so a create row is offered as well.
        assertEquals(listOf("Work", "+oRK"), listNames())
        type("wORk")
        // "wORk" equals Work when case is ignored, so no create row appears.
        assertEquals(listOf("Work"), listNames())
        row("Work").tap()
        row("Work").tap()
        // After two taps, Work is attached once, after Family.
        assertEquals(listOf("Family", "Work"), entryTagNames())

        menu(android.R.id.home)
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
        assertEquals(View.GONE, view(R.id.tvTagsEmpty).visibility)
        assertEquals(listOf("Family", "Work"), entryTagNames())
        menu(R.id.save)
        // Saving is asynchronous, so the test idles until an entry with tags has been stored.
        idle { db { getEntriesWithTags() }.isNotEmpty() }
        val tags = db { getTags() }
        // The database keeps creation order, while the entry shows the order in which tags were
        // attached.
        assertEquals(listOf("Work", "Family"), tags.map { it.name })
        assertEquals(workColor, color(tags[0].color))
        // Entry tags are compared as sets, since their stored order is not asserted.
        assertEquals(tags.toSet(), db { getEntriesWithTags() }.single().tags.toSet())
    }

    @Test
    fun editedTagChangesOnTagsScreenAndEntryAndDeletedTagLeavesBoth() {
        val (work, home) = db { listOf(createTag("Work", Color.DEFAULT), createTag("Home", Color.GRAY)) }
        db { createEntry("Sun", Mood.NO, Weather.NO, listOf(work, home), LocalDateTime.now()) }
        launch()
        // The last main-list row is the seeded entry, and it opens in the edit screen.
        rows().last().tap()
        assertEquals(R.id.editEntryFragment, navController.currentDestination!!.id)
        view(R.id.vgTags).tap()
        assertEquals(listOf("Work", "Home"), entryTagNames())

        row("Work").findViewById<View>(R.id.vgMore).tap()
        assertEquals(R.id.editTagFragment, navController.currentDestination!!.id)
        // The seventh color swatch yields Color.BLUE, as the asserts below check.
        view(R.id.includeColor7).tap()
        // Saved right after the name is typed: the name is in the saved tag.
        activity.findViewById<EditText>(R.id.etName).setText("Job")
        menu(R.id.save)
        // The edit is saved asynchronously, so the test idles until the tags screen shows both
        // rows again.
        idle { navController.currentDestination!!.id == R.id.tagsFragment && listNames().size == 2 }
        assertEquals(listOf("Job", "Home"), listNames())
        assertEquals(color(Color.BLUE), tint(row("Job").findViewById(R.id.includeTag)))
        assertEquals(listOf("Job", "Home"), entryTagNames())
        assertEquals(color(Color.BLUE), tint(entryTags()[0]))

        row("Home").findViewById<View>(R.id.vgMore).tap()
        view(R.id.btnDelete).tap()
        idle { navController.currentDestination!!.id == R.id.tagsFragment && listNames().size == 1 }
        assertEquals(listOf("Job"), listNames())
        assertEquals(listOf("Job"), entryTagNames())

        menu(android.R.id.home)
        assertEquals(R.id.editEntryFragment, navController.currentDestination!!.id)
        assertEquals(listOf("Job"), entryTagNames())
        assertEquals(color(Color.BLUE), tint(entryTags()[0]))
        // The edited tag keeps the id of the seeded Work tag and takes the new name and color.
        val job = Tag(work.id, "Job", Color.BLUE)
        assertEquals(listOf(job), db { getTags() })
        assertEquals(listOf(job), db { getEntriesWithTags() }.single().tags)
    }

    @Test
    fun eleventhTagNeedsPremium() {
        // Ten tags are seeded, which is the most a free user can have.
        db { repeat(10) { createTag("Tag$it", Color.DEFAULT) } }
        launch()
        openTagsOfNewEntry()
        type("Eleven")
        assertEquals(View.VISIBLE, createRow().findViewById<View>(R.id.ivCrown).visibility)
        createRow().tap()
        assertEquals(R.id.promoFragment, navController.currentDestination!!.id)
        // Opening the promo screen stores no eleventh tag.
        assertEquals(10, db { getTags() }.size)

        // The first session is closed before premium is set, and the app is launched again with
        // it.
        controller.close()
        settings { setPremium(true) }
        launch()
        openTagsOfNewEntry()
        type("Eleven")
        assertEquals(View.GONE, createRow().findViewById<View>(R.id.ivCrown).visibility)
        createRow().tap()
        assertEquals(listOf("Eleven"), entryTagNames())
        assertEquals("Eleven", db { getTags() }.last().name)
    }
}
