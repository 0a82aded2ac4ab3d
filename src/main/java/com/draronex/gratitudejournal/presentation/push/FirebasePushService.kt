/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into local
 * notifications that open MainActivity when tapped. onMessageReceived passes the payload's title
 * and body to showNotification. showNotification builds a pending intent and posts the
 * notification on the channel whose id comes from a string resource. Data-only messages produce no
 * notification here, and new tokens are ignored.
 */
package com.draronex.gratitudejournal.presentation.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.presentation.main.MainActivity

class FirebasePushService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Calling toString on a nullable String makes a missing title or body show as the text
        // "null".
        remoteMessage.notification?.apply { showNotification(title.toString(), body.toString()) }
    }

    override fun onNewToken(token: String) {}

    private fun showNotification(title: String, message: String) {
        val context = this
        val intent = Intent(context, MainActivity::class.java)
        // The truncated clock value is both the request code and the notification id, so each
        // message gets its own notification and pending intent instead of replacing the last one.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, getString(R.string.default_notification_channel_id))
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_stat_pray)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentText(message)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, builder.build())

    }
}
