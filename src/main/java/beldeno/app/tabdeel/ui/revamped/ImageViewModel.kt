/*
 * Handles picking an image for either the user's profile or a product, and exposes the picker
 * dialog's state as a StateFlow. initImageDialog runs first, setting the target type and showing
 * the dialog. onImageChanged then decodes a downscaled bitmap from the chosen Uri. A profile image
 * is uploaded and the returned URL is written into the locally saved user; a product image is kept
 * in the state for getBitmap to read. The dialog flag is cleared in every case.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.user.User
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.min

class ImageViewModel(
  private val authRepo: AuthRepo,
  private val sharedPrefHelper: SharedPrefHelper,
  private val userRepo: UserLocalRepo
) :
  ViewModel() {

  private val _imageUiState = MutableStateFlow(UploadImageUiState())
  val imageUiState: StateFlow<UploadImageUiState> = _imageUiState.asStateFlow()

  private suspend fun getSavedUser(): User? {
    return userRepo.getUser()
  }

  private fun uploadUserImage(bitmap: Bitmap) = viewModelScope.launch {

    // A null URL from the upload ends the coroutine without touching the saved user.
    val imageUrl = authRepo.uploadUserProfile(bitmap) ?: return@launch
    val user = getSavedUser()
    user?.userImage = imageUrl
    // If no user is stored locally, the uploaded URL is dropped.
    if (user != null) {
      userRepo.saveUser(user)
    }
  }

  /**
   * viewModelScope runs on the main dispatcher, so both decoding passes in getBitmapFromUri run on
   * the main thread.
   */
  fun onImageChanged(context: Context,imageUri:Uri) = viewModelScope.launch {
    val bitmap = imageUri.let {
      getBitmapFromUri(context,it)
    }

    when (imageUiState.value.imageType) {
      UPLOAD_IMAGE.USER -> {
        // uploadUserImage launches its own coroutine, so dismiss below runs without waiting for
        // the upload to finish.
        bitmap?.let { uploadUserImage(it) }
      }
      UPLOAD_IMAGE.PRODUCT ->{
        // A failed decode stores null here, replacing any earlier product bitmap.
        _imageUiState.update {
            currentState ->
            currentState.copy(bitmap =bitmap )

        }

      }
      else -> {}
    }

    dismiss()

  }

  fun dismiss() {
    // Only the dialog flag is cleared; the other fields are kept.
    _imageUiState.update { current -> current.copy(showImageDialog = false) }

  }

  fun getBitmap() = _imageUiState.value.bitmap

  /**
   * Utility function to load a bitmap from a photo URI.
   */
  fun getBitmapFromUri(context: Context,uri: Uri): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds set, this pass only fills outWidth and outHeight in options and
    // allocates no pixels.
    context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it ,null, options) }
    val actualWidth: Int = options.outWidth
    val actualHeight: Int = options.outHeight
    // Integer division: a 1200x900 image gives ratios 3 and 2, so scaleFactor is 2 and the image
    // decodes at 600x450. Any side under 400 gives 0, which BitmapFactory treats as 1.
    val widthRatio = (actualWidth / 400)
    val heightRatio = (actualHeight / 400)
    val scaleFactor = min(widthRatio, heightRatio)
    options.inJustDecodeBounds = false
    options.inSampleSize = scaleFactor

    // The stream is opened again because the bounds pass has already read through the first one.
    return context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it ,null, options) }
  }

  fun getImageType() = imageUiState.value.imageType

  /**
   * The type set here decides which branch onImageChanged takes for the next picked image.
   */
  fun initImageDialog(imageType: UPLOAD_IMAGE) {
    _imageUiState.update { currentState ->
      currentState.copy(showImageDialog = true, imageType = imageType)

    }
  }


}
