/*
 * Draws the profile tab from the ProfileUiState passed in. When viewState asks for a logout or
 * change-name dialog and the dialog data is present, that dialog is added. Name edits, the
 * edit-name request and logout go to the activity's profile view model, and a fetch check runs
 * once on first composition.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileComposable
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileUiState
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewState
import beldeno.app.tabdeel.utils.reuseableComposables.ChangeNameDialog
import beldeno.app.tabdeel.utils.reuseableComposables.CustomSingleButtonDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

/**
 * Profile tab: the profile tiles, plus the logout or change-name dialog the view model's state asks for.
 */
@Composable
internal fun ProfileScreen(profileState: ProfileUiState, activity: NewMainActivity) {
    // This collected state is used only by the fetch check; the tiles and dialogs are drawn from
    // profileState.
    val uiState = activity.profileViewModel.profileUiState.collectAsState()
    LaunchedEffect(Unit) {
        ProfileFetchCheck(uiState, activity).check()
    }
    val dialogState = profileState.dialogState
    val editTextState = profileState.editTextState
    // A dialog needs both the matching viewState and non-null dialog data; if either is missing,
    // nothing is shown.
    if (profileState.viewState == ProfileViewState.LOGOUT_CONFIRMATION_DIALOG && dialogState != null) {
        CustomSingleButtonDialog(dialogState)
    }
    if (profileState.viewState == ProfileViewState.ON_EDIT_NAME_CLICKED && dialogState != null && editTextState != null) {
        ChangeNameDialog(
            dialogState = dialogState,
            editTextState = editTextState,
            onTextFieldChange = { activity.profileViewModel.onNameEdited(it) },
            onClearFocus = NoOpAction
        )
    }
    // The progress bar is shown only when viewState is LOADING.
    ProfileComposable(
        profileUiState = profileState,
        onEditPictureClicked = ImageUploadAction(activity),
        onEditNameClicked = { activity.profileViewModel.onEditNameClicked() },
        onLocationIconClicked = LocationRedirectAction(activity),
        onLogoutClicked = { activity.profileViewModel.onLogoutClicked() },
        onInvitationCodeClicked = NoOpAction,
        checkForUpdates = NoOpAction,
        privacyPolicy = NoOpAction,
        showProgressBar = profileState.viewState == ProfileViewState.LOADING,
        modifier = Modifier
    )
}
