/*
 * Tests the Profile tab of NewMainActivity on a 360x800 dp screen. Before each test Ada is
 * registered and the activity launched. The setup then advances the main looper 100 ms at a time
 * until the profile view model reports the name Ada, and taps the fifth button, whose screen shows
 * Sign out. Checks compare the screen with the server profile from AuthRepo, the cached user from
 * UserLocalRepo and the fetch-user flag in SharedPrefHelper. They also drive name editing, picture
 * picking, the location entry and sign-out.
 */
package beldeno.app.tabdeel.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.main.MainTestData
import beldeno.app.tabdeel.main.MainTestData.get
import beldeno.app.tabdeel.main.MainTestData.isButton
import beldeno.app.tabdeel.main.MainTestData.waitFor
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.ui.revamped.auth.AuthActivity
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewState
import beldeno.app.tabdeel.ui.revamped.permission.LocationActivity
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** NewMainActivity's Profile tab from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProfileTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    /**
     * Set in the Before method; the test that relaunches keeps its second scenario in a local
     * value instead.
     */
    private lateinit var scenario: ActivityScenario<NewMainActivity>

    @Before fun openProfile() {
        MainTestData.reset()
        MainTestData.register("Ada")
        scenario = MainTestData.launch()
        // the first fetch stores the user, then waits 100 ms on the main looper before showing it
        compose.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            var loaded = false
            // The view model's state is read on the activity through onActivity; waitUntil gives
            // up after 5000 ms.
            scenario.onActivity { loaded = it.profileViewModel.profileUiState.value.name == "Ada" }
            loaded
        }
        compose.onAllNodes(isButton)[4].performClick()
        compose.waitFor("Sign out")
    }

    @After fun close() = MainTestData.closeAll()

    /**
     * The profile as stored on the server; the cast fails the test unless the response is Success.
     */
    private fun remoteUser() = (runBlocking { get<AuthRepo>().getUserProfile() } as NetworkResponse.Success).data!!
    private fun localUser() = runBlocking { get<UserLocalRepo>().getUser() }

    @Test fun showsNameEmailLocationAndInvitationCode() {
        // The invitation code is not known in advance, so it is read from the server profile.
        for (text in listOf("Ada", "ada@example.com", "Oslo", remoteUser().invitationCode!!)) compose.onNodeWithText(text).assertExists()
        assertEquals("Ada", localUser()!!.name)
        // After the first fetch in setup, the flag must be false.
        assertFalse(get<SharedPrefHelper>().shouldFetchUser())
    }

    @Test fun withoutServerProfileTheCacheIsShownAndFetchedAgainLater() {
        // The running activity is closed, then the server document and the cached user are removed
        // and the flag is set true, so the next launch finds neither profile nor cache.
        scenario.close()
        FirebaseFirestore.getInstance().collection("USER").document(FirebaseAuth.getInstance().currentUser!!.uid).delete()
        runBlocking { get<UserLocalRepo>().clearUser() }
        get<SharedPrefHelper>().setFetchUser(true)
        val again = MainTestData.launch()
        compose.onAllNodes(isButton)[4].performClick()
        compose.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            var loaded = false
            // This waits for PROFILE_LOADED instead of a name, as no name is left to show.
            again.onActivity { loaded = it.profileViewModel.profileUiState.value.viewState == ProfileViewState.PROFILE_LOADED }
            loaded
        }
        compose.waitFor("Add Location")
        // Once the profile has loaded with nothing fetched, the flag must still be true.
        assertTrue(get<SharedPrefHelper>().shouldFetchUser())
    }

    @Test fun changeNameRefusesEmptyAndSavesNewName() {
        compose.onAllNodes(hasClickAction())[1].performClick() // the edit-name icon, after the edit-picture one
        compose.waitFor("Enter your full Name")
        // Clearing the field and tapping Update must keep the dialog open with Name Required.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("Update").performClick()
        compose.waitFor("Name Required")
        compose.onNode(hasSetTextAction()).performTextInput("Ada Lovelace")
        compose.onNodeWithText("Update").performClick()
        // The new name must appear and the dialog close. The last check polls until both the
        // server profile and the cached user hold the name, as those writes may finish after the
        // screen changes.
        compose.waitFor("Ada Lovelace")
        compose.onAllNodesWithText("Enter your full Name").assertCountEquals(0)
        compose.waitUntil(5000) { remoteUser().name == "Ada Lovelace" && localUser()?.name == "Ada Lovelace" }
    }

    @Test fun changePhotoUploadsPickedPicture() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The image-read permission is granted before the tap, so choosing Gallery opens the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Writes an 8x8 PNG into the cache directory to serve as the picked picture.
        val picked = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        compose.onAllNodes(hasClickAction())[0].performClick() // the edit-picture icon
        compose.waitFor("Gallery")
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForIdle()
        // The picker request started by the Gallery tap is answered with RESULT_OK and the file's
        // Uri.
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        // The comparison with false keeps waiting while userImage is null or still contains
        // ui-avatars; it stops once the upload has replaced that value.
        compose.waitUntil(5000) { remoteUser().userImage?.contains("ui-avatars") == false }
        val url = remoteUser().userImage
        compose.waitForIdle()
        // The cached user must hold the same URL as the server, while the view model keeps the
        // local file Uri as profileImage.
        assertEquals(url, localUser()?.userImage)
        scenario.onActivity { assertEquals(Uri.fromFile(picked), it.profileViewModel.profileUiState.value.profileImage) }
    }

    @Test fun locationOpensLocationActivity() {
        compose.onNodeWithText("Location").performClick()
        compose.waitForIdle()
        // The next activity started from the application context must be LocationActivity.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LocationActivity::class.java.name, started.component!!.className)
    }

    @Test fun logoutAfterConfirmationSignsOutAndClearsLocalData() {
        val other = Product("p1", "Lamp", "Brass", "url", "bob", "img", "Oslo", "Bob", "Norway", 5.0, listOf(), true, false, "0-10")
        // A product is cached under "mine" before signing out, so the clearing can be checked
        // afterwards.
        runBlocking { get<ProductCacheFactoryImpl>().insertProductList("mine", listOf(other), false) }
        compose.onNodeWithText("Sign out").performClick()
        compose.waitFor("You will be logged out")
        compose.onNodeWithText("Logout").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Waits up to 8000 ms for an activity start. peek leaves the intent queued so
        // nextStartedActivity can take it, and that intent is launched as a tracked scenario so
        // closeAll closes it.
        compose.waitUntil(8000) { app.peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, app.nextStartedActivity.also { MainTestData.track(ActivityScenario.launch<AuthActivity>(it)) }.component!!.className)
        compose.waitFor("Hello There")
        // After logout no user is signed in, the cached user and the "mine" products are gone, and
        // the fetch-user flag is true again.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(localUser())
        assertTrue(runBlocking { get<ProductCacheFactoryImpl>().getProductsById("mine").first() }.isEmpty())
        assertTrue(get<SharedPrefHelper>().shouldFetchUser())
    }
}
