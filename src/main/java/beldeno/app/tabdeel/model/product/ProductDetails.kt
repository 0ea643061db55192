/*
 * Keeps only a product's id, title and image URL, all mutable and nullable.
 */
package beldeno.app.tabdeel.model.product

data class ProductDetails(
    var productId: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
)
