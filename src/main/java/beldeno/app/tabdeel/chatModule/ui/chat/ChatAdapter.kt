/*
 * Renders chat messages as RecyclerView rows, choosing for each row between an own-message bubble
 * and another-user bubble by comparing the message's sender id with the signed-in Firebase user's
 * uid. ListAdapter uses ChatAdapterDiffUtils to compute row changes whenever a new list is
 * submitted. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item at
 * that position to ViewHolder.bind.
 */
package beldeno.app.tabdeel.chatModule.ui.chat

import beldeno.app.tabdeel.databinding.LayoutChatItemBinding
import beldeno.app.tabdeel.model.chat.ChatMessage
import beldeno.app.tabdeel.utils.ChatAdapterDiffUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth

class ChatAdapter() :
    ListAdapter<ChatMessage, ChatAdapter.ViewHolder>(ChatAdapterDiffUtils()) {

    inner class ViewHolder(private val binding: LayoutChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: ChatMessage?) {

            val currentUserId =
                FirebaseAuth.getInstance().currentUser?.uid

            // With nobody signed in, currentUserId is null, so a message whose senderId is null,
            // or a null message, counts as mine (null == null is true).
            val isMyMessage = currentUserId == message?.senderId

            if (isMyMessage) {
                // My message
                binding.layoutChatItemMyMessageLayout.visibility = View.VISIBLE
                // Both branches set both layouts because rows are recycled; a holder last bound to
                // the other side would otherwise keep its old bubble visible.
                binding.layoutChatItemUserMessageLayout.visibility = View.GONE

                binding.layoutChatItemMyMessage.text = message?.text

            } else {
                // Other user message
                binding.layoutChatItemUserMessageLayout.visibility = View.VISIBLE
                binding.layoutChatItemMyMessageLayout.visibility = View.GONE
                binding.layoutChatItemUserMessage.visibility = View.VISIBLE
                binding.layoutChatItemUserMessage.text = message?.text
            }

            // Hide timestamp
            binding.layoutChatItemUserMessageTimeStamp.visibility = View.GONE
            // Timestamps are hidden on every bind, whichever side is shown.
            binding.layoutChatItemMyMessageTimeStamp.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = LayoutChatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
