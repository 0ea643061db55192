package beldeno.app.tabdeel.ui.revamped.auth.login

import beldeno.app.tabdeel.ui.revamped.auth.AuthHeading
import beldeno.app.tabdeel.ui.revamped.auth.AuthTitle
import beldeno.app.tabdeel.utils.CustomTextField
import beldeno.app.tabdeel.utils.reuseableComposables.CustomSingleButtonDialog
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Stateless login screen: all values come from state and every user action goes out through the
 * callbacks, so the caller owns validation, loading and navigation.
 */
@Composable
fun LoginComposable(
    state: LoginState,
    focusManager: FocusManager,
    softwareKeyboardController: SoftwareKeyboardController?,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onLoginClicked: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Shared interaction source for the clickable texts, used without an indication
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }


    // One action set serves both fields. Email uses ImeAction.Next to move focus down to the
    // password field, and password uses ImeAction.Done to clear focus and hide the keyboard.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            // closeSoftwareKeyboard
            softwareKeyboardController?.hide()
        },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )


    // The column is vertically scrollable, so the centred layout stays reachable when the keyboard
    // shrinks the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AuthTitle(text = "Hello There")
        Spacer(modifier = Modifier.height(16.dp))
        AuthHeading(text = "Please Sign in to continue")
        Spacer(modifier = Modifier.height(16.dp))

        // Only the IME action is set here. Everything else about the field comes from state.email,
        // so label, error and visuals change there, not in this call.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.email.textFieldValue,
            onValueChange = { onEmailChanged(it) },
            labelText = state.email.labelText,
            errorText = state.email.errorText,
            keyboardCapitalization = state.email.keyboardCapitalization,
            keyboardType = state.email.keyboardType,
            visualTransformation = state.email.visualTransformation,
            leadingIcon = state.email.leadingIcon,
            trailingIcon = state.email.trailingIcon,
            imeAction = ImeAction.Next,
            shape = state.email.shape,
            keyboardActions = keyboardActions
        )

        // Done on the last field ends input rather than submitting. Login only happens through the
        // Login text.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.password.textFieldValue,
            onValueChange = { onPasswordChanged(it) },
            labelText = state.password.labelText,
            errorText = state.password.errorText,
            keyboardCapitalization = state.password.keyboardCapitalization,
            keyboardType = state.password.keyboardType,
            visualTransformation = state.password.visualTransformation,
            leadingIcon = state.password.leadingIcon,
            trailingIcon = state.password.trailingIcon,
            imeAction = ImeAction.Done,
            shape = state.password.shape,
            keyboardActions = keyboardActions
        )

        // Indication is null, so the tap shows no ripple. The string route passed to onNavigate
        // must match a destination the caller handles.
        AuthHeading(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onNavigate("forgot_password")
                    }
                ),
            text = "Forgot Password?"
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Login button
        AuthTitle(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onLoginClicked()
                    }
                ),
            text = "Login"
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Uses the same shared interaction source with no indication. The "register" route must
        // match the caller's navigation graph.
        AuthHeading(text = "Sign up, if you are new", modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onNavigate("register")
                }
            )
        )

        // The dialog needs both showDialog true and a non-null dialogState. Setting the flag alone
        // shows nothing when dialogState is null.
        if (state.showDialog) {
            state.dialogState?.let {
                CustomSingleButtonDialog(it)
            }
        }

        // add space
        Spacer(modifier = Modifier.height(16.dp))

        // The spinner is appended at the bottom of the column, so the content above it shifts
        // while loading.
        if (state.isLoading) {
            ProgressBar(
                Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                24f,
                Color.Black,
                2f
            )
        }
    }
}
