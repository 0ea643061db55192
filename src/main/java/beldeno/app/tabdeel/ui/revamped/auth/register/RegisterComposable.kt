/*
 * Draws a scrollable registration form purely from a RegisterState snapshot and sends every edit
 * and click out through the callbacks, so the caller owns all state changes. Five text fields read
 * their display properties from their own state entries and share one KeyboardActions object. That
 * object moves focus down on Next and dismisses the keyboard on Done. The form shows a dialog when
 * the state asks for one and a progress indicator while loading, and a LaunchedEffect hands
 * control back through onRegisterSuccess once the state reports success.
 */
package beldeno.app.tabdeel.ui.revamped.auth.register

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.foundation.text.KeyboardActions

/**
 * The focus manager and keyboard controller come from the caller rather than from composition
 * locals. The controller may be null, and then Done only clears focus. scrollState defaults to a
 * remembered instance, so a caller that wants to control or keep the scroll position can pass its
 * own.
 */
@Composable
fun RegisterComposable(
    state: RegisterState,
    focusManager: FocusManager,
    softwareKeyboardController: SoftwareKeyboardController?,
    onNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onInvitationCodeChanged: (String) -> Unit,
    onPopBack: () -> Unit,
    onRegisterSuccess: () -> Unit,
    onRegisterClicked: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // One interaction source survives recomposition and is shared by both clickable texts. Because
    // indication is null on both, neither shows a ripple. The wrapping state is only read and
    // never written, so it always holds the same instance.
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // A dialog is drawn only when showDialog is true and dialogState is non-null, so a true flag
    // with a null state draws nothing. This code never resets showDialog, so closing the dialog
    // has to go through the state.
    if (state.showDialog) {
        state.dialogState?.let {
            CustomSingleButtonDialog(it)
        }
    }
    // Observe the registerSuccess state in a LaunchedEffect
    LaunchedEffect(state.registerSuccess) {
        // The effect restarts whenever registerSuccess changes, and this check keeps a change back
        // to false from calling out. For example, false to true fires onRegisterSuccess once, and
        // later recompositions that keep it true do not fire it again. It also fires on first
        // composition if the value is already true.
        if (state.registerSuccess) {
            onRegisterSuccess()
        }
    }
    // This object is rebuilt on each recomposition and passed to all five fields. Each field's
    // imeAction decides which handler runs. FocusDirection.Down moves to the next focusable
    // element below, so the field order in the column is also the keyboard traversal order.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            softwareKeyboardController?.hide()
        },
        onNext = {
            focusManager.moveFocus(FocusDirection.Down)
        }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AuthTitle(text = "Hello There")
        Spacer(modifier = Modifier.height(16.dp))
        AuthHeading("Create an Account")
        Spacer(modifier = Modifier.height(16.dp))

        // Every field takes 85% of the column width and is otherwise configured entirely from its
        // state entry. Only the callback and the imeAction differ from one field to the next.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.name.textFieldValue,
            onValueChange = onNameChanged,
            labelText = state.name.labelText,
            errorText = state.name.errorText,
            keyboardCapitalization = state.name.keyboardCapitalization,
            visualTransformation = state.name.visualTransformation,
            leadingIcon = state.name.leadingIcon,
            trailingIcon = state.name.trailingIcon,
            imeAction = ImeAction.Next,
            shape = state.name.shape,
            keyboardType = state.name.keyboardType,
            keyboardActions = keyboardActions
        )
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.email.textFieldValue,
            onValueChange = onEmailChanged,
            labelText = state.email.labelText,
            errorText = state.email.errorText,
            keyboardCapitalization = state.email.keyboardCapitalization,
            visualTransformation = state.email.visualTransformation,
            leadingIcon = state.email.leadingIcon,
            trailingIcon = state.email.trailingIcon,
            imeAction = ImeAction.Next,
            shape = state.email.shape,
            keyboardType = state.email.keyboardType,
            keyboardActions = keyboardActions
        )
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.password.textFieldValue,
            onValueChange = onPasswordChanged,
            labelText = state.password.labelText,
            errorText = state.password.errorText,
            keyboardCapitalization = state.password.keyboardCapitalization,
            visualTransformation = state.password.visualTransformation,
            leadingIcon = state.password.leadingIcon,
            trailingIcon = state.password.trailingIcon,
            imeAction = ImeAction.Next,
            shape = state.password.shape,
            keyboardType = state.password.keyboardType,
            keyboardActions = keyboardActions
        )
        // The confirm-password field uses ImeAction.Next, so the keyboard advances into the
        // invitation code field below it.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.confirmPassword.textFieldValue,
            onValueChange = onConfirmPasswordChanged,
            labelText = state.confirmPassword.labelText,
            errorText = state.confirmPassword.errorText,
            keyboardCapitalization = state.confirmPassword.keyboardCapitalization,
            visualTransformation = state.confirmPassword.visualTransformation,
            leadingIcon = state.confirmPassword.leadingIcon,
            trailingIcon = state.confirmPassword.trailingIcon,
            imeAction = ImeAction.Next,
            shape = state.confirmPassword.shape,
            keyboardType = state.confirmPassword.keyboardType,
            keyboardActions = keyboardActions
        )


        // The last field uses ImeAction.Done, which clears focus and hides the keyboard.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(0.85f),
            text = state.invitationCode.textFieldValue,
            onValueChange = onInvitationCodeChanged,
            labelText = state.invitationCode.labelText,
            errorText = state.invitationCode.errorText,
            keyboardCapitalization = state.invitationCode.keyboardCapitalization,
            visualTransformation = state.invitationCode.visualTransformation,
            leadingIcon = state.invitationCode.leadingIcon,
            trailingIcon = state.invitationCode.trailingIcon,
            imeAction = ImeAction.Done,
            shape = state.invitationCode.shape,
            keyboardType = state.invitationCode.keyboardType,
            keyboardActions = keyboardActions
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The Register text acts as the submit button through a clickable modifier.
        AuthTitle(
            text = "Register",
            Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Taps are ignored while isLoading is true, so repeated taps during a pending
                    // request do not call onRegisterClicked again.
                    if (!state.isLoading) {
                        onRegisterClicked()
                    }
                }
        )

        Spacer(modifier = Modifier.height(16.dp))

        AuthHeading(
            text = "Login, if you already have an account",
            Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Unlike Register, this tap is not gated on isLoading, so the user can
                    // navigate back while a request is still in progress.
                    onPopBack()
                })

        Spacer(modifier = Modifier.height(16.dp))
        // The indicator is added below the login link only while loading, which makes the column
        // taller and can shift the centred content. The size, colour and stroke values are passed
        // to ProgressBar by position.
        if (state.isLoading) {
            ProgressBar(
                Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                24.dp,
                Color.Black,
                2.dp
            )
        }
    }
}
