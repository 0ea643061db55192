package beldeno.app.tabdeel.ui.revamped

import android.Manifest

/**
 * Handles the "take a photo" tap inside the photo source dialog: dismiss the dialog, then open the
 * camera if the permission is already granted or request it otherwise.
 */
internal class CameraPickAction(
    private val dismissDialog: () -> Unit,
    private val activity: NewMainActivity,
) : () -> Unit {
    /**
     * Dismissing comes first, so the dialog is gone whether the camera opens or the camera
     * permission is requested.
     */
    override fun invoke() {
        dismissDialog()
        if (activity.hasCameraPermission()) {
            activity.takePicture()
        } else {
            activity.homeImagePermission.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }
}
