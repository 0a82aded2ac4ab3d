/*
 * Exercises the settings, theme, password and about screens through the running activity and
 * checks what they show against the stored settings. Tests call start(), which launches and waits
 * for first-run defaults, before opening screens from the options menu. The gratitude title is
 * followed from the settings store to the create screen. The theme is checked in storage, in
 * AppCompat's night mode and in the row text, across a restart. The password keypad is checked by
 * its lit dots, and the about screen by its outgoing intents and premium status.
 */
package com.draronex.gratitudejournal

import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.draronex.gratitudejournal.domain.app.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    private fun str(id: Int) = activity.getString(id)

    /**
     * The gratitude title is stored on first run, so a non-empty value shows that the defaults
     * exist before any screen reads them.
     */
    private fun start() {
        launch()
        idle { settings { getGratitudeTitle() }.isNotEmpty() }
    }

    private fun openFromMenu(item: Int) {
        start()
        shadowOf(activity).clickMenuItem(item)
        idle()
    }

    /**
     * Returns the description text in the row whose title is that string; the !! requires the row
     * to exist.
     */
    private fun desc(title: Int) = settingsRows()[str(title)]!!.findViewById<TextView>(R.id.tvDesc).text.toString()

    @Test
    fun settingsShowStoredValuesAndNewGratitudeTitleReachesNextEntry() {
        openFromMenu(R.id.settings)
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        val rows = settingsRows()
        // Section titles are looked up as keys in the same map as the rows.
        for (section in listOf(R.string.settings, R.string.settings_title_application, R.string.settings_title_entries, R.string.settings_title_reminder))
            assertTrue(rows.containsKey(str(section)))
        // Each row shows a first-run default: the default theme, the app's entry title, and the
        // reminder on at 20:00.
        assertEquals(str(R.string.settings_theme_default), desc(R.string.settings_theme))
        assertEquals(str(R.string.entry_title), desc(R.string.settings_gratitude_title))
        assertTrue(rows[str(R.string.settings_remind)]!!.findViewById<SwitchCompat>(R.id.swRemind).isChecked)
        assertEquals("20:00", desc(R.string.settings_when))

        rows[str(R.string.settings_gratitude_title)]!!.tap()
        idle()
        assertEquals(R.id.gratitudeTitleFragment, navController.currentDestination!!.id)
        val field = activity.findViewById<EditText>(R.id.etGratitudeTitle)
        assertEquals(str(R.string.entry_title), field.text.toString())
        field.setText("Thanks to")
        shadowOf(activity).clickMenuItem(R.id.save)
        // The wait ends only once the stored title has changed, and saving must have returned to
        // settings.
        idle { settings { getGratitudeTitle() } == "Thanks to" }
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        assertEquals("Thanks to", desc(R.string.settings_gratitude_title))

        // Goes back from settings to the list; the new entry screen must then show the changed
        // title as its heading.
        navController.popBackStack()
        idle()
        activity.findViewById<View>(R.id.fab).performClick()
        idle { activity.findViewById<TextView>(R.id.tvTitle)?.text.toString() == "Thanks to" }
        assertEquals(R.id.createEntryFragment, navController.currentDestination!!.id)
        assertEquals("Thanks to", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun themeChoiceIsStoredShownAndAppliedNowAndOnNextStart() {
        // Opens settings and picks the theme at index in the dialog list. It then checks the
        // stored theme, AppCompat's default night mode, and that the row shows the name at that
        // index in R.array.settings_themes. It returns to the list so the next call can open
        // settings again. The calls below pair index 0 with DEFAULT, 1 with LIGHT and 2 with DARK.
        fun choose(index: Int, theme: Theme, mode: Int) {
            shadowOf(activity).clickMenuItem(R.id.settings)
            idle()
            settingsRows()[str(R.string.settings_theme)]!!.tap()
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
            idle { settings { getTheme() } == theme }
            assertEquals(theme, settings { getTheme() })
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            val name = activity.resources.getStringArray(R.array.settings_themes)[index]
            idle { desc(R.string.settings_theme) == name }
            assertEquals(name, desc(R.string.settings_theme))
            navController.popBackStack()
            idle()
        }
        start()
        choose(1, Theme.LIGHT, AppCompatDelegate.MODE_NIGHT_NO)
        choose(2, Theme.DARK, AppCompatDelegate.MODE_NIGHT_YES)
        // The night mode is reset by hand, so only the stored DARK theme, applied again on
        // restart, can set it back to MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Choosing the default theme must return to following the system.
        choose(0, Theme.DEFAULT, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun passwordScreenShowsKeypadAndKeysOneAndTwoLightTheirDots() {
        openFromMenu(R.id.settings)
        // Navigates by action id directly instead of tapping a row.
        navController.navigate(R.id.action_settingsFragment_to_createPasswordFragment)
        idle()
        assertEquals("Create code", activity.findViewById<TextView>(R.id.tvText).text.toString())
        // Digits 0, 5 and 9, backspace and the fingerprint key are checked as a sample of the
        // keypad.
        for (key in listOf(R.id.vgNumber0, R.id.vgNumber5, R.id.vgNumber9, R.id.vgBackspace, R.id.vgFingerprint))
            assertEquals(View.VISIBLE, activity.findViewById<View>(key).visibility)
        // The resource id that a dot's current drawable was created from.
        fun dot(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
        // Pressing 1 must light only the first dot, pressing 2 the second, and pressing 3 must
        // leave the third dot unlit.
        activity.findViewById<View>(R.id.vgNumber1).performClick()
        assertEquals(R.drawable.ic_dot_active, dot(R.id.ivDot1))
        assertTrue(dot(R.id.ivDot2) != R.drawable.ic_dot_active)
        activity.findViewById<View>(R.id.vgNumber2).performClick()
        assertEquals(R.drawable.ic_dot_active, dot(R.id.ivDot2))
        activity.findViewById<View>(R.id.vgNumber3).performClick()
        assertTrue(dot(R.id.ivDot3) != R.drawable.ic_dot_active)
    }

    @Test
    fun aboutShowsVersionStatusAndOpensStoreShareAndMail() {
        openFromMenu(R.id.about)
        assertEquals(R.id.aboutFragment, navController.currentDestination!!.id)
        // 1.0.0 is the version name the test build must report.
        assertEquals("1.0.0", activity.findViewById<TextView>(R.id.tvVersionNumber).text.toString())
        assertEquals(str(R.string.about_status_free), activity.findViewById<TextView>(R.id.tvStatus).text.toString())
        // Both rating and sharing must use this store link.
        val link = "http://play.google.com/store/apps/details?id=com.draronex.gratitudejournal"

        activity.findViewById<View>(R.id.vgRate).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(link, rate.dataString)

        activity.findViewById<View>(R.id.vgShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared link travels as EXTRA_TEXT of the intent wrapped inside the chooser.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.vgWriteUs).performClick()
        // No app handles mailto yet, so nothing starts and an error toast is shown instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(str(R.string.error_email_apps_not_found), ShadowToast.getTextOfLatestToast())

        // Registering one resolver for the mailto SENDTO intent makes the same click start it.
        val mail = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
        })
        activity.findViewById<View>(R.id.vgWriteUs).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:", sent.dataString)

        // Premium status is read when the screen opens.
        settings { setPremium(true) }
        // popBackStack returns to the entries list before the menu item opens the about screen
        // again.
        navController.popBackStack()
        idle()
        shadowOf(activity).clickMenuItem(R.id.about)
        idle()
        assertEquals(str(R.string.about_status_premium), activity.findViewById<TextView>(R.id.tvStatus).text.toString())
    }
}
