/*
 * Chat message model with a sender, optional text and image, and a MessageType.
 */
package beldeno.app.tabdeel.model.chat

import java.util.Date

import com.google.firebase.Timestamp

import com.google.firebase.firestore.Exclude

/**
 * Firestore skips currentUserId when mapping, and timestamp defaults to the moment the object is
 * constructed.
 */
data class ChatMessage(
    var senderId: String? = null,
    var text: String? = null,
    var messageType: MessageType? = null,
    var imageUrl: String? = null,

    @get:Exclude
    var currentUserId: String? = null,

    var timestamp: Timestamp = Timestamp(
        Date(
            System.currentTimeMillis()
        )
    )
)
