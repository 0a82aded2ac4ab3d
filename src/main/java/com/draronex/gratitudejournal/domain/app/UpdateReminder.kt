/*
 * Reschedules the reminder for a new time, but only while settings say reminders are enabled;
 * otherwise it does nothing. It cancels the existing alarm, then computes the next occurrence of
 * the time and registers a daily inexact RTC alarm, repeating SetReminder's logic, so both must
 * change together.
 */
package com.draronex.gratitudejournal.domain.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import com.draronex.gratitudejournal.base.extensions.toMillis
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.presentation.receivers.ReminderReceiver
import java.time.LocalDateTime
import java.time.LocalTime
import timber.log.Timber

/**
 * [InputUseCase] for updating reminder settings
 */
class UpdateReminder(
    private val context: Context,
    private val settings: SettingsDataStore
) : InputUseCase<UpdateReminder.Params> {

    override suspend fun execute(params: Params) {
        if (settings.isReminderEnabled()) {
            // cancel reminder
            val intent = Intent(context, ReminderReceiver::class.java)
            // Same receiver and request code 0 as SetReminder, so cancel removes the earlier alarm
            // and the same PendingIntent then serves the new one.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_CANCEL_CURRENT)
            val alarmManager = context.getSystemService(ALARM_SERVICE) as? AlarmManager
            Timber.d("kek:: update:: cancel reminder")
            alarmManager?.cancel(pendingIntent)

            // calculate nearest Date from chosen time.
            // for example: if we already passed today time, we need to set next day alarm
            val now = LocalDateTime.now()
            val hour = params.time.hour
            val minute = params.time.minute
            var date = now.withHour(hour).withMinute(minute)
            // For example, now 07:05 and time 07:00 is the same hour with 5 > 0, so tomorrow at
            // 07:00.
            if (now.hour > hour || (now.hour == hour && now.minute > minute)) {
                date = date.plusDays(1)
            }

            Timber.d("kek:: update:: set reminder at time = $date")

            // A null AlarmManager skips both the cancel and this scheduling.
            alarmManager?.setInexactRepeating(
                AlarmManager.RTC,
                date.toMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        }
    }

    class Params(
        val time: LocalTime
    )
}
