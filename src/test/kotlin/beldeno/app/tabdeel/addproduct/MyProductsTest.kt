/*
 * Checks that a product's live state controls what another user's Discover feed returns. The data
 * holds two registered users and a Lamp product added after both. bosFeed reads the second user's
 * view through HomeRepo. The MyProducts tab's Pause, Resume and Delete buttons are clicked, each
 * time waiting for the label that the new state shows.
 */
package beldeno.app.tabdeel.addproduct

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.addproduct.Signed.tab
import beldeno.app.tabdeel.domain.home.HomeRepo
import beldeno.app.tabdeel.main.MainTestData
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My products: listed; pause takes it out of another user's Discover feed, resume brings it back; delete removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class MyProductsTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Titles in Bo's Discover feed (signs in as Bo and back as Ada). */
    private fun bosFeed(): List<String?> = runBlocking {
        MainTestData.signIn("Bo")
        MainTestData.get<HomeRepo>().getProducts().map { it.title }.also { MainTestData.signIn("Ada") }
    }

    private fun click(text: String, expect: String) {
        compose.onNodeWithText(text).performClick()
        // Waits up to 5 seconds for the label of the next state; clicking Pause waits for Resume.
        compose.waitUntil(5000) { compose.onAllNodesWithText(expect).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun pauseResumeAndDelete() {
        MainTestData.reset()
        MainTestData.register("Bo")
        MainTestData.register("Ada")
        MainTestData.addProduct("Lamp", 100)
        assertEquals(listOf("Lamp"), bosFeed())

        Robolectric.buildActivity(NewMainActivity::class.java).setup()
        compose.tab(3)
        compose.waitUntil(5000) { compose.onAllNodesWithText("Lamp").fetchSemanticsNodes().isNotEmpty() }
        click("Pause", "Resume")
        assertEquals(emptyList<String>(), bosFeed())
        click("Resume", "Pause")
        assertEquals(listOf("Lamp"), bosFeed())

        click("Delete", "Yes")
        // The first click only brings up the confirmation; tapping Yes performs the delete.
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Lamp").fetchSemanticsNodes().isEmpty() }
        // Deleting must remove the Firestore document as well as the shown row.
        assertFalse(FirebaseFirestore.getInstance().collection("PRODUCT").get().result.documents.any())
    }
}
