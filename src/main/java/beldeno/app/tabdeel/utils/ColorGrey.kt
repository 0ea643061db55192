/*
 * Shared grey colour constant for Compose UI, equal to Color.Gray.
 */
package beldeno.app.tabdeel.utils

import androidx.compose.ui.graphics.Color

val colorGrey = Color.Gray
