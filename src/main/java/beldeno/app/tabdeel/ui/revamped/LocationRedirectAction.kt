/*
 * Replaces the main activity with LocationActivity when invoked.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.permission.LocationActivity
import android.content.Intent

internal class LocationRedirectAction(
    private val activity: NewMainActivity
): () -> Unit
{
    override fun invoke() {
        val intent = Intent(activity, LocationActivity::class.java)
        // The two flags are distinct bits, so adding them gives the same value as or-ing them.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    + Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NO_HISTORY keeps LocationActivity off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        activity.finish()
        activity.startActivity(intent)
    }
}
