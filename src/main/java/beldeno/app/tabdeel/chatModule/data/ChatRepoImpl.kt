/*
 * Implements ChatRepo by forwarding each call to ChatHelper. Only createConversation adds a step
 * of its own, turning a null shared entity into an error before the helper is reached. Results and
 * failures from the helper are passed through unchanged.
 */
package beldeno.app.tabdeel.chatModule.data

import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.data.remote.CollectionHelper
import beldeno.app.tabdeel.data.remote.TaskHelper
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.auth.FirebaseAuth

class ChatRepoImpl(
    private val taskHelper: TaskHelper,
    private val firebaseAuth: FirebaseAuth,
    private val collectionHelper : CollectionHelper,
    private val chatHelper: ChatHelper
) : ChatRepo{

    override suspend fun createConversation(
        chatSharedEntity: ChatSharedEntity?,
        myProduct: Product,
        userProduct: Product
    ): ResponseMessage{
        // A null shared entity means no conversation is created, and that is reported as an error.
        return chatSharedEntity?.let {
            chatHelper.createConversation(it,myProduct,userProduct)
        } ?: ResponseMessage(Response.ERROR, "something went Wrong")
    }

    /**
     * Returns the helper's result as is, so a signed-out user sees an empty success.
     */
    override suspend fun getMyChats(): NetworkResponse<List<Conversation>> {
        return chatHelper.currentUserChat()
    }

    /**
     * Fire-and-forget for callers: a null entity or chatId is dropped silently, and no outcome is
     * returned.
     */
    override suspend fun sendMessage(chatSharedEntity: ChatSharedEntity?, messageTextField: String) {
        chatHelper.sendMessage(chatSharedEntity,messageTextField)
    }
}
