/*
 * Posts a reminder notification whenever its broadcast arrives, using a title and text taken from
 * string resources. onReceive first makes sure the notification channel exists and then builds the
 * notification, so on Android 8.0 and later the channel is in place before anything is posted to
 * it. Tapping the notification opens mainFragment in the main navigation graph through a deep-link
 * pending intent. Every reminder uses notification id 0, so a new one replaces any reminder still
 * shown.
 */
package com.draronex.gratitudejournal.presentation.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.draronex.gratitudejournal.R

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        createNotificationChannel(context)
        context.getString(R.string.reminder_notification_title).let { title ->
            context.getString(R.string.reminder_notification_text).let { text ->
                showNotification(context, title, text)
            }
        }
    }

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26, and registering an existing channel id
        // again does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channelId = context.getString(R.string.default_notification_channel_id)
            val name = context.getString(R.string.misc_notification_channel_name)
            val channel = NotificationChannel(channelId, name, importance)
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(context: Context, title: String, text: String) {
        val pendingIntent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.nav_graph_main)
            .setDestination(R.id.mainFragment)
            .createPendingIntent()

        val builder =
            NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_stat_pray)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id means repeated reminders overwrite each other rather than stacking up.
        notificationManager.notify(0, builder.build())
    }
}
