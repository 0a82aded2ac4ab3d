/*
 * Stops the daily reminder alarm by rebuilding the broadcast PendingIntent aimed at
 * ReminderReceiver and passing it to AlarmManager.cancel.
 */
package com.draronex.gratitudejournal.domain.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import com.draronex.gratitudejournal.domain.UseCase
import com.draronex.gratitudejournal.presentation.receivers.ReminderReceiver
import timber.log.Timber

/**
 * [UseCase] for cancelling reminder
 */
class CancelReminder(
    private val context: Context
) : UseCase {

    override suspend fun execute() {
        val intent = Intent(context, ReminderReceiver::class.java)
        // Request code 0 and the ReminderReceiver intent match what SetReminder and UpdateReminder
        // schedule with, so the same alarm is found.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_CANCEL_CURRENT)
        val alarmManager = context.getSystemService(ALARM_SERVICE) as? AlarmManager
        Timber.d("kek:: cancel reminder")
        // If the safe cast yields null, nothing is cancelled.
        alarmManager?.cancel(pendingIntent)
    }
}
