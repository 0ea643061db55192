/*
 * Kinds of chat message: text, image, or both.
 */
package beldeno.app.tabdeel.model.chat

enum class MessageType {
    TEXT,
    IMAGE,
    TEXT_WITH_IMAGE
}
