/*
 * Drives the daily reminder through the UI and checks the alarm recorded by Robolectric's
 * AlarmManager shadow. The first test launches the app and expects the first-run alarm at 20:00.
 * It then uses the settings rows to pick new times and to switch the reminder off and on,
 * asserting after each step both the stored settings and the single scheduled alarm. The second
 * test fires that alarm's PendingIntent, checks the channel and notification that result, and
 * relaunches the app with the notification's intent.
 */
package com.draronex.gratitudejournal

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import com.draronex.gratitudejournal.presentation.main.MainActivity
import com.draronex.gratitudejournal.presentation.receivers.ReminderReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class ReminderTest : AppTest() {

    /**
     * These are getters rather than stored values, so every read sees the current application and
     * the alarm list as it is after any rescheduling.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** The one daily reminder alarm; its first time is the next [time] from now. */
    private fun assertOneAlarmAt(time: LocalTime) {
        // There must be exactly one alarm, so rescheduling has to replace the previous alarm
        // rather than add a second one.
        assertEquals(1, alarms.size)
        val alarm: ShadowAlarmManager.ScheduledAlarm = alarms[0]
        assertEquals(AlarmManager.RTC, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val pending = shadowOf(alarm.operation)
        assertTrue(pending.isBroadcast)
        assertEquals(0, pending.requestCode)
        assertEquals(ReminderReceiver::class.java.name, pending.savedIntent.component!!.className)
        // The expected trigger is today at time, or tomorrow if that is already earlier than now.
        // Now is cut to whole minutes, so a time in the current minute still counts as today. For
        // example, at 20:30 a time of 20:00 expects tomorrow 20:00, and 20:31 expects today 20:31.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        var next = LocalDate.now().atTime(time)
        if (next.isBefore(now)) next = next.plusDays(1)
        // The trigger milliseconds are converted in the system zone and compared only to the
        // minute, so the seconds at scheduling time do not matter.
        val at = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault())
        assertEquals(next, at.truncatedTo(ChronoUnit.MINUTES))
    }

    /**
     * Returns null when the settings list has no row with that title, which is how the hidden time
     * row is detected below.
     */
    private fun row(title: Int) = settingsRows()[activity.getString(title)]

    private fun desc(title: Int) = row(title)!!.findViewById<TextView>(R.id.tvDesc).text.toString()

    @Test
    fun firstRunSchedulesAndSettingsCancelRescheduleAndMoveTheReminder() {
        launch()
        // The first-run alarm appears only after launch work runs, so the test waits until the
        // list is non-empty.
        idle { alarms.isNotEmpty() }
        assertOneAlarmAt(LocalTime.of(20, 0))

        shadowOf(activity).clickMenuItem(R.id.settings)
        idle()
        // A time just passed goes to tomorrow, one ahead stays today.
        val now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES)
        // Two minutes either side of now, so one choice lies before now and the other after it.
        val times = listOf(now.minusMinutes(2), now.plusMinutes(2))
        for (time in times) {
            row(R.string.settings_when)!!.tap()
            idle()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(time.hour, time.minute)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val shown = "%02d:%02d".format(time.hour, time.minute)
            // The wait covers both the stored time and the row text, because the save and the
            // refreshed row text are awaited separately.
            idle { settings { getRemindTime() } == time && desc(R.string.settings_when) == shown }
            assertEquals(time, settings { getRemindTime() })
            assertEquals(shown, desc(R.string.settings_when))
            assertOneAlarmAt(time)
        }

        // Turning the remind row off must cancel the alarm and remove the time row.
        row(R.string.settings_remind)!!.performClick()
        idle { alarms.isEmpty() && row(R.string.settings_when) == null }
        assertTrue(alarms.isEmpty())
        assertNull(row(R.string.settings_when))
        assertFalse(settings { isReminderEnabled() })

        row(R.string.settings_remind)!!.performClick()
        idle { alarms.isNotEmpty() && row(R.string.settings_when) != null }
        assertTrue(settings { isReminderEnabled() })
        // Switching the reminder back on must reuse the last stored time, now plus two minutes,
        // rather than the 20:00 default.
        assertOneAlarmAt(times.last())
    }

    @Test
    fun firedReminderPostsNotificationThatOpensEntries() {
        launch()
        idle { alarms.isNotEmpty() }
        // Sends the alarm's PendingIntent by hand, as AlarmManager would when the alarm fires.
        alarms[0].operation!!.send()
        idle()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The channel must exist with the app's channel id and name; single fails if it is missing
        // or registered twice.
        val channel = manager.notificationChannels.single { it.id == activity.getString(R.string.default_notification_channel_id) }
        assertEquals(activity.getString(R.string.misc_notification_channel_name), channel.name)
        val notification = manager.allNotifications.single()
        assertEquals(channel.id, notification.channelId)
        assertEquals(activity.getString(R.string.reminder_notification_title), shadowOf(notification).contentTitle)
        assertEquals(activity.getString(R.string.reminder_notification_text), shadowOf(notification).contentText)

        // last() takes the most recent intent saved on the notification's PendingIntent.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Relaunching with that intent must land on the entries list.
        launch(intent)
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
    }
}
