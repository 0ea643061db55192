/*
 * Drives a forgot-password screen that keeps every piece of UI state in one ForgotPasswordState
 * held by a MutableStateFlow, which each method replaces through update and copy. Typing changes
 * only the email field. A click sets loading, checks the email locally, then asks AuthRepo to
 * reset the password. The result shows a success or failure dialog whose dismiss callback decides
 * the next state. onPopBack clears success and the dialog when the screen is left.
 */
package beldeno.app.tabdeel.ui.revamped.auth.forgotPassword

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem
import android.util.Patterns
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val authRepo: AuthRepo
) : ViewModel() {

    /**
     * Single writable source of state; the email field starts empty with an email keyboard and no
     * capitalization or visual transformation.
     */
    val _forgotPasswordUiState = MutableStateFlow(
        value = ForgotPasswordState(
            email = FormItem("", KeyboardType.Email, "Email Id", "", KeyboardCapitalization.None, VisualTransformation.None)
        )
    )
    /**
     * Same flow typed as read-only, so the UI collects it without writing.
     */
    val forgotPasswordState: StateFlow<ForgotPasswordState> = _forgotPasswordUiState

    /**
     * Replaces only textFieldValue and leaves any earlier errorText in place.
     */
    fun onEmailChanged(email: String) {
        _forgotPasswordUiState.update {
            it.copy(
                email = it.email.copy(
                    textFieldValue = email
                )
            )
        }
    }

    /**
     * Runs on viewModelScope, so the work is cancelled with the ViewModel; the returned Job is the
     * launch result.
     */
    fun onForgotPasswordClicked()
        = viewModelScope.launch {
            _forgotPasswordUiState.update {
                it.copy(isLoading = true)
            }
            // Reads the email after the loading update, from the latest state rather than a
            // captured copy.
            val email = forgotPasswordState.value.email.textFieldValue
            if (!isValidEmail(email)) {
                _forgotPasswordUiState.update {
                    it.copy(
                        email = it.email.copy(
                            errorText = "Invalid Email"
                        ),
                        isLoading = false,
                    )
                }
                return@launch
            }
            // Suspends here while loading stays true.
            val result = authRepo.resetPassword(email)
            // Any response other than SUCCESS takes the failure branch.
            if(result.response == Response.SUCCESS) {
                _forgotPasswordUiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                showPositiveDialog(
                    title = "New Password has been sent to your email",
                    message = "Account Recovered Successfully",
                    onDismiss = {
                        _forgotPasswordUiState.update {
                            // success is set only when the user closes the success dialog, so
                            // anything watching it waits until the message has been seen.
                            it.copy(
                                success = true,
                                isLoading = false
                            )
                        }
                    }
                )
            } else {
                showNegativeDialog(
                    message = "${result.message}",
                    onDismiss = {
                        _forgotPasswordUiState.update {
                            // Only hides the dialog and leaves success false, so the user can
                            // correct the email and try again.
                            it.copy(
                                showDialog = false,

                                )
                        }
                    },
                )
            }
        }


    /** The screen was left, so the next visit starts without the earlier success and dialog. */
    fun onPopBack() {
        _forgotPasswordUiState.update { it.copy(success = false, showDialog = false) }
    }

    /**
     * Null or empty input short-circuits to false before the Android email pattern runs.
     */
    private fun isValidEmail(email: CharSequence?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    /**
     * Both dialog helpers clear loading, raise showDialog and put the caller's dismiss action on
     * the dialog button. This one uses the cancel icon, a "Dismiss" button and a default title.
     */
    private fun showNegativeDialog(
        title: String = "Request Failed",
        message: String,
        onDismiss: () -> Unit
    ) {
        _forgotPasswordUiState.update {
            it.copy(
                isLoading = false,
                showDialog = true,
                dialogState = DialogState(
                    imageRes = R.drawable.baseline_cancel_24,
                    description = message,
                    title = title,
                    buttonText = "Dismiss",
                    onDialogClick = onDismiss
                )
            )
        }
    }

    /**
     * Mirrors showNegativeDialog with the check icon and an "OK" button, but takes an explicit
     * title.
     */
    private fun showPositiveDialog(
        title: String,
        message: String,
        onDismiss: () -> Unit
    ) {
        _forgotPasswordUiState.update {
            it.copy(
                isLoading = false,
                showDialog = true,
                dialogState = DialogState(
                    imageRes = R.drawable.baseline_check_circle_24,
                    description = message,
                    title = title,
                    buttonText = "OK",
                    onDialogClick = onDismiss
                )
            )
        }
    }

}
