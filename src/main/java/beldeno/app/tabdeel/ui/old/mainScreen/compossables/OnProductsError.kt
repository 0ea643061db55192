/*
 * Shows the given message centred in all available space, in 24sp light-grey text.
 */
package beldeno.app.tabdeel.ui.old.mainScreen.compossables

import beldeno.app.tabdeel.utils.colorLightGrey
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun OnProductsError(text : String) {


    // Because the box fills its parent, centring is relative to the whole area, not the text.
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center) {
        Text(
            text = text,
            fontSize = 24.sp,
            color = colorLightGrey
        )
    }

}
