/*
 * Holds one bottom navigation entry: route, optional resource id, selected flag.
 */
package beldeno.app.tabdeel.ui.revamped

data class BottomNavigation(
  var route: String ,val resourceId: Int? = null, var selected: Boolean =  false
)
