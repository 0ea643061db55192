package beldeno.app.tabdeel.ui.revamped.main.profile

import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.EditTextState

/**
 * profileImage is a URL String or, right after picking, the picked Uri.
 */
data class ProfileUiState(
    val viewState: ProfileViewState,
    val name: String,
    val location: String,
    val email: String,
    val profileImage: Any,
    val invitationCode: String?,
    val dialogState: DialogState? = null,
    val editTextState: EditTextState? = null,
)
