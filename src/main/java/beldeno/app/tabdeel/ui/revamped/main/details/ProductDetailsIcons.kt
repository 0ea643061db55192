/*
 * Provides a stored composable that draws a white back arrow at 25 dp with no content description.
 */
package beldeno.app.tabdeel.ui.revamped.main.details

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object ProductDetailsIcons {
    /**
     * AutoMirrored makes the arrow flip direction in right-to-left layouts, so it still points
     * backward.
     */
    @JvmField
    val backArrow: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            null,
            Modifier.size(25.dp),
            Color.White,
        )
    }
}
