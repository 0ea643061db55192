/*
 * Declares product operations: creating, editing, liking, toggling, deleting and querying
 * listings. Create and update take either a Bitmap to upload or an existing image URL.
 */
package beldeno.app.tabdeel.domain

import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import android.graphics.Bitmap

interface ProductRepo {
    suspend fun addNewProduct(product: Product, bitmap: Bitmap): ResponseMessage

    fun getNewProductId(): String

    suspend fun likeProduct(productId: String, likedBy: String): ResponseMessage

    suspend fun setProductState(productId: String, state: Boolean): ResponseMessage

    suspend fun deleteProduct(id: String): ResponseMessage

    /**
     * productId is nullable here, while setProductState and deleteProduct require one.
     */
    suspend fun updateProductWithOldImage(
        productId: String?,
        product: Product,
        imageUrl: String,
    ): ResponseMessage

    suspend fun updateProductWithNewImage(
        productId: String?,
        product: Product,
        bitmap: Bitmap,
    ): ResponseMessage

    /**
     * Own-product queries come wrapped in NetworkResponse, but getProductsByCity returns a bare
     * list and accepts a null city.
     */
    suspend fun getOwnLiveProducts(): NetworkResponse<List<Product>>
    suspend fun getProductsByCity(city: String?): List<Product>
    suspend fun getOwnProducts(): NetworkResponse<MutableList<Product>>

    suspend fun getOtherProductsByProduct(mySelectedProduct: Product): List<Product>

    suspend fun decreaseSuperLikeCountByOne()
}
