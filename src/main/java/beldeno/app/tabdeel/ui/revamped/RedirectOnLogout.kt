/*
 * Sends the user to AuthActivity and ends this activity when the profile view state is LOGOUT. Any
 * other state does nothing.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.auth.AuthActivity
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileUiState
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewState

import android.content.Intent

internal fun redirectOnLogout(
    profileUiState: ProfileUiState,
    activity: NewMainActivity
) {
    if(profileUiState.viewState == ProfileViewState.LOGOUT){
        activity.apply {
            // With CLEAR_TOP and NEW_TASK, an AuthActivity already on the back stack is brought
            // forward and the activities above it are cleared.
            Intent(this, AuthActivity::class.java)
                .also { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    // finish only schedules this activity's removal, so calling startActivity
                    // afterwards still works.
                    this.finish()
                    this.startActivity(intent)
                }
        }
    }

}
