/*
 * Offset function that always returns 40 dp in pixels for the current density.
 */
package beldeno.app.tabdeel.ui.revamped

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class FortyDpOffset(
    private val density: Density
) : (Int) -> Int {
    /**
     * The size argument is ignored, so the result is the same for every size.
     */
    override fun invoke(size: Int): Int {
        return with(density) { 40.dp.roundToPx() }
    }
}
