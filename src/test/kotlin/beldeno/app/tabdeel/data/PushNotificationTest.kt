/*
 * Drives FCMessagingService directly under Robolectric and reads back what the shadow
 * NotificationManager recorded. First it checks that this package declares the service for the
 * MESSAGING_EVENT action. It then sends one message with title and body in the data map, and one
 * whose title comes from its notification part. Each must leave exactly one notification, with the
 * launcher icon, on the manager's only channel. A second test repeats the first message with
 * SDK_INT lowered to N_MR1.
 */
package beldeno.app.tabdeel.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.data.firebaseNotification.FCMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** A message received by the push service posts one notification on the app's channel; the next replaces it. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @get:Rule(order = 0) val koin = StopKoinRule()

    @Test fun messagePostsNotificationAndNextReplacesIt() {
        val service = Robolectric.buildService(FCMessagingService::class.java).create().get()
        // Looks up services in this package that answer the MESSAGING_EVENT action; single() fails
        // if none or more than one is declared.
        val declared = service.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.packageName), 0)
        assertEquals(FCMessagingService::class.java.name, declared.single().serviceInfo.name)
        val manager = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(RemoteMessage(mutableMapOf("title" to "New offer", "body" to "Ada wants your lamp")))
        assertShown(manager.allNotifications.single(), "New offer", "Ada wants your lamp")
        // single() on the channel list means the service creates exactly one channel, and the
        // notification must be posted on it.
        assertEquals(manager.allNotifications.single().channelId, manager.notificationChannels.single().id)

        // Here the title comes from the notification payload and the body from the data map.
        // single() after the second post shows it replaced the first instead of adding a second
        // notification.
        service.onMessageReceived(RemoteMessage(mutableMapOf("body" to "Hello"), RemoteMessage.Notification("Chat", null)))
        assertShown(manager.allNotifications.single(), "Chat", "Hello")
    }

    @Test fun beforeAndroidOreoMessageIsShownToo() {
        val sdk = Build.VERSION.SDK_INT
        // N_MR1 is the last API level before O, so the service runs with no notification channels
        // available.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            val service = Robolectric.buildService(FCMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(mutableMapOf("title" to "New offer", "body" to "Ada wants your lamp")))
            val manager = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            assertShown(manager.allNotifications.single(), "New offer", "Ada wants your lamp")
        } finally {
            // SDK_INT is a static field shared by every later test in the JVM, so it is restored
            // in finally even when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    private fun assertShown(n: Notification, title: String, body: String) {
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(body, n.extras.getString(Notification.EXTRA_TEXT))
        // The small icon must be the launcher mipmap, compared through the Icon's resource id.
        assertEquals(R.mipmap.ic_launcher, n.smallIcon.resId)
    }
}
