/*
 * Exercises NewMainActivity's Discover feed, product details and swap offer through Compose under
 * Robolectric. Before each test, MainTestData resets auth and Firestore and registers Bob with
 * four products: two live, one paused and one blocked. It then registers Ada, who stays signed in,
 * with one live product. The timestamps of 100 to 500 seconds set each product's age. Tests launch
 * the activity, wait for text, tap buttons found by role and index, and check the UI or ChatRepo;
 * After closes every launched activity and the database.
 */
package beldeno.app.tabdeel.main

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.main.MainTestData.addProduct
import beldeno.app.tabdeel.main.MainTestData.isButton
import beldeno.app.tabdeel.main.MainTestData.register
import beldeno.app.tabdeel.main.MainTestData.waitFor
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** NewMainActivity from a signed-in start: Discover feed and bottom bar, details, offering a swap. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before fun data() {
        MainTestData.reset()
        // Order matters: each addProduct belongs to whoever registered last, so Bob owns the first
        // four products, and Ada, registered last and left signed in, owns My radio.
        register("Bob")
        addProduct("Old lamp", 100)
        addProduct("New bike", 200)
        addProduct("Paused chair", 300, live = false)
        addProduct("Blocked sofa", 400, blocked = true)
        register("Ada")
        addProduct("My radio", 500)
    }

    @After fun close() = MainTestData.closeAll()

    @Test fun discoverShowsOthersLiveProductsNewestFirstAndBarSwitchesTabs() {
        MainTestData.launch()
        compose.waitFor("Old lamp")
        val bike = compose.onNodeWithText("New bike").fetchSemanticsNode().boundsInRoot
        val lamp = compose.onNodeWithText("Old lamp").fetchSemanticsNode().boundsInRoot
        // New bike (timestamp 200) must sit left of Old lamp (100), so the feed puts the newest
        // product first.
        assertTrue(bike.left < lamp.left)
        // Ada's own product, the paused one and the blocked one must all be absent from her feed.
        for (hidden in listOf("My radio", "Paused chair", "Blocked sofa")) compose.onAllNodesWithText(hidden).assertCountEquals(0)

        // Among the role-Button nodes, the fifth opens the screen with Sign out and the first
        // returns to the feed.
        compose.onAllNodes(isButton)[4].performClick()
        compose.waitFor("Sign out")
        compose.onAllNodes(isButton)[0].performClick()
        compose.waitFor("New bike")
    }

    @Test fun detailsShowOwnerAndPlaceAndBackReturns() {
        MainTestData.launch()
        compose.waitFor("New bike")
        compose.onNodeWithText("New bike").performClick()
        compose.waitFor("Bob")
        compose.onNodeWithText("Oslo, Norway").assertExists()
        compose.onNodeWithText("New bike for swap").assertExists()
        compose.onAllNodes(isButton).assertCountEquals(2) // back and Offer: the bottom bar is hidden
        compose.onAllNodes(isButton)[0].performClick()
        compose.waitFor("Old lamp")
        // Back on Discover, the bottom bar returns and the five buttons show again.
        compose.onAllNodes(isButton).assertCountEquals(5)
    }

    /** From Discover: [title]'s details, then its Offer button. */
    private fun openOffer(title: String) {
        compose.waitFor(title)
        compose.onNodeWithText(title).performClick()
        compose.waitFor("Offer")
        compose.onNodeWithText("Offer").performScrollTo().performClick()
    }

    /** On [title]'s Offer screen: picks my only live product, taps Connect and lets the 2.5 s wait pass. */
    private fun offerMyOnlyProduct(title: String) {
        openOffer(title)
        compose.waitFor("Select Product to offer")
        compose.onAllNodes(hasClickAction())[1].performClick() // my only live product, after the back arrow
        compose.waitFor("Connect")
        compose.onNodeWithText("Connect").performClick()
        compose.waitForIdle()
        // waitForIdle lets the Connect tap post its work first; then 3 s of looper time is
        // advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test fun twoOffersInOneSessionConnectBothUsersAndOpenChat() {
        MainTestData.launch()
        // Both offers use My radio, Ada's only live product. Each must end on Inbox, and each pass
        // taps the first button to get back to Discover.
        for (title in listOf("Old lamp", "New bike")) {
            compose.onAllNodes(isButton)[0].performClick() // Discover
            offerMyOnlyProduct(title)
            compose.waitFor("Inbox")
        }
        // Each user's chats are read after signing in as that user, and both must hold the same
        // two conversations. They are compared as sets of title sets, so order does not matter.
        for (user in listOf("Ada", "Bob")) {
            MainTestData.signIn(user)
            // The cast fails the test if getMyChats returns anything but Success.
            val chats = runBlocking { MainTestData.get<ChatRepo>().getMyChats() } as NetworkResponse.Success<List<Conversation>>
            assertEquals(setOf(setOf("My radio", "Old lamp"), setOf("My radio", "New bike")),
                chats.data!!.map { chat -> chat.products!!.map { it.title }.toSet() }.toSet())
        }
    }

    @Test fun offerThatCannotBeSavedStaysOnOffer() {
        // CONVERSATION is added to refusedCollections before launch. The offer's save is then
        // expected to fail: the screen must not reach Inbox, and Connect must still show.
        FirebaseFirestore.getInstance().refusedCollections += "CONVERSATION"
        MainTestData.launch()
        offerMyOnlyProduct("Old lamp")
        compose.waitForIdle()
        compose.onAllNodesWithText("Inbox").assertCountEquals(0)
        compose.onNodeWithText("Connect").assertExists()
    }

    @Test fun offerWithoutLiveProductSaysSo() {
        // Cy registers last and is left signed in with only a paused product. Bob's New bike is
        // still offered, and the Offer screen must show the add-a-product message with no Connect.
        register("Cy")
        addProduct("Paused stool", 600, live = false)
        MainTestData.launch()
        openOffer("New bike")
        compose.waitFor("Please Add a product to exchange")
        compose.onAllNodesWithText("Connect").assertCountEquals(0)
    }
}
