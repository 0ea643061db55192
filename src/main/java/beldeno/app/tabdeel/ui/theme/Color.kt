package beldeno.app.tabdeel.ui.theme

import androidx.compose.ui.graphics.Color

// Bottom bar colours: bar and selected icon, unselected container, selected container and unselected icon.
val BlueGray = Color(0xFFB0BEC5)
val BlueGrayDark = Color(0xFF607D8B)
/**
 * Darkest of the three blue-grey shades, all from one hue family.
 */
val BlueGrayDarker = Color(0xFF37474F)
