/*
 * Chat tab and its conversation screen. A tap in ChatList writes the chosen conversation and its
 * shared entity onto the activity's ChatViewModel and navigates to Conversation. That screen hosts
 * a ChatFragment through the activity's fragment manager.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.chatList.ChatList
import beldeno.app.tabdeel.chatModule.ui.chat.ChatFragment
import beldeno.app.tabdeel.utils.FragmentContainer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/**
 * Chat tab: a tap keeps the conversation on the activity's ChatViewModel, where the conversation
 * screen reads it.
 */
@Composable
fun ChatsScreen(activity: NewMainActivity, navController: NavHostController) {
    ChatList(activity.chatViewModel) { conversation, chatSharedEntity ->
        activity.chatViewModel.conversation = conversation
        activity.chatViewModel.chatSharedEntity = chatSharedEntity
        // Navigation comes after both assignments, so the conversation screen finds the view model
        // already filled.
        navController.navigate(MainDestinations.Conversation.route)
    }
}

@Composable
fun ConversationsScreen(activity: NewMainActivity) {
    FragmentContainer(
        modifier = Modifier.fillMaxSize(),
        fragmentManager = activity.supportFragmentManager,
        commit = { add(it, ChatFragment()) }
    )
}
