/*
 * Names three screens: permissions, GPS and map, in declaration order.
 */
package beldeno.app.tabdeel.ui.revamped.permission

enum class SCREEN {
    PERMISSIONS,
    GPS,
    MAP
}
