/*
 * Mirrors the button colour helpers for Material 3 cards: each colour overload replaces only the
 * container colour, an Int being a colour resource id, and every other card colour keeps its
 * CardDefaults value.
 */
package beldeno.app.tabdeel.utils.reuseableComposables

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp

@Composable
fun provideCardColor(color: Int): CardColors {
    return CardDefaults.cardColors(
        containerColor = colorResource(id = color)
    )
}

@Composable
fun provideCardColor(color: Color): CardColors {
    return CardDefaults.cardColors(
        containerColor = color
    )
}

/**
 * Only defaultElevation is set; the elevations for other card states keep their CardDefaults
 * values.
 */
@Composable
fun provideCardElevation(elevation: Dp): CardElevation {
    return CardDefaults.cardElevation(
        defaultElevation = elevation
    )
}
