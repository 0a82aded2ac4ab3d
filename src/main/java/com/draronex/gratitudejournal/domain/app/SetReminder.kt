/*
 * Schedules the daily reminder: it picks the next occurrence of the chosen clock time, then
 * registers an inexact, daily repeating RTC alarm that broadcasts to ReminderReceiver.
 */
package com.draronex.gratitudejournal.domain.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import com.draronex.gratitudejournal.base.extensions.toMillis
import com.draronex.gratitudejournal.domain.InputUseCase
import com.draronex.gratitudejournal.presentation.receivers.ReminderReceiver
import java.time.LocalDateTime
import java.time.LocalTime
import timber.log.Timber

/**
 * [InputUseCase] for setting reminder up
 */
class SetReminder(
    private val context: Context
) : InputUseCase<SetReminder.Params> {

    override suspend fun execute(params: Params) {
        // calculate nearest Date from chosen time.
        // for example: if we already passed today time, we need to set next day alarm
        val now = LocalDateTime.now()
        val hour = params.time.hour
        val minute = params.time.minute
        var date = now.withHour(hour).withMinute(minute)
        // For example, now 21:30 and time 20:15 gives 21 > 20, so tomorrow at 20:15; at 20:15:40
        // the time counts as not passed, and the seconds of now carry over.
        if (now.hour > hour || (now.hour == hour && now.minute > minute)) {
            date = date.plusDays(1)
        }

        // create alarmManager
        val intent = Intent(context, ReminderReceiver::class.java)
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this
        // receiver, which is the one CancelReminder cancels.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_CANCEL_CURRENT)
        val alarmManager = context.getSystemService(ALARM_SERVICE) as? AlarmManager

        Timber.d("kek:: set reminder at time = $date")

        // RTC doesn't wake a sleeping device and the system may shift delivery; a null
        // AlarmManager skips scheduling.
        alarmManager?.setInexactRepeating(
            AlarmManager.RTC,
            date.toMillis(),
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    class Params(
        val time: LocalTime
    )
}
