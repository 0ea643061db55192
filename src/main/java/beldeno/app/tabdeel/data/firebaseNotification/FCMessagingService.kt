package beldeno.app.tabdeel.data.firebaseNotification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMessagingService: FirebaseMessagingService() {

    /**
     * The shown title and body come from the data map; the title falls back to the notification payload's.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val title: String? = remoteMessage.notification?.title
        val context = applicationContext

        buildNotification(context, remoteMessage.data, title)
    }



    override fun onNewToken(newToken: String) {
    }
}
