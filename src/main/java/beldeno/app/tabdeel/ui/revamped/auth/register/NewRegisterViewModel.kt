/*
 * Runs a sign-up form. It keeps five form fields and the loading, error and dialog flags in one
 * state flow, which the UI reads through registerState. The change handlers store typed text. On
 * submit, the fields are checked in a fixed order, and the first failure puts its message on that
 * field and stops. If every check passes, it calls the auth repository to register, then shows a
 * failure dialog or, after clearing the session and stored user, a success dialog whose dismiss
 * sets registerSuccess.
 */
package beldeno.app.tabdeel.ui.revamped.auth.register

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem

import android.util.Patterns

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewRegisterViewModel(
    private val authRepo: AuthRepo,
    private val sharedPrefHelper: SharedPrefHelper,
    private val userRepo: UserLocalRepo
) : ViewModel() {

    /**
     * Every field starts with empty text and an empty error. The two password fields mask input
     * with PasswordVisualTransformation, while the other fields show it as typed.
     */
    val _registerState: MutableStateFlow<RegisterState> = MutableStateFlow(
        RegisterState(
            name = FormItem(
                "",
                KeyboardType.Text,
                "Name",
                "",
                KeyboardCapitalization.Words,
                VisualTransformation.None
            ),
            email = FormItem(
                "",
                KeyboardType.Email,
                "Email",
                "",
                KeyboardCapitalization.None,
                VisualTransformation.None
            ),
            password = FormItem(
                "",
                KeyboardType.Password,
                "Password",
                "",
                KeyboardCapitalization.None,
                PasswordVisualTransformation()
            ),
            confirmPassword = FormItem(
                "",
                KeyboardType.Password,
                "Confirm Password",
                "",
                KeyboardCapitalization.None,
                PasswordVisualTransformation()
            ),
            invitationCode = FormItem(
                "",
                KeyboardType.Text,
                "Invitation code (optional)",
                "",
                KeyboardCapitalization.Words,
                VisualTransformation.None
            )
        )
    )
    /**
     * A read-only view of the same flow, so observers see every update made through
     * _registerState.
     */
    val registerState: StateFlow<RegisterState> = _registerState


    /**
     * Typing only replaces the text. Any error already on the field stays until the next submit
     * checks it again; the same holds for the other change handlers.
     */
    fun onNameChanged(name: String) {
        _registerState.update {
            it.copy(
                name = it.name.copy(textFieldValue = name)
            )
        }
    }

    fun onEmailChanged(email: String) {
        _registerState.update {
            it.copy(
                email = it.email.copy(textFieldValue = email)
            )
        }
    }

    fun onPasswordChanged(password: String) {
        _registerState.update {
            it.copy(
                password = it.password.copy(textFieldValue = password)
            )
        }
    }

    fun onConfirmPasswordChanged(password: String) {
        _registerState.update {
            it.copy(
                confirmPassword = it.confirmPassword.copy(textFieldValue = password)
            )
        }
    }

    fun onInvitationCodeChanged(invitationCode: String) {
        _registerState.update {
            it.copy(
                invitationCode = it.invitationCode.copy(textFieldValue = invitationCode)
            )
        }
    }

    /**
     * Reads all five values once at the start, so typing while the request runs does not change
     * what is sent. Returns the launched Job.
     */
    fun onRegisterClicked() = viewModelScope.launch {
        val name = _registerState.value.name.textFieldValue
        val email = _registerState.value.email.textFieldValue
        val password = _registerState.value.password.textFieldValue
        val confirmPassword = _registerState.value.confirmPassword.textFieldValue
        val code = _registerState.value.invitationCode.textFieldValue

        // Fields are checked one at a time and each failure returns at once. For example, with an
        // empty name and a bad email, only the name gets an error, and any email error from an
        // earlier attempt stays until the name passes.
        if (name.isEmpty()) {
            _registerState.update {
                it.copy(
                    name = it.name.copy(
                        errorText = "First Name Required"
                    )
                )
            }
            return@launch
        } else {
            _registerState.update {
                it.copy(
                    name = it.name.copy(
                        errorText = ""
                    )
                )
            }
        }
        if (email.isEmpty()) {
            _registerState.update {
                it.copy(
                    email = it.email.copy(
                        errorText = "Email Required"
                    )
                )
            }
            return@launch
        } else if (email.isValidEmail().not()) {
            _registerState.update {
                it.copy(
                    email = it.email.copy(
                        errorText = "Invalid Email"
                    )
                )
            }
            return@launch
        } else if (email.isNotEmpty() && email.isValidEmail()) {
            _registerState.update {
                it.copy(
                    email = it.email.copy(
                        errorText = ""
                    )
                )
            }
        }
        if (password.isEmpty()) {
            _registerState.update {
                it.copy(
                    password = it.password.copy(
                        errorText = "Password Required"
                    )
                )
            }
            return@launch
        }
        // Length counts characters, so a 7-character password such as "abc1234" stops here while
        // an 8-character one goes on.
        if (password.length < 8) {
            _registerState.update {
                it.copy(
                    password = it.password.copy(
                        errorText = "Password should have at least 8 characters"
                    )
                )
            }
            return@launch
        }
        // A mismatch is shown on the confirm field. A password error left from an earlier attempt
        // is not cleared until this check passes.
        if (password != confirmPassword) {
            _registerState.update {
                it.copy(
                    confirmPassword = it.confirmPassword.copy(
                        errorText = "Password does not match"
                    )
                )
            }
            return@launch
        }
        // Password and confirm errors are cleared only after all password checks have passed.
        _registerState.update {
            it.copy(
                password = it.password.copy(
                    errorText = ""
                )
            )
        }
        _registerState.update {
            it.copy(
                confirmPassword = it.confirmPassword.copy(
                    errorText = ""
                )
            )
        }
        // Clears the form-level error and turns on loading before the network call.
        _registerState.update {
            it.copy(errorText = "", isLoading = true)
        }

        val response: ResponseMessage = authRepo.registerUser(
            name = name,
            email = email,
            password = password,
            referralCode = code
        )
        // Any result other than SUCCESS ends the attempt. The failure dialog turns off loading,
        // and its dismiss also hides the dialog.
        if (response.response != Response.SUCCESS) {
            showNegativeDialog(
                message = response.message.toString(),
                onDismiss = {
                    _registerState.update {
                        it.copy(
                            isLoading = false,
                            showDialog = false
                        )
                    }
                }
            )
            return@launch
        }
        // After a successful registration, calls logout, clears the locally stored user and sets
        // the fetch-user flag in shared preferences, all before the success dialog appears.
        authRepo.logout()
        userRepo.clearUser()
        sharedPrefHelper.setFetchUser(true)

        // Loading is still on during this one-second wait, since it is turned off only when the
        // success dialog is shown.
        delay(1000)
        showPositiveDialog(
            title = "Registered Successfully",
            message = "Please check you email or spam for email verification",
            onDismiss = {
                _registerState.update {
                    // registerSuccess is set only when the user dismisses the success dialog, so
                    // anything that observes it acts after the dialog is closed. showDialog is
                    // left as it is here.
                    it.copy(
                        registerSuccess = true,
                        errorText = "",
                        isLoading = false
                    )
                }
            }
        )
    }

    private fun CharSequence?.isValidEmail(): Boolean {
        return !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Sets loading off and showDialog on in the same update as the dialog content, so the UI never
     * sees the dialog with the spinner still running. The dismiss action is stored in the
     * DialogState and runs only when the dialog's button is handled.
     */
    private fun showPositiveDialog(
        title: String,
        message: String,
        onDismiss: () -> Unit
    ) {
        _registerState.update {
            it.copy(
                isLoading = false,
                showDialog = true,
                dialogState = DialogState(
                    imageRes = R.drawable.baseline_check_circle_24,
                    title = title,
                    description = message,
                    buttonText = "OK",
                    onDialogClick = onDismiss
                )
            )
        }

    }

    /**
     * Same update as the positive dialog, but with a cancel icon, a Dismiss button and a default
     * title.
     */
    private fun showNegativeDialog(
        title: String = "Request Failed",
        message: String,
        onDismiss: () -> Unit
    ) {
        _registerState.update {
            it.copy(
                isLoading = false,
                showDialog = true,
                dialogState = DialogState(
                    imageRes = R.drawable.baseline_cancel_24,
                    title = title,
                    description = message,
                    buttonText = "Dismiss",
                    onDialogClick = onDismiss
                )
            )
        }

    }
}
