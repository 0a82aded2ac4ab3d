/*
 * Navigates to a list of destinations by the action paths a user would take from the entries list,
 * using the generated Directions classes, and checks which fragment ends on top. Dialog
 * destinations must have their dialog showing. Other screens are measured and laid out in a
 * phone-sized frame and must report themselves shown. Between paths the back stack is popped to
 * the entries list, so every path starts from the same place.
 */
package com.draronex.gratitudejournal

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import com.draronex.gratitudejournal.domain.entries.Entry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.domain.tags.Tag
import com.draronex.gratitudejournal.presentation.about.AboutFragment
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryFragment
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryFragmentDirections as Create
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryFragment
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryFragmentDirections as Edit
import com.draronex.gratitudejournal.presentation.entries.list.EntriesFragmentDirections as Main
import com.draronex.gratitudejournal.presentation.mood.MoodFragment
import com.draronex.gratitudejournal.presentation.promo.PromoFragment
import com.draronex.gratitudejournal.presentation.settings.GratitudeTitleFragment
import com.draronex.gratitudejournal.presentation.settings.SettingsFragment
import com.draronex.gratitudejournal.presentation.settings.SettingsFragmentDirections as Settings
import com.draronex.gratitudejournal.presentation.settings.TimePickerFragment
import com.draronex.gratitudejournal.presentation.settings.password.CreatePasswordFragment
import com.draronex.gratitudejournal.presentation.stats.StatsFragment
import com.draronex.gratitudejournal.presentation.tags.edit.EditTagFragment
import com.draronex.gratitudejournal.presentation.tags.list.TagsFragment
import com.draronex.gratitudejournal.presentation.tags.list.TagsFragmentDirections as Tags
import com.draronex.gratitudejournal.presentation.tags.list.TagsParams
import com.draronex.gratitudejournal.presentation.weather.WeatherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.LocalTime

class ScreensTest : AppTest() {
    @Test
    fun everyDestinationShowsItsScreenFromTheStart() {
        launch()
        // The tag and the entry travel only as navigation arguments; this test stores nothing in
        // the database.
        val tag = Tag(1, "work", Color.BLUE)
        val entry = Entry(1, "• a", Mood.HAPPY, Weather.SUMMER, listOf(tag), LocalDateTime.now())
        // These actions are reused as first steps, so screens reached from create, edit or
        // settings go through them.
        val toCreate = Main.actionMainFragmentToCreateEntryFragment()
        val toEdit = Main.actionMainFragmentToEditEntryFragment(entry)
        val toSettings = Main.actionMainFragmentToSettingsFragment()
        // Each pair is the actions to navigate in order and the fragment class expected on top
        // afterwards.
        val paths: List<Pair<List<NavDirections>, Class<*>>> = listOf(
            listOf(toCreate) to CreateEntryFragment::class.java,
            listOf(toCreate, Create.actionCreateEntryFragmentToMoodFragment()) to MoodFragment::class.java,
            listOf(toCreate, Create.actionCreateEntryFragmentToWeatherFragment()) to WeatherFragment::class.java,
            listOf(toCreate, Create.actionCreateEntryFragmentToTagsFragment(TagsParams(listOf(tag)))) to TagsFragment::class.java,
            listOf(toEdit) to EditEntryFragment::class.java,
            listOf(toEdit, Edit.actionEditEntryFragmentToMoodFragment()) to MoodFragment::class.java,
            listOf(toEdit, Edit.actionEditEntryFragmentToWeatherFragment()) to WeatherFragment::class.java,
            listOf(toEdit, Edit.actionEditEntryFragmentToTagsFragment(TagsParams(listOf(tag))),
                Tags.actionTagsFragmentToEditTagFragment(tag)) to EditTagFragment::class.java,
            listOf(toSettings) to SettingsFragment::class.java,
            listOf(toSettings, Settings.actionSettingsFragmentToTimePickerFragment(LocalTime.of(20, 0))) to TimePickerFragment::class.java,
            listOf(toSettings, Settings.actionSettingsFragmentToGratitudeTitleFragment("Title")) to GratitudeTitleFragment::class.java,
            listOf(toSettings, Settings.actionSettingsFragmentToCreatePasswordFragment()) to CreatePasswordFragment::class.java,
            listOf(Main.actionMainFragmentToAboutFragment()) to AboutFragment::class.java,
            listOf(Main.actionMainFragmentToStatsFragment()) to StatsFragment::class.java,
            listOf(Main.actionGlobalPromoFragment()) to PromoFragment::class.java,
        )
        for ((path, screen) in paths) {
            // Idling after each step lets the navigation finish before the next action, which is
            // only valid from the new destination.
            path.forEach { navController.navigate(it); idle() }
            // The nav host's child fragment manager holds the destination fragments, and the last
            // one in the list is taken as the screen on top.
            val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.last()
            assertEquals(screen, shown.javaClass)
            if (shown is DialogFragment) {
                // The class name is the failure message, so a failing assertion names the broken
                // screen.
                assertTrue(screen.simpleName, shown.requireDialog().isShowing)
            } else {
                // A layout pass lets the screen's lists inflate their rows as well.
                shown.requireView().run {
                    // Exact 1080 by 1920 specs give every view a definite size before layout.
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 1080, 1920)
                    assertTrue(screen.simpleName, isShown)
                }
            }
            // With inclusive set to false, the entries list itself stays on the stack.
            navController.popBackStack(R.id.mainFragment, false)
            idle()
        }
        // After the last pop the entries list must be the current destination again.
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
    }
}
