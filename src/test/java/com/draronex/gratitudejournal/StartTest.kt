/*
 * Launches a fresh install, waits for first-run work to clear the first-run flag, and then checks
 * the empty entries list and the defaults stored in settings. It then changes two settings,
 * restarts, and checks that they survive.
 */
package com.draronex.gratitudejournal

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.draronex.gratitudejournal.domain.app.Theme
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime

class StartTest : AppTest() {
    @Test
    fun firstStartShowsEmptyEntriesAndStoresDefaults() {
        launch()
        // The flag turns false only once first-run work has run, so waiting on it places the
        // checks below after that work.
        idle { !settings { isFirstRun() } }
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vgEmptyState).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvItems).visibility)
        assertEquals(false, settings { isFirstRun() })
        assertEquals(LocalDate.now(), settings { getFirstRunDate() })
        // The review start date is the first-run date plus two days.
        assertEquals(LocalDate.now().plusDays(2), settings { getStartInAppReviewDate() })
        assertEquals(LocalTime.of(20, 0), settings { getRemindTime() })
        assertEquals(true, settings { isReminderEnabled() })
        assertEquals(activity.getString(R.string.entry_title), settings { getGratitudeTitle() })
        assertEquals(Theme.DEFAULT, settings { getTheme() })

        // A second start keeps what the user changed and does no first-run work again.
        settings { setGratitudeTitle("Thanks for"); setRemindTime(LocalTime.of(7, 30)) }
        restart()
        idle()
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
        // Values set after the first run must not be overwritten by defaults on the second start.
        assertEquals("Thanks for", settings { getGratitudeTitle() })
        assertEquals(LocalTime.of(7, 30), settings { getRemindTime() })
    }
}
