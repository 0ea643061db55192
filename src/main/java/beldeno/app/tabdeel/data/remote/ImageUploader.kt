/*
 * Uploads bitmaps to Firebase Storage and returns their download URLs. The public methods pick a
 * folder, a file name and PNG settings. The private uploadImage then compresses the bitmap to
 * bytes, uploads them, awaits the download URL and returns it as a string, or null on any
 * exception.
 */
package beldeno.app.tabdeel.data.remote

import android.graphics.Bitmap
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await
import java.io.ByteArrayOutputStream

class ImageUploader(
    private val storageReference: StorageReference,
    private val firebaseAuth: FirebaseAuth
) {

    private suspend fun uploadImage(
        folder: String,
        bitmap: Bitmap,
        imageId: String? = null,
        uploadFormat: UploadFormat
    ): String? {
        return try {
            // The object path is folder/name plus extension, for example productImages/abc.png for
            // product id abc. With no id, the name is image plus the current milliseconds. Reusing
            // an id overwrites the same object.
            val imageRef = storageReference.child(folder).child(
                (imageId
                    ?: ("image" + System.currentTimeMillis())) + uploadFormat.format
            )

            val outputStream = ByteArrayOutputStream()
            bitmap.compress(uploadFormat.compressFormat, uploadFormat.quality, outputStream)
            val imageData = outputStream.toByteArray()

            // await() throws if the upload fails, and the catch turns that into null.
            val uploadSnapshot = imageRef.putBytes(imageData).await() // Wait for the upload to complete

            // The URL is requested from the reference of the object that was just uploaded, taken
            // from the snapshot.
            val downloadUrlTask = uploadSnapshot.storage.downloadUrl

            downloadUrlTask.await() // Wait for the task to complete

            if (!downloadUrlTask.isSuccessful) {
                throw downloadUrlTask.exception!!
            }
            downloadUrlTask.result.toString()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun uploadProductImage(
        bitmap: Bitmap,
        productId: String
    ): String? {
        val product_img_ref = "productImages"
        return uploadImage(
            product_img_ref,
            bitmap,
            imageId = productId,
            uploadFormat = UploadFormat(
                compressFormat = Bitmap.CompressFormat.PNG,
                quality = 60,
                format = ".png"
            )
        )
    }

    /**
     * If no user is signed in, the null uid makes uploadImage fall back to a timestamped name.
     */
    suspend fun uploadUserImage(
        bitmap: Bitmap
    ): String? {
        val user_img_ref = "userImages"
        return uploadImage(
            user_img_ref,
            bitmap,
            firebaseAuth.currentUser?.uid,
            uploadFormat = UploadFormat(
                compressFormat = Bitmap.CompressFormat.PNG,
                quality = 50,
                format = ".png"
            )
        )
    }
}
