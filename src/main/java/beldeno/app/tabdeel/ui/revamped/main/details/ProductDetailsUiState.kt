/*
 * Holds the product-details user, which stays null until a profile loads.
 */
package beldeno.app.tabdeel.ui.revamped.main.details

import beldeno.app.tabdeel.model.user.User

data class ProductDetailsUiState(
    val user: User? = null,
)
