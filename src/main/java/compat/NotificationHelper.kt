/*
 * Holds one notification channel id. prepareChannel must run before createChannel, which otherwise
 * throws on the unset lateinit field. builder always targets the same id.
 */
package compat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationHelper {
    private const val CHANNEL_ID = "tabdeel_messages"
    private lateinit var channel: NotificationChannel

    fun prepareChannel() {
        channel = NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
    }

    fun createChannel(): NotificationChannel = channel

    fun builder(context: Context): Notification.Builder = Notification.Builder(context, CHANNEL_ID)
}
