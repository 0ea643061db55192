/*
 * Two black text styles for auth screens that differ only in size and weight, and each passes its
 * modifier straight through.
 */
package beldeno.app.tabdeel.ui.revamped.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun AuthTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Bold 24 sp text for titles.
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        color = Color.Black
    )
}

@Composable
fun AuthHeading(
    text: String,
    modifier: Modifier = Modifier
) {
    // Normal-weight 14 sp text for the smaller heading.
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        color = Color.Black
    )
}
