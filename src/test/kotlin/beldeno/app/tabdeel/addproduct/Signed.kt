package beldeno.app.tabdeel.addproduct

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.main.MainTestData
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainTestData's signed-in user (Oslo, Norway, NOK), also kept in the local store as the profile fetch does. */
object Signed {
    /**
     * Returns the new user's id. The profile is read back and kept locally, because screens read
     * the user from the local store.
     */
    fun up(name: String): String = MainTestData.register(name).also {
        runBlocking {
            MainTestData.get<UserLocalRepo>().saveUser((MainTestData.get<AuthRepo>().getUserProfile() as NetworkResponse.Success).data!!)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) {
        // frames come with the looper's clock
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (condition()) return; Thread.sleep(10) }
        throw AssertionError("timed out waiting for $what")
    }

    /** Taps bottom-bar tab [index] (0 Discover, 1 Chat, 2 AddProduct, 3 MyProducts, 4 Profile). */
    fun ComposeTestRule.tab(index: Int) {
        // Indexes the button nodes in their order on the bar, so adding a button before the tabs
        // shifts every index.
        onAllNodes(MainTestData.isButton)[index].performClick()
        waitForIdle()
    }
}
