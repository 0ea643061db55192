/*
 * Shared styling values: white button text, and a font family built from the roboto font resource.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

import beldeno.app.tabdeel.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

val ButtonTextColor = Color.White

val RobotoFontFamily = FontFamily(Font(R.font.roboto))
