/*
 * Holds a Boolean update flag and a nullable Product as one immutable value.
 */
package beldeno.app.tabdeel.ui.old.addProduct

import beldeno.app.tabdeel.model.product.Product

data class NavigateToAddProduct(
    val update: Boolean,
    val product: Product?
)
