/*
 * Offset function that always returns minus 40 dp in pixels for the current density.
 */
package beldeno.app.tabdeel.ui.revamped

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class NegativeFortyDpOffset(
    private val density: Density
) : (Int) -> Int {
    /**
     * The size argument is ignored, and the pixel value is negated after rounding.
     */
    override fun invoke(size: Int): Int {
        return -with(density) { 40.dp.roundToPx() }
    }
}
