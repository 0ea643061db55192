/*
 * Dialog content and callbacks; the button defaults to black, and the dismiss handler may be null.
 */
package beldeno.app.tabdeel.ui.revamped.auth

import androidx.compose.ui.graphics.Color

data class DialogState(
    val imageRes: Int,
    val description: String,
    val title: String,
    val buttonText: String,
    val buttonColor: Color = Color.Black,
    val onDialogClick: () -> Unit,
    val onDismissDialog: (() -> Unit)? = null,
)
