/*
 * Carries a chat's existence flag, its id and the other user's id.
 */
package beldeno.app.tabdeel.chatModule.ui

data class ChatSharedEntity(
    var chatExists: Boolean? = null,
    val chatId : String? = null,
    val userId : String? = null
)
