package beldeno.app.tabdeel.ui.revamped

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Hosts the main content full screen; the blur itself is left out (plainest form), so previews
 * (inspectionMode) and the app draw the same.
 */
@Composable
fun BlurredEffect(inspectionMode: Boolean, content: @Composable () -> Unit) {
    // content is called once inside a full-size Box, and inspectionMode does not change the
    // output.
    Box(modifier = Modifier.fillMaxSize()) {
        content()
    }
}
