/*
 * Creates an empty PNG temp file in the cache directory, marked for deletion on exit, and returns
 * its FileProvider content URI.
 */
package beldeno.app.tabdeel.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun Context.getTmpFileUri(): Uri {
    val tmpFile = File.createTempFile("tmp_image_file", ".png", cacheDir).apply {
        createNewFile()
        deleteOnExit()
    }

    return FileProvider.getUriForFile(
        this,
        "beldeno.app.tabdeel.provider", tmpFile
    )
}
