/*
 * Holds a ready-made row slot that renders a centered "Add Product" title.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal object AddProductTitleRow {
    /**
     * The text fills the row's full width so that TextAlign.Center centers it across the row.
     */
    @JvmField
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "Add Product",
            modifier = Modifier.fillMaxWidth(1.0f),
            textAlign = TextAlign.Center,
        )
    }
}
