package beldeno.app.tabdeel.chatModule.domain

import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

/**
 * getMyChats reports its outcome wrapped in NetworkResponse and createConversation as a
 * ResponseMessage. Send returns Unit, so callers see nothing back.
 */
interface ChatRepo {
    suspend fun getMyChats(): NetworkResponse<List<Conversation>>
    suspend fun createConversation(chatSharedEntity : ChatSharedEntity?,myProduct: Product, userProduct: Product): ResponseMessage
    /**
     * The entity may be null, since ChatViewModel passes its own nullable chatSharedEntity through
     * unchanged.
     */
    suspend fun sendMessage(chatSharedEntity : ChatSharedEntity?,messageTextField : String)
}
