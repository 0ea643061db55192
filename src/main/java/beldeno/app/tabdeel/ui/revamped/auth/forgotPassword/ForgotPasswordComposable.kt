package beldeno.app.tabdeel.ui.revamped.auth.forgotPassword

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.AuthHeading
import beldeno.app.tabdeel.ui.revamped.auth.AuthTitle
import beldeno.app.tabdeel.utils.CustomTextField
import beldeno.app.tabdeel.utils.reuseableComposables.CustomSingleButtonDialog
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Stateless screen: every change goes out through the callbacks, and the caller must feed back a
 * new state for the field, spinner or dialog to update.
 */
@Composable
fun ForgotPassword(
    state: ForgotPasswordState,
    focusManager: FocusManager,
    softwareKeyboardController: SoftwareKeyboardController?,
    onEmailChanged: (String) -> Unit,
    onPopBack: () -> Unit,
    onForgotPasswordClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The close icon has no ripple because indication is null and no content description, so
        // screen readers skip it; tapping it pops back just as success does.
        Image(
            painter = painterResource(id = R.drawable.outline_close_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 24.dp, end = 36.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onPopBack() }
        )

        // Leave the screen once the request has succeeded
        LaunchedEffect(state.success) {
            // The effect restarts only when success changes, so a state that stays true pops back
            // once, not on every recomposition.
            if (state.success) {
                onPopBack()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AuthTitle("Hello There")

            Spacer(modifier = Modifier.height(16.dp))

            AuthHeading("Recover your account")

            Spacer(modifier = Modifier.height(16.dp))


            // The field's text, keyboard type, label, error, icons and transformation all come
            // from the email FormItem, so validation output shows here only through state.
            CustomTextField(
                modifier = Modifier.fillMaxWidth(0.85f),

                text = state.email.textFieldValue,
                onValueChange = { onEmailChanged(it) },
                keyboardType = state.email.keyboardType,
                labelText = state.email.labelText,
                errorText = state.email.errorText,
                shape = state.email.shape,
                leadingIcon = state.email.leadingIcon,
                trailingIcon = state.email.trailingIcon,
                keyboardCapitalization = state.email.keyboardCapitalization,
                visualTransformation = state.email.visualTransformation,
                imeAction = ImeAction.Next,

                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    },
                    onDone = {
                        focusManager.clearFocus()
                        softwareKeyboardController?.hide()
                    }
                ),

                )

            Spacer(modifier = Modifier.height(8.dp))

            AuthTitle(
                text = "Forgot Password",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The label itself is the submit control; there is no separate button, and
                        // taps give no ripple.
                        onForgotPasswordClicked()
                    }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The spinner sits inside the column, so showing it pushes the content above it upward
            // while loading.
            if (state.isLoading) {
                ProgressBar(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    24f,
                    Color.Black,
                    2f
                )
            }

            if (state.showDialog) {
                // Both flags must hold: showDialog alone draws nothing when dialogState is null,
                // and a set dialogState stays hidden until showDialog is true.
                state.dialogState?.let {dialogState ->
                    CustomSingleButtonDialog(dialogState)
                }
            }
        }
    }
}
