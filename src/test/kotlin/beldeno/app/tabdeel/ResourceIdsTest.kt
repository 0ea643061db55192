package beldeno.app.tabdeel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The committed R.java keeps its ids: each of its resources in the compiled table has the committed id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    @Test
    fun committedIdsMatchTheCompiledTable() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        var checked = 0
        for (cls in R::class.java.declaredClasses) {
            for (f in cls.declaredFields) {
                // Only static int fields are ids; the int[] styleable arrays and other fields are
                // skipped.
                if (!Modifier.isStatic(f.modifiers) || f.type != Int::class.javaPrimitiveType) continue
                // R turns the dots of style names into underscores, so field Theme_App is looked
                // up as Theme.App.
                val name = if (cls.simpleName == "style") f.name.replace('_', '.') else f.name
                val found = res.getIdentifier(name, cls.simpleName, BuildConfig.APPLICATION_ID)
                if (found == 0) continue // not every committed id has a resource that a job uses
                assertEquals("${cls.simpleName}/$name", f.getInt(null), found)
                checked++
            }
        }
        // Without this floor, a lookup that returns zero for every field would pass with nothing
        // checked.
        assertTrue("resources checked: $checked", checked >= 3)
    }
}
