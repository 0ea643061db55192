/*
 * Contract for loading the home product list as a plain list.
 */
package beldeno.app.tabdeel.domain.home

import beldeno.app.tabdeel.model.product.Product

interface HomeRepo {

    suspend fun getProducts(): List<Product>

}
