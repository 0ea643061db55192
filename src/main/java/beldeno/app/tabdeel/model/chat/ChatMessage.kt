package beldeno.app.tabdeel.model.chat

import java.util.Date

import o9.r_2 as Timestamp

import wa.k_2

data class ChatMessage(
    var senderId: String? = null,
    var text: String? = null,
    var messageType: MessageType? = null,
    var imageUrl: String? = null,

    @get:k_2
    var currentUserId: String? = null,

    var timestamp: Timestamp = Timestamp(
        Date(
            System.currentTimeMillis()
        )
    )
)
