package beldeno.app.tabdeel.data.firebaseNotification

import compat.NotificationHelper
import beldeno.app.tabdeel.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Posts one notification whose title and text come from the "title" and "body" entries of data. A
 * missing title falls back to the notification's own title; a missing body leaves the text null.
 */
fun buildNotification(context: Context, data: MutableMap<String, String>,notificationTitle: String?){

    val content=data["body"]
    val title=data["title"] ?: notificationTitle

    var notification : Notification?=null
    var channel :NotificationChannel?=null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationHelper.prepareChannel()
        channel  = NotificationHelper.createChannel()
    }

    // Before Android 8.0 there are no channels, so the builder takes none.
    notification=(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationHelper.builder(context)
        else Notification.Builder(context))
            .setContentText(content)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .build()
    val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(channel!!)
    }

    // The fixed id 111 makes each new message replace the notification already shown instead of
    // adding another.
    notificationManager.notify(111, notification)
}
