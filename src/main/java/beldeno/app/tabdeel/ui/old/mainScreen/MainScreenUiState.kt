/*
 * Holds the main screen's phase alongside the user's own products and cached products of others.
 */
package beldeno.app.tabdeel.ui.old.mainScreen

import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct
import beldeno.app.tabdeel.model.product.Product

data class MainScreenUiState(
    val screenState: MainScreenState,
    val myProductsList: List<Product>,
    val otherProductsList: List<CachedProduct>,
    val errorMessage: String? = null,
    val superLikeLimit: Int? = null,
    val userName: String,
)
