package beldeno.app.tabdeel.ui.revamped.permission

// Defines route names.
val PERMISSION = "PERMISSION"

/**
 * These strings are both route names and possible startDestination values. Changing one breaks
 * matching with the composable routes.
 */
val MAP = "MAP"
