/*
 * Holds the register form's field values and its UI flags (success, error text, loading, dialog
 * visibility and contents) as one immutable snapshot.
 */
package beldeno.app.tabdeel.ui.revamped.auth.register

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem

/**
 * The dialog state defaults to a check-icon dialog with empty texts, an "Ok" label and a no-op
 * click.
 */
data class RegisterState(
    val name: FormItem,
    val email: FormItem,
    val password: FormItem,
    val confirmPassword: FormItem,
    val invitationCode: FormItem,
    val registerSuccess: Boolean = false,
    val errorText: String = "",
    val isLoading: Boolean = false,
    val showDialog: Boolean = false,
    val dialogState: DialogState? = DialogState(R.drawable.baseline_check_24, "", "", "Ok", onDialogClick = {})
)
