// Stand-in for Firebase Cloud Messaging (needs Google Play services on a device): the token is
// made locally, once per process; a test builds a RemoteMessage and hands it to the service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * This token never changes here, and nothing calls onNewToken.
     */
    private val installToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(newToken: String) {}

    final override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val data: MutableMap<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
