/*
 * Holds the state of the offer screen: shared load and success flags, the user's products with a
 * title, and the two products to pair.
 */
package beldeno.app.tabdeel.ui.revamped.offerProduct

import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.ui.revamped.main.addProduct.GenericState

data class OfferProductUiState(
    val uiState: GenericState,
    val list: List<Product>,
    val title: String = "",
    val yourProduct: Product? = null,
    var otherProduct: Product? = null
)
