/*
 * Opens the image dialog for a user upload when invoked.
 */
package beldeno.app.tabdeel.ui.revamped

internal class ImageUploadAction(private val activity: NewMainActivity): () -> Unit {
    override fun invoke() {
        activity.imageViewModel.initImageDialog(UPLOAD_IMAGE.USER)
    }
}
