/*
 * Compose dialog with a title, one text field and a button, all driven by state the caller
 * supplies. DialogState provides the title, button text, button color and click handler, and
 * EditTextState provides the field's text, label and error. Typing is only passed out through
 * onTextFieldChange, so the caller must update editTextState for the field to change. The dialog
 * has no visibility state of its own; it is shown for as long as the caller keeps composing it.
 */
package beldeno.app.tabdeel.utils.reuseableComposables

import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.CustomTextField
import beldeno.app.tabdeel.utils.EditTextState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// onClearFocus is accepted from callers but not used inside the dialog.
@Composable
fun ChangeNameDialog(
    dialogState: DialogState,
    editTextState: EditTextState,
    onTextFieldChange: (String) -> Unit,
    onClearFocus: () -> Unit,
) {
    // onDismissRequest does nothing, so even a back press leaves the dialog open until the caller
    // stops composing it. usePlatformDefaultWidth=false lets it span the full window width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Padding is applied before the background, so the white card is inset 24dp from the
            // dialog edges. RoundedCornerShape(6) rounds the corners by 6 percent.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .background(Color.White, RoundedCornerShape(6)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = dialogState.title,
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                CustomTextField(
                    modifier = Modifier,
                    onValueChange = onTextFieldChange,
                    text = editTextState.text,
                    errorText = if (editTextState.isError) editTextState.errorText else "",
                    labelText = editTextState.labelText,
                    keyboardActions = KeyboardActions(onDone = {})
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The button takes 75 percent of the card width and calls
                // dialogState.onDialogClick; its color is resolved through provideButtonColor.
                RoundCornerButton(
                    text = dialogState.buttonText,
                    textColor = Color.White,
                    fontSize = 16.sp,
                    maxLines = 2,
                    buttonColor = provideButtonColor(dialogState.buttonColor),
                    onClick = dialogState.onDialogClick,
                    modifier = Modifier.fillMaxWidth(0.75f)
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
