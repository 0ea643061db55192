/*
 * Snapshot of the add-product form: three text field states, the derived price band, the chosen
 * image and the request status.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

import beldeno.app.tabdeel.utils.EditTextState
import android.graphics.Bitmap

data class AddProductUiState(
    val titleState: EditTextState,
    val priceState: EditTextState,
    val descriptionState: EditTextState,
    val priceRange:String = "",
    var imageModel: Bitmap? = null,
    val uiState: GenericState = GenericState()
)
