/*
 * A Material 3 Button whose shape, colours and label style come from parameters. By default it
 * uses the theme's button colours and white 16sp text.
 */
package beldeno.app.tabdeel.utils.reuseableComposables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Button with corners rounded by edge percent and a single line of text by default.
 */
@Composable
fun RoundCornerButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    fontSize: TextUnit = 16.sp,
    edge: Int = 50,
    maxLines: Int = 1,
    buttonColor: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(edge),
        colors = buttonColor
    ) {
        Text(text = text, color = textColor, fontSize = fontSize, maxLines = maxLines)
    }
}
