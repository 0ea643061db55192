/*
 * Draws the chat inbox from a ChatViewModel. ChatList asks the view model for the user's chats,
 * watches its chatResponse state, and shows either an error label, a progress bar, or an "Inbox"
 * header with an empty-state message or the conversation list. LoadChatList lays the conversations
 * out lazily, and ChatItemView draws each row. A tap on a row is reported upward as the
 * Conversation plus a ChatSharedEntity. The click callback is passed unchanged from ChatList
 * through LoadChatList to every row, so the caller alone decides what navigation happens.
 */
package beldeno.app.tabdeel.ui.revamped.main.chatList

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.utils.colorLightGrey
import beldeno.app.tabdeel.utils.formatToTimeString
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.AsyncImage

/**
 * One inbox row of fixed 70dp height. The avatar, name, product title, time, arrow and divider are
 * all placed by ConstraintLayout links rather than nested rows and columns.
 */
@Composable
fun ChatItemView(
    chat: Conversation,
    onChatClicked: (Conversation, ChatSharedEntity) -> Unit
) {
    val itemModifier = Modifier
        .fillMaxWidth(1f)
        .height(70.dp)
        .clickable {
            // The entity is built from the literal true, the conversation id and the product owner
            // id. The owner id is null whenever the conversation has no userProduct.
            onChatClicked(
                chat,
                ChatSharedEntity(
                    true,
                    chat.conversationId,
                    chat.userProduct?.ownerId
                )
            )
        }

    ConstraintLayout(
        modifier = itemModifier,
    ) {
        // Each destructured reference is used by exactly one child below. If a child is added, it
        // needs its own reference here.
        val (
            image, userName, productTitle,
            timeStamp, forwardIcon, divider,
        ) = createRefs()

        // RoundedCornerShape(50) means 50 percent corners, so the 50dp square becomes a circle.
        // The cyan fill shows while the image loads or where it is transparent.
        Box(
            modifier = Modifier
                .width(50.dp)
                .height(50.dp)
                .background(Color.Cyan, shape = RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .constrainAs(image) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start, margin = 18.dp)
                },
            contentAlignment = Alignment.Center,
        ) {
            // Coil loads userImage asynchronously. If the load fails, the bundled person icon is
            // painted instead.
            AsyncImage(
                modifier = Modifier
                    .background(Color.Cyan, shape = RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .fillMaxSize(),
                model = chat.userProduct?.userImage,
                error = painterResource(R.drawable.baseline_person_pin_24),
                contentDescription = null
            )
        }


        // The name sits 8dp below the row top and 16dp right of the avatar. A missing userProduct
        // or name shows as empty text.
        Text(
            modifier = Modifier.constrainAs(userName) {
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(image.end, margin = 16.dp)
            },
            text = chat.userProduct?.userName.orEmpty(),
            fontWeight = FontWeight.W600,
            color = Color.White,
        )

        // The title is limited to half the row width and one ellipsized line, so a long title
        // cannot run into the timestamp on the right.
        Text(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .constrainAs(productTitle) {
                    // The title is linked to the name's top, not its bottom, so it stays a fixed
                    // 24dp below the name's top whatever the name's height.
                    top.linkTo(userName.top, margin = 24.dp)
                    start.linkTo(image.end, margin = 16.dp)
                }, text = chat.userProduct?.title.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The arrow is pinned 8dp from the right edge. The timestamp is chained off its start, so
        // moving the arrow moves the time too.
        Image(painter = painterResource(id = R.drawable.baseline_arrow_forward_ios_24),
            modifier = Modifier
                .size(15.dp)
                .constrainAs(forwardIcon) {
                    end.linkTo(parent.end, margin = 8.dp)
                    centerVerticallyTo(parent)
                }, contentDescription = null
        )

        // The timestamp is formatted only when present; a null userProduct or timestamp gives an
        // empty string.
        Text(
            modifier = Modifier
                .constrainAs(timeStamp) {
                    end.linkTo(forwardIcon.start, margin = 8.dp)
                    centerVerticallyTo(parent)
                }, text = chat.userProduct?.timestamp?.let { it.formatToTimeString() }
                .orEmpty(),
        )

        // Bottom border
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(2.dp)
                .background(
                    color = colorLightGrey,
                    shape = RectangleShape
                )
                .constrainAs(divider) {
                    // Top and bottom are both linked, so the 2dp bar is centred between the two
                    // anchors. With the 70dp row and the avatar centred (10dp to 60dp), the top
                    // anchor is at 68dp and the bottom anchor at 62dp.
                    top.linkTo(image.bottom, margin = 8.dp)
                    start.linkTo(image.start)
                    end.linkTo(timeStamp.end)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                }
        ) {}

    }
}

/**
 * Screen-level list that routes on the current network state. Clicks are forwarded to
 * onNavigateToChat with a non-null entity, even though that parameter's type allows null.
 */
@Composable
fun ChatList(
    chatViewModel: ChatViewModel,
    onNavigateToChat: (Conversation, ChatSharedEntity?) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // The Unit key makes the fetch run once each time this composable enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            chatViewModel.getMyChats()
        }

        // Every new value emitted by chatResponse triggers a recomposition that re-evaluates the
        // branch below.
        val chatResponse = chatViewModel.chatResponse.collectAsState()

        // Each branch creates its own references inside the same ConstraintLayout. Any
        // NetworkResponse subtype other than these three draws nothing.
        when(chatResponse.value){
            is NetworkResponse.Error -> {
                Text(modifier = Modifier
                    .constrainAs(createRef()){
                        centerTo(parent)
                    },text = "Error")
            }
            is NetworkResponse.Loading -> {
                ProgressBar(
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            centerTo(parent)
                        }
                )
            }
            is NetworkResponse.Success -> {
                // The header and list references exist only in the success state, so the header
                // appears only once data has arrived.
                val (toolbar, list) = createRefs()

                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .constrainAs(toolbar) {
                            top.linkTo(parent.top, margin = 8.dp)
                        }
                        .height(50.dp),
                    text = "Inbox",
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = TextStyle(
                        fontSize = 24.sp
                    ),
                )

                // The generic type argument cannot be checked at runtime, so this cast trusts the
                // view model to emit a list of conversations. Null data leaves just the header on
                // screen.
                val data = (chatResponse.value as NetworkResponse.Success<List<Conversation>>).data
                if (data != null) {
                    // For an empty list, the list slot holds a message centred in the whole layout
                    // instead of under the header. For example, zero conversations shows "No
                    // conversations yet."
                    if (data.isEmpty()) Text(
                        modifier = Modifier
                            .constrainAs(list) {
                                centerTo(parent)
                            }
                            .height(50.dp),
                        text = "No conversations yet.",
                        textAlign = TextAlign.Center,
                        color = Color.Gray,
                        fontWeight = FontWeight.Medium,
                        style = TextStyle(
                            fontSize = 24.sp
                        ),
                    )
                    else LoadChatList(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .constrainAs(list) {
                                // The list is linked only at the top, under the header. No bottom
                                // link is set, so its height comes from the LazyColumn itself.
                                top.linkTo(toolbar.bottom)
                            },
                        list = data,
                        onChatClicked = { conversation, chatEntity ->
                            onNavigateToChat(conversation, chatEntity)
                        }
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Renders the given conversations as a vertically scrolling list with 8dp between rows. Every
 * row's click is forwarded to onChatClicked as is.
 */
@Composable
fun LoadChatList(
    list: List<Conversation>,
    modifier: Modifier,
    onChatClicked: (Conversation, ChatSharedEntity) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(1f),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The index is ignored and no key is given, so items are identified by position in the
        // list.
        itemsIndexed(list) { _, chat ->
            ChatItemView(
                chat = chat,
                onChatClicked = onChatClicked
            )
        }
    }
}
