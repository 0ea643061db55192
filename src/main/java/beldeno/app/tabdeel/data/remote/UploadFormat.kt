/*
 * Groups a bitmap compression format with a format string and a quality value.
 */
package beldeno.app.tabdeel.data.remote

import android.graphics.Bitmap

data class UploadFormat(
    val compressFormat: Bitmap.CompressFormat,
    val format: String,
    val quality: Int
)
