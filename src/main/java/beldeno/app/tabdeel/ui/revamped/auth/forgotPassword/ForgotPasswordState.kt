/*
 * Holds the immutable state that ForgotPassword reads to draw the email field, spinner and dialog,
 * and to leave the screen once success is true.
 */
package beldeno.app.tabdeel.ui.revamped.auth.forgotPassword

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem

data class ForgotPasswordState(
    val email: FormItem,
    val success: Boolean = false,
    val errorText : String = "",
    val isLoading: Boolean = false,
    val showDialog: Boolean = false,
    val dialogState: DialogState? = DialogState(
        R.drawable.baseline_check_24,
        title = "",
        description = "",
        buttonText = "Ok",
        onDialogClick = {},
    ),
)
