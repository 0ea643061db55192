/*
 * Tests AuthActivity's screens by typing into labelled fields and clicking texts, then checking
 * the FirebaseAuth and Firestore state and the next started activity. Before each test,
 * resetForTests is called on both shared Firebase instances. account seeds a signed-out account
 * with its USER document, verified or not. settle advances the main looper by two seconds and
 * waits for Compose; waitFor repeats that while polling for a text. The tests cover register,
 * verified login, password reset, a signed-in start and the error dialogs.
 */
package beldeno.app.tabdeel.auth

import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.ui.revamped.auth.AuthActivity
import beldeno.app.tabdeel.ui.revamped.permission.LocationActivity
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The launcher's jobs, typed into its fields: register, login, forgot password, signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class AuthActivityTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()

    @Before
    fun reset() {
        auth.resetForTests()
        db.resetForTests()
    }

    private fun start(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    private fun settle() {
        // Moves the looper clock on by 2 s, so posted and delayed main-thread tasks run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
    }

    private fun waitFor(text: String) {
        // Runs up to 50 rounds of 20 ms real sleep plus a settle, for work done on other threads.
        // Once the text appears it settles once more and returns; on timeout it falls through and
        // leaves the caller's assertion to fail.
        repeat(50) {
            Thread.sleep(20)
            settle()
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return settle()
        }
    }

    private fun type(label: String, text: String) {
        // Clearing first keeps performTextInput from appending to text left by an earlier step.
        compose.onNodeWithText(label).performTextClearance()
        compose.onNodeWithText(label).performTextInput(text)
    }

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        settle()
    }

    /** An account with its USER document, signed out. */
    private fun account(email: String, verified: Boolean): String {
        // Creating the user also signs it in, which the currentUser!! on the next line relies on.
        auth.createUserWithEmailAndPassword(email, "password1")
        val user = auth.currentUser!!
        db.collection("USER").document(user.uid).set(mapOf("email" to email))
        user.sendEmailVerification()
        // Without the verification click the account stays unverified, which login rejects in
        // errorPathsShowFieldErrorsAndDialogs.
        if (verified) auth.clickVerificationLink(email)
        // Signing out keeps AuthActivity on its login screen; signedInUserGoesStraightToMain shows
        // that a signed-in user is sent on.
        auth.signOut()
        return user.uid
    }

    @Test
    fun registerMakesAccountDocumentAndMailThenBackToLogin() {
        val activity = start()
        click("Sign up, if you are new")
        type("Name", "Ada")
        type("Email", "ada@example.com")
        type("Password", "password1")
        type("Confirm Password", "password1")
        type("Invitation code (optional)", "FRIEND")
        click("Register")
        waitFor("Registered Successfully") // the register step clears the cached user on Room's own thread
        compose.onNodeWithText("Registered Successfully").assertIsDisplayed()
        click("OK")

        val doc = db.collection("USER").whereEqualTo("email", "ada@example.com").get().result.documents.single()
        assertEquals("Ada", doc.getString("name"))
        assertEquals("FRIEND", doc.getString("invitedCode"))
        // The generated invitation code is checked only by its length of 6 characters.
        assertEquals(6, doc.getString("invitationCode")!!.length)
        assertEquals(listOf("ada@example.com"), auth.verificationMails)
        // After OK, the activity starts AuthActivity again to return to login.
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun verifiedLoginStoresPushTokenAndStartsLocation() {
        val uid = account("ada@example.com", verified = true)
        val activity = start()
        type("Email", "ada@example.com")
        type("Password", "password1")
        click("Login")

        assertEquals(LocationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Login must store the messaging token as the only entry of the user's fcmTokens list.
        val tokens = db.collection("USER").document(uid).get().result.data!!["fcmTokens"]
        assertEquals(listOf(FirebaseMessaging.getInstance().token.result), tokens)
    }

    @Test
    fun forgotPasswordSendsResetMailAndReturns() {
        account("ada@example.com", verified = true)
        start()
        click("Forgot Password?")
        type("Email Id", "ada@example.com")
        click("Forgot Password")
        compose.onNodeWithText("New Password has been sent to your email").assertIsDisplayed()
        assertEquals(listOf("ada@example.com"), auth.passwordResetMails)
        click("OK")
        compose.onNodeWithText("Forgot Password?").assertIsDisplayed()

        // A second run checks that the screen still works after OK and sends a second mail.
        click("Forgot Password?")
        type("Email Id", "ada@example.com")
        click("Forgot Password")
        assertEquals(listOf("ada@example.com", "ada@example.com"), auth.passwordResetMails)
    }

    @Test
    fun signedInUserGoesStraightToMain() {
        auth.createUserWithEmailAndPassword("ada@example.com", "password1")
        val activity = start()
        assertEquals(NewMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // isFinishing shows that the activity closed itself after starting the main screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun errorPathsShowFieldErrorsAndDialogs() {
        account("used@example.com", verified = false)
        val activity = start()

        // login: unverified account, then a wrong password
        type("Email", "used@example.com")
        type("Password", "password1")
        click("Login")
        compose.onNodeWithText("Email is not verified, Please check your email/spam and click on the link to verify")
            .assertIsDisplayed()
        click("Dismiss")
        type("Password", "password2")
        click("Login")
        compose.onNodeWithText("The password is invalid or the user does not have a password.").assertIsDisplayed()
        click("Dismiss")
        // Neither failed login may start another activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // forgot password: a malformed email shows the field error and the spinner stops
        click("Forgot Password?")
        type("Email Id", "not-an-email")
        click("Forgot Password")
        compose.onNodeWithText("Invalid Email").assertIsDisplayed()
        // No indeterminate progress indicator may remain once validation has failed.
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertCountEquals(0)
        // Back leaves the forgot-password screen so that the register steps start from login.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        // register: empty name, mismatched passwords, an email already used
        click("Sign up, if you are new")
        // Register with every field empty must show the name error.
        click("Register")
        compose.onNodeWithText("First Name Required").assertIsDisplayed()
        type("Name", "Ada")
        type("Email", "used@example.com")
        type("Password", "password1")
        type("Confirm Password", "password2")
        click("Register")
        compose.onNodeWithText("Password does not match").assertIsDisplayed()
        type("Confirm Password", "password1")
        // The account seeded at the start already owns this email, so registration now fails when
        // the account is created.
        click("Register")
        compose.onNodeWithText("The email address is already in use by another account.").assertIsDisplayed()
        click("Dismiss")

        // register: the profile document cannot be written, so the new account is removed again
        db.refusedCollections += "USER"
        type("Email", "new@example.com")
        click("Register")
        compose.onNodeWithText("PERMISSION_DENIED: Missing or insufficient permissions.").assertIsDisplayed()
        // Together these show that the new account was deleted, not just signed out: signing in
        // with its password fails.
        assertNull(auth.currentUser)
        assertTrue(auth.signInWithEmailAndPassword("new@example.com", "password1").exception != null)
    }
}
