/*
 * Requests the user profile from the server only when the current profile state has an empty name.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileUiState
import androidx.compose.runtime.State

internal class ProfileFetchCheck(
    private val uiState: State<ProfileUiState>,
    private val activity: NewMainActivity
) {
    fun check() {
        // Every call made while the name is still empty triggers another fetch.
        if(uiState.value.name.isEmpty()){
            activity.profileViewModel.fetchUserProfileFromServer()
        }
    }
}
