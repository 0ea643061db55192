/*
 * Context extension helpers for user prompts: a GPS dialog whose Yes button opens the location
 * settings, a short toast, and a permission-denied path. That path shows a toast and then opens
 * this app's details settings screen.
 */
package beldeno.app.tabdeel.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

object UiUtils {

    // The message argument is not shown; the dialog always asks to enable GPS.
    fun Context.showGpsDisabledDialog(message: String){
        val builder = AlertDialog.Builder(this)
        // With setCancelable(false), back presses and outside taps do not close the dialog, so
        // only Yes or No dismisses it.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    fun Context.permissionDenied(msg: String) {
        showToast(msg)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name is written out as a fixed string, not read from the context.
        val uri = Uri.fromParts("package", "beldeno.app.tabdeel", null)
        intent.data = uri
        startActivity(intent)
    }

    fun Context.showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

}
