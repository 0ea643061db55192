package beldeno.app.tabdeel.ui.revamped.permission

import androidx.compose.runtime.Stable

/**
 * This data class represents the state of our permission screen UI.
 * It holds all the information needed to render the screen at any given time.
 */
@Stable
data class LocationUiState(
    // Can be either PERMISSION or MAP. This tells the Navigation that which screen to display first.
    val startDestination: String = PERMISSION,

    // This holds the data for the permission screen (like text and image ID).
    // If this is 'null', we won't draw the permission screen at all.
    val permissionDetails: PermissionDetails? = null,

    // Current checking state whether want to check permissions or gps
    val screen: SCREEN = SCREEN.PERMISSIONS
)
