/*
 * Shows product details only while the home state holds a selected product; when it is null, this
 * destination composes nothing.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsScreen
import beldeno.app.tabdeel.ui.revamped.main.home.HomeUiState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ProductDetailsDestinationContent(
    private val homeUiState: HomeUiState,
    private val activity: NewMainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The non-null product is captured once, so both the screen and the offer callback use the
        // same item.
        homeUiState.selectedProduct?.let { safeProduct ->
            ProductDetailsScreen(
                viewModel = activity.productDetailsViewModel,
                item = safeProduct,
                onBackNavigation = {
                    navController.popBackStack()
                },
                onOfferNavigation = {
                    activity.offerProductViewModel.setOtherProduct(safeProduct)
                    navController.navigate(MainDestinations.OfferProduct.route)
                },
            )
        }
    }
}
