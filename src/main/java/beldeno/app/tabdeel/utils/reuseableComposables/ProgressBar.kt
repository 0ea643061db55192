package beldeno.app.tabdeel.utils.reuseableComposables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * size and strokeWidth are plain floats read as dp, e.g. the defaults give a 36.dp spinner with a
 * 4.dp stroke.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    size: Float = 36f,
    color: Color = Color.Black,
    strokeWidth: Float = 4f
){
    CircularProgressIndicator(
        modifier = modifier
            .size(size.dp),
        color = color,
        strokeWidth = strokeWidth.dp
    )
}

@Composable
fun ProgressBarContainer(
    modifier: Modifier
){
    // Centres a default-sized spinner inside whatever area the caller's modifier defines.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ){
        ProgressBar(modifier = Modifier)
    }
}

/**
 * Makes an element clickable with no ripple. composed keeps a separate interaction source for each
 * element the modifier is applied to.
 */
fun Modifier.onClick(
    onClick: () -> Unit
): Modifier = composed{
    clickable (
        indication = null,
        interactionSource = MutableInteractionSource(),
        onClick = { onClick() }
    )
}
