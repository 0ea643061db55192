/*
 * Resolves the package's launch intent, checks that it names AuthActivity, starts that activity
 * and runs the main looper. It then asserts that the Login text is shown and saves a PNG of the
 * decor view. The Koin rule wraps the compose rule, so Koin stops only after the compose rule has
 * finished.
 */
package beldeno.app.tabdeel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import beldeno.app.tabdeel.base.BaseApp
import beldeno.app.tabdeel.ui.revamped.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, and the README's start command: the activity that the manifest marks as launcher opens
 * on the login screen, with BaseApp and its Koin graph up; a picture of it goes to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule(order = 0) val koin = StopKoinRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun launcherShowsLoginAndWritesScreenshot() {
        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        // Koin must already be running before any activity starts.
        assertTrue(GlobalContext.getOrNull() != null)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AuthActivity::class.java.name, launch.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, Intent(launch)).setup().get()
        // Running the pending main-looper tasks lets the first composition finish before the text
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Login").assertExists()

        val decor = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a decor that has no size yet; a 0 by
        // 0 decor gives a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The screenshots.dir system property, when set, replaces the default relative folder.
        val out = File(System.getProperty("screenshots.dir") ?: "target/screenshots", "start.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }
}
