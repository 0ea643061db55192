/*
 * Mutable summary tying a user to a chat and a product, with every field defaulting to null.
 */
package beldeno.app.tabdeel.model.chat

data class Chat(
    var userId: String? = null,
    var userName: String? = null,
    var userImage: String? = null,
    var chatId: String? = null,
    var productId: String? = null,
    var productTitle: String? = null,
    var productImageUrl: String? = null
)
