/*
 * Tests the Chat tab of NewMainActivity against data set up through repositories resolved from
 * Koin. conversation resets the data, registers two users with one product each, and creates one
 * CHAT document pairing the second user's product with the first user's. The tests then check the
 * list rows, the empty message, and sending and receiving in an open conversation. Messages show
 * in a RecyclerView inside a fragment, so rows forces a measure and layout pass before counting
 * its children.
 */
package beldeno.app.tabdeel.chat

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.addproduct.Signed
import beldeno.app.tabdeel.addproduct.Signed.tab
import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.chatModule.ui.chat.ChatFragment
import beldeno.app.tabdeel.databinding.LayoutChatItemBinding
import beldeno.app.tabdeel.main.MainTestData
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chats: the list of conversations (or its empty message); a conversation shows both products, sends and receives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ChatsTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    /**
     * Reads GlobalContext on each use, since every test starts a new Koin graph.
     */
    private val koinGet get() = GlobalContext.get()

    /**
     * Adds a product as the signed-in user and returns it as read back, so it carries its stored
     * id; single() requires that user to own exactly one product.
     */
    private fun addProduct(title: String, owner: String): Product = runBlocking {
        val repo = koinGet.get<ProductRepo>()
        repo.addNewProduct(Product(title = title, userName = owner, price = 5.0, live = true, blockedBySystem = false),
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        (repo.getOwnProducts() as NetworkResponse.Success).data!!.single()
    }

    /** Bo offers nothing; Ada offers her lamp for Bo's bike, as the Offer screen does. Returns the chat id. */
    private fun conversation(): String {
        MainTestData.reset()
        val bo = MainTestData.register("Bo")
        val bike = addProduct("Bike", "Bo")
        MainTestData.register("Ada")
        val lamp = addProduct("Lamp", "Ada")
        // Created while the second registered user is signed in, with the first user's uid from
        // register and both products as read back.
        runBlocking { koinGet.get<ChatRepo>().createConversation(ChatSharedEntity(false, null, bo), lamp, bike) }
        // Runs the main-looper work so the CHAT write can be read before the single() lookup.
        Signed.idle()
        return FirebaseFirestore.getInstance().collection("CHAT").get().result.documents.single().id
    }

    /** Rows the list shows after a layout pass of the fragment (the test host does not lay out views inside Compose). */
    private fun rows(activity: NewMainActivity): Int =
        activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().binding.run {
            // Measures with EXACTLY specs at the current size and lays out in place, so the
            // RecyclerView attaches a child view for each shown item.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
            fragmentChatRecyclerView.childCount
        }

    private fun open(): NewMainActivity =
        Robolectric.buildActivity(NewMainActivity::class.java).setup().get().also { compose.tab(1) }

    @Test fun listShowsOtherUserAndTheirProduct() {
        conversation()
        open()
        // The row must name the other user and that user's product.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Bo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bike").assertExists()
    }

    @Test fun emptyListSaysSo() {
        MainTestData.reset()
        MainTestData.register("Ada")
        open()
        compose.waitUntil(5000) { compose.onAllNodesWithText("No conversations yet.").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun conversationSendsAndReceives() {
        val chatId = conversation()
        val activity = open()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Bo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bo").performClick()
        compose.waitForIdle()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().binding
        assertEquals("Bo", chat.fragmentChatUserName.text.toString())
        // Polls until both product image views hold a drawable.
        Signed.waitFor("both product pictures") {
            chat.fragmentChatMyProduct.drawable != null && chat.fragmentChatOtherProduct.drawable != null
        }

        chat.fragmentChatEditTextMessage.setText("Swap?")
        chat.fragmentChatSendMessageButton.performClick()
        val messages = { FirebaseFirestore.getInstance().collection("CHAT").document(chatId).get().result.data!!["messageList"] as List<*> }
        // Waits until the document holds one message and the list shows one row.
        Signed.waitFor("the sent message") { messages().size == 1 && rows(activity) == 1 }
        assertEquals("Swap?", (messages()[0] as Map<*, *>)["text"])
        // The input field must be empty after a send.
        assertEquals("", chat.fragmentChatEditTextMessage.text.toString())

        // The reply is sent through ChatRepo while Bo is signed in; Ada is then signed back in, as
        // the open screen expects.
        runBlocking {
            MainTestData.signIn("Bo")
            koinGet.get<ChatRepo>().sendMessage(ChatSharedEntity(true, chatId, null), "Yes!")
            MainTestData.signIn("Ada")
        }
        Signed.waitFor("Bo's message") { rows(activity) == 2 }
        // Binds each shown row to the item layout so its views can be read.
        val rows = (0..1).map { LayoutChatItemBinding.bind(chat.fragmentChatRecyclerView.getChildAt(it)) }
        // Ada's own message uses the my-message layout and hides the other user's; the reply shows
        // the reverse.
        assertEquals(listOf("Swap?", View.VISIBLE, View.GONE), rows[0].run {
            listOf(layoutChatItemMyMessage.text.toString(), layoutChatItemMyMessageLayout.visibility, layoutChatItemUserMessageLayout.visibility) })
        assertEquals(listOf("Yes!", View.VISIBLE, View.GONE), rows[1].run {
            listOf(layoutChatItemUserMessage.text.toString(), layoutChatItemUserMessageLayout.visibility, layoutChatItemMyMessageLayout.visibility) })
    }
}
