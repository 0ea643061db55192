/*
 * Wraps the Material 3 OutlinedTextField with form defaults: a 24 percent rounded outline, Next as
 * the IME action, no capitalisation and no visual transformation. Every slot is passed to the
 * underlying field only when its input is given.
 */
package beldeno.app.tabdeel.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Outlined text field used by the forms; a non-empty errorText marks the field as in error and is
 * shown below it.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    labelText: String?,
    errorText: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    imeAction: ImeAction = ImeAction.Next,
    shape: Shape = RoundedCornerShape(24),
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        label = labelText?.let { { Text(it) } },
        isError = errorText.isNotEmpty(),
        supportingText = if (errorText.isNotEmpty()) { { Text(errorText) } } else null,
        leadingIcon = leadingIcon?.let { { Icon(painterResource(it), contentDescription = null) } },
        trailingIcon = trailingIcon?.let { { Icon(painterResource(it), contentDescription = null) } },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = keyboardCapitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        shape = shape
    )
}
