/*
 * Decodes an image from a content URI at reduced size. A first pass reads only the bounds, and a
 * second pass decodes with a sample size taken from the smaller side's ratio to 400.
 */
package beldeno.app.tabdeel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

fun Context.getBitmapFromUri(uri: Uri): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // First pass only reads the image bounds
    val fileInputStream = contentResolver.openInputStream(uri)
    fileInputStream.use { BitmapFactory.decodeStream(it, null, options) }
    val imageHeight = options.outHeight
    val imageWidth = options.outWidth
    // For 1200x900 this is min(3, 2) = 2, which halves both sides; a side under 400 gives 0, which
    // decodes at full size.
    val scale: Int = (imageWidth / 400).coerceAtMost(imageHeight / 400)
    options.inJustDecodeBounds = false
    options.inSampleSize = scale
    // A new stream is needed because the bounds pass consumed and closed the first.
    val inputStream = contentResolver.openInputStream(uri)
    return inputStream.use { BitmapFactory.decodeStream(it, null, options) }
}
