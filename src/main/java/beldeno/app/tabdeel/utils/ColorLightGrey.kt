/*
 * Shared opaque light grey colour constant for Compose UI.
 */
package beldeno.app.tabdeel.utils

import androidx.compose.ui.graphics.Color

val colorLightGrey = Color(0xFFD3D3D3)
