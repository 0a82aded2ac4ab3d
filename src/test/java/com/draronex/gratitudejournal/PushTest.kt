/*
 * Starts FirebasePushService under Robolectric and feeds its onMessageReceived two RemoteMessages
 * built straight from bundles. It reads the result from the shadow NotificationManager. The first
 * bundle carries only a data key and must post nothing. The second carries the gcm.notification
 * keys and must post exactly one notification, whose title, text, channel, small icon and tap
 * target come from that message and from the app's resources.
 */
package com.draronex.gratitudejournal

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.draronex.gratitudejournal.presentation.main.MainActivity
import com.draronex.gratitudejournal.presentation.push.FirebasePushService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    @Test
    fun notificationMessageIsShownAndDataOnlyMessageIsNot() {
        val service = Robolectric.setupService(FirebasePushService::class.java)
        val manager = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // The count is checked before the second message is sent, so single() below can only find
        // the notification that message posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("promo", "1") }))
        assertEquals(0, manager.allNotifications.size)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Hello")
            putString("gcm.notification.body", "Be grateful")
        }))
        // single() fails on zero or on two notifications, so the data-only message must still have
        // posted nothing.
        val notification = manager.allNotifications.single()
        assertEquals("Hello", shadowOf(notification).contentTitle)
        assertEquals("Be grateful", shadowOf(notification).contentText)
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(R.drawable.ic_stat_pray, notification.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
