/*
 * Configures one Compose form text field: its value, keyboard type and capitalization, label and
 * error text, visual transformation, optional drawable icons and corner shape.
 */
package beldeno.app.tabdeel.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Only textFieldValue can change; by default the keyboard is an email keyboard, there are no
 * icons, and the corners are rounded at 24 percent.
 */
data class FormItem(
    var textFieldValue: String = "",
    val keyboardType: KeyboardType = KeyboardType.Email,
    val labelText: String?= "",
    val errorText: String = "",
    val keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    @DrawableRes val leadingIcon: Int? = null,
    @DrawableRes val trailingIcon: Int? = null,
    val shape: CornerBasedShape = RoundedCornerShape(24)
)
