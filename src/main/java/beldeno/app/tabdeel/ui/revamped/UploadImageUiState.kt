/*
 * Image-upload dialog state, which defaults to hidden, a product target and no bitmap.
 */
package beldeno.app.tabdeel.ui.revamped

import android.graphics.Bitmap

data class UploadImageUiState(
    val showImageDialog: Boolean = false,
    val imageType: UPLOAD_IMAGE = UPLOAD_IMAGE.PRODUCT,
    val bitmap: Bitmap? = null
)
