/*
 * Holds the login form's state as one immutable value that LoginComposable reads; a change means
 * making a new copy.
 */
package beldeno.app.tabdeel.ui.revamped.auth.login

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem

/**
 * dialogState defaults to a check-icon dialog with an empty title and description, and its Ok
 * action does nothing.
 */
data class LoginState(
    val email: FormItem,
    val password: FormItem,
    val errorText: String? = null,
    val isLoading: Boolean = false,
    val onLoginSuccess: Boolean = false,
    val showDialog: Boolean = false,
    val dialogState: DialogState? = DialogState(
        R.drawable.baseline_check_24,
        title = "",
        description = "",
        buttonText = "Ok",
        onDialogClick = {  }
    )
)
