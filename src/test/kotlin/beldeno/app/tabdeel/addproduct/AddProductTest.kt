/*
 * Drives the add-product tab of NewMainActivity through Compose. pick supplies a picture by
 * answering the started picker intent; the fields are then filled and Add Product tapped. One test
 * reads the PRODUCT collection back and checks each stored field and the image file. The other
 * checks the validation messages and that nothing is written. Each test first resets the shared
 * test data and signs up a user through Signed.up, whose uid the stored ownerId must equal.
 */
package beldeno.app.tabdeel.addproduct

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.addproduct.Signed.tab
import beldeno.app.tabdeel.main.MainTestData
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Add product: picture from the gallery (or the camera), title, price, description -> PRODUCT/{id}; errors write nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AddProductTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private lateinit var uid: String
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Queries the whole PRODUCT collection each time it is read, so polling it sees new writes.
     */
    private val products get() = FirebaseFirestore.getInstance().collection("PRODUCT").get().result.documents

    @Before fun signIn() { MainTestData.reset(); uid = Signed.up("Ada") }

    private fun openAddProduct(): NewMainActivity {
        // Grants the media and camera permissions before launch, so pick can use either source.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        // Index 2 is AddProduct in the bottom-bar order that Signed.tab uses.
        compose.tab(2)
        return activity
    }

    /** Taps the picture, picks [source] in the dialog and answers the started picker with a picture. */
    private fun pick(activity: NewMainActivity, source: String) {
        // Matches the picture as the first clickable node that is not a text field and has no
        // Role, which sets it apart from the fields and the role-bearing buttons.
        compose.onAllNodes(hasClickAction() and !hasSetTextAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[0]
            .performClick()
        compose.onNodeWithText(source).performClick()
        // Takes the intent that the dialog choice started, so that receiveResult answers that same
        // request.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val data = if (source == "Gallery") {
            // Gallery: the reply carries a file Uri pointing to a 40 by 30 PNG in the cache.
            val file = File(app.cacheDir, "picked.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            Intent().setData(Uri.fromFile(file))
        } else {
            // Camera: the reply carries no data (null below), so the app must read the picture
            // from the Uri it passed in EXTRA_OUTPUT. Its authority must be the app's own
            // provider.
            val out = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            assertEquals("beldeno.app.tabdeel.provider", out.authority)
            // the FileProvider's cache path: the picture the camera would write
            File(app.cacheDir, out.lastPathSegment!!).outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            null
        }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data)
        compose.waitForIdle()
        // A width of 40 shows that the decoded picture reached the view model, whichever source
        // was used.
        assertEquals(40, activity.addProductViewModel.addProductsState.value.imageModel?.width)
    }

    @Test fun addsProductWithGalleryPicture() {
        val activity = openAddProduct()
        pick(activity, "Gallery")
        compose.onNodeWithText("Product Title").performTextInput("Lamp")
        compose.onNodeWithText("Product Price").performTextInput("12")
        compose.onNodeWithText("Product Description").performTextInput("Brass")
        compose.onNodeWithText("Add Product").performClick()
        // Polls, because the product write may finish after the click returns.
        Signed.waitFor("the product") { products.isNotEmpty() }

        val doc = products.single()
        val product = doc.data!!
        // Price is typed as the text 12 but stored as the Double 12.0. City and country are never
        // typed here; they match the profile that Signed.up saved locally.
        assertEquals(listOf("Lamp", "Brass", 12.0, "Oslo", "Norway", "1.0-50.0", true, uid),
            listOf("title", "description", "price", "city", "country", "priceRange", "live", "ownerId").map { product[it] })
        // imageUrl is parsed as a Uri whose path must name a non-empty file.
        assertTrue(File(Uri.parse(product["imageUrl"] as String).path!!).length() > 0)
        // A Pause label, together with the title, shows that the saved product is now listed.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Pause").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Lamp").assertExists()
    }

    @Test fun emptyTitleOrBadPriceShowsErrorAndWritesNothing() {
        val activity = openAddProduct()
        pick(activity, "Camera")
        compose.onNodeWithText("Product Price").performTextInput("12")
        compose.onNodeWithText("Add Product").performClick()
        // With no title, the title error appears even though the price is valid.
        compose.onNodeWithText("Please enter a title").assertExists()

        compose.onNodeWithText("Product Title").performTextInput("Lamp")
        // performTextInput appends, so the title now reads Lamp and the price field reads 12a,
        // which must be rejected as a price.
        compose.onNodeWithText("Product Price").performTextInput("a")
        compose.onNodeWithText("Add Product").performClick()
        compose.onNodeWithText("Please enter a valid price").assertExists()
        // Running the looper lets any pending write happen before the collection is checked to be
        // empty.
        Signed.idle()
        assertTrue(products.isEmpty())
    }
}
