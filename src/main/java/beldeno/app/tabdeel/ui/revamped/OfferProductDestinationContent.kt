/*
 * Hosts the offer screen as a navigation destination and gives it the activity's offer view model,
 * a back callback that pops one entry, and a callback that opens chats.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProduct
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class OfferProductDestinationContent(
    private val activity: NewMainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        OfferProduct(
            offerProductViewModel = activity.offerProductViewModel,
            onNavigateToBack = {
                navController.popBackStack()
            },
            navigateToChatList = {
                navController.navigate(MainDestinations.Chats.route) {
                    // Pops up to and including the current route, so the offer screen leaves the
                    // back stack and pressing back from chats skips it. When there is no current
                    // destination or route, nothing is popped.
                    navController.currentDestination?.route?.let {
                        popUpTo(it) { inclusive = true }
                    }
                }
                activity.homeViewModel.onNavigationChanged(1)
            }
        )
    }
}
