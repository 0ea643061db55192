/*
 * Holds the home screen's loading flag, product list, chosen product and bottom-navigation
 * entries, with navigation defaulting to navigationList.
 */
package beldeno.app.tabdeel.ui.revamped.main.home

import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.ui.revamped.BottomNavigation

data class HomeUiState(
    val isLoading: Boolean = false,
    val list: List<Product> = emptyList(),
    var selectedProduct: Product? = null,
    var navigation: List<BottomNavigation> = navigationList
)
