/*
 * Holds the login screen's state and runs sign-in. Text edits are written into the email and
 * password form items of a single MutableStateFlow, and the UI reads them back through the
 * read-only loginState. A click launches a coroutine that checks the fields in order, stops at the
 * first failure with an error on that field, then sets loading and calls the auth repository. A
 * successful sign-in still needs a verified email before onLoginSuccess is set. Failures fill the
 * dialog fields of the state, and the dialog's dismiss callback clears them.
 */
package beldeno.app.tabdeel.ui.revamped.auth.login

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.FormItem

import android.util.Patterns

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewLoginViewModel(
    private val authRepo: AuthRepo,
    private val sharedPrefHelper: SharedPrefHelper
) : ViewModel() {

    /**
     * Both form items start with empty text and empty error text. The password item uses
     * PasswordVisualTransformation, so what the user types is masked.
     */
    val _loginState = MutableStateFlow(
        LoginState(
            email = FormItem(
                "",
                KeyboardType.Email,
                "Email",
                "",
                KeyboardCapitalization.None,
                VisualTransformation.None,
                trailingIcon = null
            ),
            password = FormItem(
                "",
                KeyboardType.Password,
                "Password",
                "",
                KeyboardCapitalization.None,
                PasswordVisualTransformation(),
                trailingIcon = null
            )
        )
    )

    val loginState: StateFlow<LoginState> = _loginState

    private fun login() = viewModelScope.launch {
        val email = loginState.value.email.textFieldValue
        val password = loginState.value.password.textFieldValue
        if (email.isEmpty()) return@launch _loginState.update {
            it.copy(
                email = it.email.copy(
                    errorText = "Email Required"
                )
            )
        }
        if (!isValidEmail(email)) return@launch _loginState.update {
            it.copy(
                email = it.email.copy(
                    errorText = "Invalid Email"
                )
            )
        }
        // The email error is cleared before the password is checked, so a corrected email loses
        // its old message even when the password check then fails.
        if (email.isNotEmpty() && isValidEmail(email)){
            _loginState.update {
                it.copy(
                    email = it.email.copy(
                        errorText = ""
                    )
                )
            }
        }
        if (password.isEmpty()) return@launch _loginState.update {
            it.copy(
                password = it.password.copy(
                    errorText = "Password Required"
                )
            )
        }
        if (password.length < 8) return@launch _loginState.update {
            it.copy(
                password = it.password.copy(
                    errorText = "Password should have at least 8 characters"
                )
            )
        }

        // All errors are cleared and isLoading is set before the repository call. isLoading goes
        // back to false only when showNegativeDialog runs.
        _loginState.update {
            it.copy(
                email = it.email.copy(
                    errorText = ""
                ),
                password = it.password.copy(
                    errorText = ""
                ),
                errorText = "",
                isLoading = true
            )
        }
        val response = authRepo.loginUser(email, password)
        // If the response is neither SUCCESS nor ERROR, neither branch runs and isLoading stays
        // true.
        if (response.response == Response.SUCCESS) {
            // Comparing with true makes a null result count as unverified.
            val verified = authRepo.isEmailVerified()
            if (verified == true) {
                authRepo.setFirebaseToken()
                _loginState.update {
                    it.copy(
                        onLoginSuccess = true
                    )
                }
            } else {
                // The account signed in but is left unverified; onLoginSuccess stays false and
                // dismissing only resets the dialog and loading flags.
                showNegativeDialog(
                    title = "Email is not verified, Please check your email/spam and click on the link to verify",
                    onDismiss = {
                        _loginState.update {
                            it.copy(
                                isLoading = false,
                                dialogState = null,
                                showDialog = false
                            )
                        }
                    }
                )
            }
        } else if (response.response == Response.ERROR) {
            // The dialog title is the repository's message converted with toString, so a null
            // message shows as the text "null".
            showNegativeDialog(
                title = response.message.toString(),
                onDismiss = {
                    _loginState.update {
                        it.copy(
                            isLoading = false,
                            dialogState = null,
                            showDialog = false
                        )
                    }
                }
            )
        }
    }

    /**
     * The description defaults to "Request Failed". The onDismiss lambda is stored in DialogState
     * as onDialogClick, so it runs only when the dialog button is clicked.
     */
    private fun showNegativeDialog(
        message: String = "Request Failed",
        title: String,
        onDismiss: () -> Unit
    ) {
        _loginState.update {
            it.copy(
                showDialog = true,
                isLoading = false,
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


    private fun showPositiveDialog(
        message: String,
        title: String,
        onDismiss: () -> Unit
    ) {
        _loginState.update {
            it.copy(
                showDialog = true,
                isLoading = false,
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
     * Null or empty input is rejected before Android's Patterns.EMAIL_ADDRESS is tried. matches()
     * requires the whole string to fit the pattern.
     */
    private fun isValidEmail(email: CharSequence?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Only textFieldValue changes here, so an error message stays shown until the next login
     * attempt.
     */
    fun onEmailChanged(email: String) {
        _loginState.update {
            it.copy(
                email = it.email.copy(
                    textFieldValue = email
                )
            )
        }
    }

    fun onPasswordChanged(password: String) {
        _loginState.update {
            it.copy(
                password = it.password.copy(
                    textFieldValue = password
                )
            )
        }
    }

    /**
     * Each click starts a separate validation and login coroutine in viewModelScope, which is
     * cancelled when the ViewModel is cleared.
     */
    fun onLoginClicked() {
        login()
    }
}
