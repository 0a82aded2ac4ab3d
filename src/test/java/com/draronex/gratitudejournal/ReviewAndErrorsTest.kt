/*
 * Holds two tests that go through the real activity. The first checks how saving entries, via the
 * create and edit screens and the save menu item, moves the in-app review schedule kept in
 * settings, a delay in days plus a start date. The second plants a database that Room rejects on
 * open. It checks that the failure reaches the user as a toast, that the analytics senders are in
 * place, and that navigation keeps working.
 */
package com.draronex.gratitudejournal

import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.draronex.gratitudejournal.domain.entries.CreateEntry
import com.draronex.gratitudejournal.domain.entries.Mood
import com.draronex.gratitudejournal.domain.entries.Weather
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.analytics.AppMetricaSender
import com.draronex.gratitudejournal.presentation.analytics.FirebaseAnalyticsSender
import com.draronex.gratitudejournal.presentation.analytics.EventWithDataExample
import com.draronex.gratitudejournal.presentation.entries.create.CreateEntryFragment
import com.draronex.gratitudejournal.presentation.entries.edit.EditEntryFragment
import com.draronex.gratitudejournal.presentation.entries.list.EntriesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime

class ReviewAndErrorsTest : AppTest() {
    /**
     * Reads the review delay and the start date as one pair, so each assertion checks both at
     * once.
     */
    private fun review() = settings { getInAppReviewDays() to getStartInAppReviewDate() }

    @Test
    fun reviewIsAskedOnceFromTheStartDateThenAfterAGrowingDelay() {
        val today = LocalDate.now()
        // One entry is stored before launch, so the list already has a row at adapter position 1
        // to open for editing.
        runBlocking(Dispatchers.IO) {
            get(CreateEntry::class.java).execute(CreateEntry.Params("• a", Mood.HAPPY, Weather.NO, listOf(), LocalDateTime.now()))
        }
        launch()
        // First run sets the review start date two days ahead.
        idle { settings { getStartInAppReviewDate() } == today.plusDays(2) } // first run + 2 days
        // Opens the create screen from the fab, or the entry row for editing, then saves from the
        // menu and waits for the list to return. The final idle lets work started by the save
        // finish before the settings are read.
        val saveEntry = { create: Boolean ->
            if (create) activity.findViewById<View>(R.id.fab).performClick()
            else rv.findViewHolderForAdapterPosition(1)!!.itemView.tap()
            idle { currentFragment is CreateEntryFragment || currentFragment is EditEntryFragment }
            shadowOf(activity).clickMenuItem(R.id.save)
            idle { currentFragment is EntriesFragment }
            idle()
        }
        saveEntry(false)
        // A save before the start date changes nothing: the delay stays 2 and the date stays today
        // plus 2.
        assertEquals(2 to today.plusDays(2), review())
        // Each round moves the start date to today, so the round's first save is due. It must
        // raise the delay to 3, then 5, then 8, and set the date that many days ahead. The second
        // save in a round falls before that new date and must leave both values unchanged. Only
        // the first round creates a new entry.
        for ((create, days) in listOf(true to 3, false to 5, false to 8)) {
            settings { setStartInAppReviewDate(today) }
            saveEntry(create)
            assertEquals(days to today.plusDays(days.toLong()), review())
            saveEntry(false)
            assertEquals(days to today.plusDays(days.toLong()), review())
        }
        // Play review answers unavailable here; the list stays in use.
        assertEquals(3, rv.adapter!!.itemCount)
        activity.findViewById<View>(R.id.fab).performClick()
        idle { currentFragment is CreateEntryFragment }
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
    }

    @Test
    fun failedLoadIsReportedAndShownWithoutACrash() {
        // A database file left with this version number but another schema: Room refuses it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("gratitudejournal-db")
        // The database directory may not exist yet in a fresh test app, and openOrCreateDatabase
        // needs it.
        file.parentFile!!.mkdirs()
        // Writes a room_master_table row holding a foreign identity hash, and sets SQLite's
        // user_version through version. On open, Room compares that hash with its own and throws.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            it.execSQL("INSERT INTO room_master_table VALUES (42, 'other')")
            it.version = 1
        }
        launch()
        // The toast is expected to repeat Room's exception message word for word, including both
        // hashes.
        val shown = "Room cannot verify the data integrity. Looks like you've changed schema but forgot to update " +
            "the version number. You can simply fix this by increasing the version number. " +
            "Expected identity hash: 5c6df28ac24fe1349d4a9eee8d0122dc, found: other"
        idle { ShadowToast.showedToast(shown) }
        assertTrue(ShadowToast.showedToast(shown))
        // The view model reports before it shows: the toast means both senders App registered
        // (Crashlytics, AppMetrica) took the error and returned normally.
        val senders = Analytics::class.java.getDeclaredField("senders").apply { isAccessible = true }.get(Analytics) as List<*>
        assertEquals(setOf(FirebaseAnalyticsSender::class.java, AppMetricaSender::class.java), senders.map { it!!.javaClass }.toSet())
        // An event with data is sent through the same senders after the failure. The fab click
        // that follows shows that the activity still navigates.
        Analytics.sendEvent(EventWithDataExample(mapOf("count" to 1)))
        idle()
        activity.findViewById<View>(R.id.fab).performClick()
        idle { currentFragment is CreateEntryFragment }
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
    }
}
