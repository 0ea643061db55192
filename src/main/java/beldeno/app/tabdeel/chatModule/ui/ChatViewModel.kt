/*
 * Holds chat screen state for Compose and passes network work to ChatRepo inside viewModelScope
 * coroutines. getMyChats replaces the conversation-list state with the repo's result. sendMessage
 * sends with whatever chatSharedEntity the caller has set, then clears the input text.
 */
package beldeno.app.tabdeel.chatModule.ui

import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatViewModel(
    private val chatRepo: ChatRepo
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see that state until getMyChats has completed.
     */
    private val _chatResponse = MutableStateFlow<NetworkResponse<List<Conversation>>>(NetworkResponse.Loading())
    val chatResponse = _chatResponse.asStateFlow()

    private val _messageResponse = MutableStateFlow(emptyList<Any>())
    val messageResponse = _messageResponse.asStateFlow()

    /**
     * Only onTextFieldValueChanged and sendMessage write this, since the setter is private.
     */
    var messageTextField by mutableStateOf("")
        private set

    var chatSharedEntity: ChatSharedEntity? = null

    var conversation: Conversation? = null

    fun createChat(userId: String, myProduct: Product, userProduct: Product) =
        viewModelScope.launch {
            // Builds a new entity that marks the chat as not existing and has no chatId.
            chatRepo.createConversation(
                ChatSharedEntity(chatExists = false, userId = userId),
                myProduct = myProduct,
                userProduct = userProduct
            )
        }

    fun createChatIfDoesNotExists() = viewModelScope.launch {
    }

    fun getMyChats() = viewModelScope.launch {
        _chatResponse.value = chatRepo.getMyChats()
    }

    fun sendMessage(message: String) = viewModelScope.launch {
        chatRepo.sendMessage(chatSharedEntity,message)
        // Runs only after sendMessage returns, so if the send throws, the typed text stays.
        messageTextField = ""
    }

    fun onTextFieldValueChanged(message: String) {
        messageTextField = message
    }
}
