package beldeno.app.tabdeel.ui.revamped

/**
 * Handles the "choose from gallery" tap inside the photo source dialog: dismiss the dialog, then
 * open the gallery if storage permission is already granted or request it otherwise.
 */
internal class GalleryPickAction(
    private val dismissDialog: () -> Unit,
    private val activity: NewMainActivity,
) : () -> Unit {
    /**
     * The dialog is dismissed first, so it is already closed when the gallery or the permission
     * prompt opens.
     */
    override fun invoke() {
        dismissDialog()
        if (activity.hasStoragePermission()) {
            activity.getImageFromGallery()
        } else {
            activity.homeImagePermission.launch(arrayOf(activity.permission()))
        }
    }
}
