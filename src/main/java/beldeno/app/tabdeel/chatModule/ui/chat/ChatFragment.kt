/*
 * Shows one conversation: a header with the other user's name and both product images, a live
 * message list, and a send box. onCreateView inflates the binding, and onViewCreated fills the
 * header from the activity-scoped ChatViewModel. It then builds the adapter before starting the
 * Firestore listener, because the listener calls adapter.submitList. The listener watches one
 * document in the CHAT collection and turns its messageList array into ChatMessage items through
 * parseChatMessage. onDestroyView removes the listener and clears the binding.
 */
package beldeno.app.tabdeel.chatModule.ui.chat

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.databinding.FragmentChatBinding
import beldeno.app.tabdeel.model.chat.ChatMessage
import beldeno.app.tabdeel.model.chat.MessageType

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import coil.imageLoader
import coil.request.ImageRequest

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatFragment : Fragment() {

    var _binding: FragmentChatBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    val binding get() = _binding!!

    lateinit var adapter: ChatAdapter
    private var snapShotListener: ListenerRegistration? = null

    private val chatViewModel by activityViewModel<ChatViewModel>()

    private fun getMessages() {
        try {
            // Without a chat id no listener is registered and the list stays empty. The try only
            // covers registration; the callback runs later, so exceptions thrown inside it are not
            // caught here.
            if (chatViewModel.chatSharedEntity?.chatId != null) {
                var chatId = chatViewModel.chatSharedEntity?.chatId!!

                snapShotListener = FirebaseFirestore.getInstance().collection("CHAT")
                    .document(chatId)
                    .addSnapshotListener { snapshot, e ->
                        if (snapshot == null || !snapshot.exists()) {
                            // The error argument e is not read, so a failed or missing document
                            // leaves the current list unchanged.
                            return@addSnapshotListener
                        }

                        val data = snapshot.data

                        // The unchecked cast throws if the field holds another type; a missing
                        // field or data ends the callback.
                        val messageListData =
                            data?.get("messageList") as List<HashMap<String, Any>>?
                                ?: return@addSnapshotListener

                        // An empty messageList is never submitted, so the adapter keeps whatever
                        // items it already shows.
                        if (messageListData.isNotEmpty()) {

                            val messageList = messageListData.map { parseChatMessage(it) }

                            adapter.submitList(messageList)

                        }
                    }
            }

        } catch (e: Exception) {
            Log.d("1234", "getMessages: ${e.message}")
        }
    }

    private fun setupRecyclerView() {
        // Must run before getMessages, since the snapshot callback reads this lateinit adapter.
        adapter = ChatAdapter()

        binding.fragmentChatRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@ChatFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userNameTextView = binding.fragmentChatUserName

        userNameTextView.text =
            chatViewModel.conversation?.userProduct?.userName

        val myProductImageView = binding.fragmentChatMyProduct

        val myProductImageUrl = chatViewModel.conversation?.myProduct?.imageUrl

        myProductImageView.let { view ->

            val imageLoader = view.context.imageLoader

            val request = ImageRequest.Builder(view.context)
                .data(myProductImageUrl)
                .target(view)
                .build()

            imageLoader.enqueue(request)
        }

        val otherProductImageView = binding.fragmentChatOtherProduct

        val otherProductImageUrl = chatViewModel.conversation?.userProduct?.imageUrl

        otherProductImageView.let { view ->

            val imageLoader = view.context.imageLoader

            val request = ImageRequest.Builder(view.context)
                .data(otherProductImageUrl)
                .target(view)
                .build()

            imageLoader.enqueue(request)
        }

        setupRecyclerView()

        getMessages()

        setupSendButton()
    }

    private fun setupSendButton() {

        binding.fragmentChatSendMessageButton.setOnClickListener {
            val text: String = binding.fragmentChatEditTextMessage.text.toString().trim()

            if (text.isNotEmpty()) {
                // The text is trimmed first, so whitespace-only input gets the toast instead of
                // being sent; the field is cleared only after sendMessage returns.
                chatViewModel.sendMessage(text)
                binding.fragmentChatEditTextMessage.text.clear()
            } else {
                Toast.makeText(requireContext(), "Please write message", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops snapshot delivery once the view is gone; the registration is null if getMessages
        // found no chat id.
        snapShotListener?.remove()

        _binding = null
    }

    /**
     * senderId, text and imageUrl may be absent and become null, but messageType must be a String
     * naming a MessageType constant exactly. Otherwise the cast or valueOf throws, and inside the
     * snapshot callback nothing catches it.
     */
    fun parseChatMessage(data: Map<String, Any?>): ChatMessage {

        val senderId = data["senderId"] as String?
        val text = data["text"] as String?
        val messageTypeString = data["messageType"] as String
        val messageType = MessageType.valueOf(messageTypeString)
        val imageUrl = data["imageUrl"] as String?

        return ChatMessage(
            senderId,
            text,
            messageType,
            imageUrl
        )
    }
}
