/*
 * The state MyProductsViewModel publishes: the screen mode, the product list and an optional toast
 * text.
 */
package beldeno.app.tabdeel.ui.revamped.main.my_products

import beldeno.app.tabdeel.model.product.Product

data class MyProductsUiState(val screenState: MyProductScreenState, val productList: List<Product>, val toastMessage: String? = null )
