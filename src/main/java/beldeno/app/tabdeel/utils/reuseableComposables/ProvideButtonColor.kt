/*
 * Builds Material 3 button colours with only the container colour replaced; the Int overload
 * treats its argument as a colour resource id and resolves it through colorResource, while the
 * Color overload uses it directly.
 */
package beldeno.app.tabdeel.utils.reuseableComposables

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

@Composable
fun provideButtonColor(color: Int): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = colorResource(id = color)
    )
}

@Composable
fun provideButtonColor(color: Color): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = color
    )
}
