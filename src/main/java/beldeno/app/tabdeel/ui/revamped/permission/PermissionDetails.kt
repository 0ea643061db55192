/*
 * Holds the text and drawable resource needed for one permission screen.
 */
package beldeno.app.tabdeel.ui.revamped.permission

import androidx.annotation.DrawableRes

data class PermissionDetails(
    val title: String,
    val description: String,
    val buttonText: String,
    @DrawableRes val imageRes: Int
)
