/*
 * Shows the user's conversations as a Compose list inside a Fragment, with its data coming from an
 * activity-scoped ChatViewModel. onCreateView asks the view model to fetch chats, then observes
 * its chatResponse flow and shows an error text, a progress bar, or an "Inbox" header above the
 * list, depending on the response state. LoadChatList emits one ChatItemView row per Conversation.
 * Tapping a row writes the conversation and a ChatSharedEntity into the shared view model before
 * navigating to the chat screen, so that screen can read them from the same instance.
 */
package beldeno.app.tabdeel.chatModule.ui.chatList

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.utils.colorLightGrey
import beldeno.app.tabdeel.utils.formatToTimeString
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import coil.compose.AsyncImage

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatListFragment : Fragment() {
    /**
     * Koin scopes this to the host activity, so a fragment reached by navigation in the same
     * activity that asks for an activity-scoped ChatViewModel gets this same instance and sees the
     * values set here.
     */
    private val chatViewModel: ChatViewModel by activityViewModel()


    /**
     * Draws one 60dp conversation row with an avatar, the user name above the product title, a
     * time, a forward arrow and a divider. Any missing userProduct field becomes empty text.
     */
    @Composable
    fun ChatItemView(chat: Conversation, onChatClicked: (ChatSharedEntity) -> Unit) {

        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable {
                // The conversation is stored before the callback runs, so it is already set on the
                // view model when onChatClicked navigates away.
                chatViewModel.conversation = chat
                // This is null when the conversation has no userProduct, and the null is passed
                // into the ChatSharedEntity unchanged.
                val productUserId = chat.userProduct?.ownerId
                onChatClicked(ChatSharedEntity(true, chat.conversationId, productUserId))
            }) {
            // There are six constraint references, and each child below binds to exactly one of
            // them through constrainAs.
            val (image, userName, title, timeStamp, forwardIcon, divider) = createRefs()

            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp)
                    .clip(RoundedCornerShape(50))
                    .constrainAs(image) {
                        // The avatar is centred vertically in the row and inset 18dp from the
                        // start edge.
                        centerVerticallyTo(parent)
                        start.linkTo(parent.start, margin = 18.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Coil loads the user's image URL asynchronously. If loading fails, the
                // profile_icon drawable is shown instead.
                AsyncImage(
                    model = chat.userProduct?.userImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    error = painterResource(id = R.drawable.profile_icon),
                )
            }
            val userNameText = chat.userProduct?.userName
            Text(
                text = userNameText.orEmpty(),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.constrainAs(userName) {
                    top.linkTo(parent.top, margin = 8.dp)
                    // The name and the title share the same start anchor, 16dp after the avatar,
                    // so they stay left-aligned with each other.
                    start.linkTo(image.end, margin = 16.dp)

                })
            Text(
                text = chat.userProduct?.title.orEmpty(),
                modifier = Modifier.constrainAs(title) {
                    // The title is anchored to the top of the user name, not its bottom, so it
                    // always sits 24dp below where the name starts.
                    top.linkTo(userName.top, margin = 24.dp)
                    start.linkTo(image.end, margin = 16.dp)
                })

            Image(
                painter = painterResource(id = R.drawable.baseline_arrow_forward_ios_24),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .constrainAs(forwardIcon) {
                        centerVerticallyTo(parent)
                        // The arrow is pinned to the end edge, and the timestamp text chains off
                        // the arrow's start.
                        end.linkTo(parent.end, margin = 8.dp)
                    })
            // formatToTimeString runs only when both userProduct and timestamp are non-null.
            // Otherwise timeText is null and the row shows empty text.
            val timeText =
                chat.userProduct?.timestamp?.let { it.formatToTimeString() }

            Text(
                text = timeText.orEmpty(), modifier = Modifier.constrainAs(timeStamp) {
                    centerVerticallyTo(parent)
                    end.linkTo(forwardIcon.start, margin = 8.dp)
                })
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(colorLightGrey, shape = RectangleShape)
                    .constrainAs(divider) {
                        // The divider spans from the avatar's start to the timestamp's end, so its
                        // width follows the row content rather than the full screen.
                        top.linkTo(image.bottom, margin = 8.dp)
                        start.linkTo(image.start)
                        end.linkTo(timeStamp.end)
                        bottom.linkTo(parent.bottom)
                    }) {}
        }

    }

    /**
     * Builds a lazily composed vertical list in which every Conversation becomes a ChatItemView
     * sharing the same click callback.
     */
    @Composable
    fun LoadChatList(
        list: List<Conversation>,
        modifier: Modifier,
        onChatClicked: (ChatSharedEntity) -> Unit
    ) {
        LazyColumn(modifier = modifier.fillMaxWidth(1f)) {
            // The index is ignored, and no key is given, so rows are tracked by their position in
            // the list.
            itemsIndexed(list) { _, chat ->
                ChatItemView(chat, onChatClicked)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached. It is attached while onCreateView
        // runs.
        val context: Context = this.requireContext()
        // The whole fragment UI is a single ComposeView, with no XML layout.
        val composeView = ComposeView(context).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The fetch starts every time this fragment's view is created, before any content is
            // set, so the first composition may already see a Loading or finished state.
            chatViewModel.getMyChats()
            setContent {
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {

                    // collectAsState makes this block recompose each time the view model publishes
                    // a new chatResponse.
                    val chatResponse by chatViewModel.chatResponse.collectAsState()
                    when (chatResponse) {
                        is NetworkResponse.Error -> {
                            // Only a fixed "Error" label is shown. The error's contents are not
                            // displayed.
                            Text(
                                text = "Error",
                                modifier = Modifier.constrainAs(createRef()) {
                                    centerTo(parent)
                                })
                        }

                        is NetworkResponse.Loading -> {
                            ProgressBar(
                                modifier = Modifier.constrainAs(createRef()) {
                                    centerTo(parent)
                                })
                        }

                        is NetworkResponse.Success<*> -> {
                            // The header and list references are created only in the success
                            // branch, because the other branches place a single centred item.
                            val (toolbar, chatList) = createRefs()
                            Text(
                                text = "Inbox",
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .constrainAs(toolbar) {
                                        top.linkTo(parent.top)
                                    }
                                    .height(50.dp))
                            // The wildcard Success match is cast to a list of Conversation. When
                            // data is null, only the header is shown.
                            val data = (chatResponse as NetworkResponse.Success<List<Conversation>>).data
                            if (data != null) {
                                LoadChatList(
                                    list = data,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .constrainAs(chatList) {
                                            top.linkTo(toolbar.bottom)
                                        },
                                    onChatClicked = {
                                        chatViewModel.chatSharedEntity = it

                                        findNavController().navigate(R.id.action_chatListFragment_to_chatFragment)
                                    }
                                )
                            }
                        }

                        else -> {}
                    }

                }
            }
        }
        // The ComposeView is returned as the fragment's root view, and the composition is disposed
        // with the view tree's lifecycle.
        return composeView
    }

}
