/*
 * RecyclerView diff rules for chat messages: items match on sender and text, and contents on full
 * equality.
 */
package beldeno.app.tabdeel.utils

import beldeno.app.tabdeel.model.chat.ChatMessage
import androidx.recyclerview.widget.DiffUtil

class ChatAdapterDiffUtils : DiffUtil.ItemCallback<ChatMessage>() {
    /**
     * Two identical texts from one sender count as one item.
     */
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) =
        oldItem.senderId == newItem.senderId && oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
}
