/*
 * Stores and reads marketplace products in the Firestore "PRODUCT" collection on behalf of the
 * signed-in user. Writes (create, edit, like, state change, delete) run through
 * taskHelper.invokeTask and return a ResponseMessage. Creating or editing with a Bitmap first
 * uploads it through imageUploader, keyed by the product id, and then saves the returned URL on
 * the product. The city and similar-product feeds page forward by timestamp from
 * productCacheFactoryImpl's last-seen value, fetch ten at a time and drop the user's own items,
 * while the owner queries return NetworkResponse wrappers.
 */
package beldeno.app.tabdeel.data.remote

import beldeno.app.tabdeel.data.local.storage.db.DatabaseHelper
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.reflect.full.memberProperties

class ProductRepoImpl(
    private val fireStore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val taskHelper: TaskHelper,
    private val imageUploader: ImageUploader,
    private val productCacheFactoryImpl: ProductCacheFactoryImpl,
    private val db: DatabaseHelper,
) : ProductRepo {
    /**
     * document() with no path builds a reference with a client-generated id and writes nothing.
     * That lets callers key the image upload by the id before the document exists.
     */
    override fun getNewProductId(): String {
        return getProductCollection().document().id
    }

    private suspend fun addProduct(
        productId: String?,
        product: Product,
        imageFile: Bitmap,
    ): ResponseMessage {
        // The image and the document share pid. A null URL from the uploader returns an error
        // before any Firestore write happens.
        val pid = productId ?: getNewProductId()
        val downloadUrl = imageUploader.uploadProductImage(imageFile, pid)
            ?: return ResponseMessage(Response.ERROR, "Image upload failed")
        return addProduct(pid, product, downloadUrl)
    }

    private suspend fun addProduct(
        productId: String,
        product: Product,
        downloadUrl: String?,
    ): ResponseMessage {
        // ownerId becomes the current uid, or null when nobody is signed in. dataClassToMap then
        // turns every Product property into a field.
        val productData =
            dataClassToMap(
                product.copy(id = productId, imageUrl = downloadUrl, ownerId = firebaseAuth.currentUser?.uid),
            )
        val result =
            taskHelper.invokeTask {
                // set replaces the whole document, so any stored field that is not a Product
                // property is removed on edit.
                getProductCollection().document(productId).set(productData)
            }
        return result
    }

    override suspend fun setProductState(
        productId: String,
        state: Boolean,
    ): ResponseMessage {
        val result =
            taskHelper.invokeTask {
                // The inverse of state is stored. Passing true writes live = false, which hides
                // the product from both feeds because they require live == true.
                getProductCollection().document(productId)
                    .update("live", !state)
            }
        return result
    }

    override suspend fun likeProduct(
        productId: String,
        likedBy: String,
    ): ResponseMessage {
        val result =
            taskHelper.invokeTask {
                // arrayUnion adds likedBy only if it is absent, so liking twice leaves a single
                // entry.
                getProductCollection().document(productId)
                    .update("likes", FieldValue.arrayUnion(likedBy))
            }
        return result
    }

    override suspend fun updateProductWithNewImage(
        productId: String?,
        product: Product,
        imageBitmap: Bitmap,
    ): ResponseMessage {
        // This goes through the Bitmap overload, which uploads the image and then overwrites the
        // document.
        return addProduct(productId ?: getNewProductId(), product, imageBitmap)
    }

    override suspend fun updateProductWithOldImage(
        productId: String?,
        product: Product,
        imageUrl: String,
    ): ResponseMessage {
        // The given URL is reused as is, with no upload.
        return addProduct(productId ?: getNewProductId(), product, imageUrl)
    }

    override suspend fun addNewProduct(
        product: Product,
        bitmap: Bitmap,
    ): ResponseMessage {
        // Generate a new product ID
        val productId = getNewProductId()

        // Upload the image in a background thread
        val imageUrl =
            withContext(Dispatchers.IO) {
                // The uploader runs on the IO dispatcher. A null result aborts before anything is
                // saved.
                imageUploader.uploadProductImage(bitmap, productId)
            } ?: return ResponseMessage(Response.ERROR, "Image upload failed")

        // Create a new product object with the uploaded image URL
        val newProduct =
            product.copy(
                id = productId,
                imageUrl = imageUrl,
                ownerId = firebaseAuth.currentUser?.uid,
            )

        // Serialize and parse back into a fresh Product
        val gson = Gson()
        val productString = gson.toJson(newProduct)
        val finalproduct = gson.fromJson(productString, Product::class.java)

        // Save the product to the database
        val result =
            taskHelper.invokeTask {
                // The Product object is passed directly instead of the reflection map that
                // addProduct builds.
                getProductCollection().document(productId)
                    .set(finalproduct)
            }

        return result
    }

    fun getProductCollection(): CollectionReference {
        return fireStore.collection("PRODUCT")
    }

    override suspend fun decreaseSuperLikeCountByOne() {
        // Update the superLikeLimit field in the document
        taskHelper.fireTask {
            val userCollection = fireStore.collection("USER")
            // Get the current user's ID
            val userId = FirebaseAuth.getInstance().currentUser?.uid
            // userId!! throws when no user is signed in. increment(-1) is applied on the server,
            // so concurrent decrements do not overwrite each other. Nothing here stops the value
            // at zero, so 0 becomes -1.
            userCollection.document(userId!!)
                .update("superLikeLimit", FieldValue.increment(-1))
        }
    }

    override suspend fun getOtherProductsByProduct(selected: Product): List<Product> {
        // The cache check is keyed by the selected product's id, while getProductsByCity keys it
        // by city.
        productCacheFactoryImpl.ifTimeStampGreaterThan12Hours(selected.id.toString())
        val response =
            try {
                val data = mutableListOf<Product>()
                // The query matches the same country, city and priceRange (null becomes ""),
                // requires the product to be unblocked and live, and keeps only products newer
                // than the last-seen timestamp, oldest first, ten at most. For example, a
                // last-seen value of 1000 returns the ten earliest products stamped after 1000.
                val query =
                    getProductCollection()
                        .whereEqualTo("country", selected.country)
                        .whereEqualTo("city", selected.city)
                        .whereEqualTo("blockedBySystem", false)
                        .whereEqualTo("live", true)
                        .whereEqualTo("priceRange", selected.priceRange ?: "")
                        .whereGreaterThan(
                            "timestamp",
                            productCacheFactoryImpl.getLastSeenProductTimeStamp(selected.id ?: ""),
                        )
                        .orderBy("timestamp", Query.Direction.ASCENDING)
                        .limit(10)

                val result = query.get()
                // await suspends until the query finishes. A failure surfaces as an exception,
                // which the catch logs and turns into NetworkResponse.Error.
                result.await()

                if (result.isSuccessful) {
                    data.clear()
                    for (i in result.result) {
                        // id is taken from the Firestore document id, not from any stored field.
                        val productValue = i.toObject(Product::class.java).copy(id = i.id)
                        data.add(productValue)
                    }
                } else {
                    throw result.exception!!
                }
                NetworkResponse.Success(data)
            } catch (e: Exception) {
                Log.d("debugLog", "getList: here is error ${e.message}")
                NetworkResponse.Error(message = e.message)
            }
        // The owner filter runs after the limit. If 10 are fetched and 3 belong to the current
        // user, 7 are returned. An error also yields an empty list, so callers cannot tell a
        // failure from no results.
        if (response is NetworkResponse.Success) {
            val data =
                response.data
                    ?.filter {
                        it.ownerId != firebaseAuth.currentUser?.uid
                    }
            return data ?: emptyList()
        } else {
            return emptyList()
        }
    }

    override suspend fun getProductsByCity(city: String?): List<Product> {
        // city.toString() turns a null city into the key "null".
        productCacheFactoryImpl.ifTimeStampGreaterThan12Hours(city.toString())
        val response =
            try {
                val data = mutableListOf<Product>()

                // This is the same timestamp paging as getOtherProductsByProduct, without the
                // country and priceRange filters.
                val query =
                    getProductCollection()
                        .whereEqualTo("city", city)
                        .whereEqualTo("blockedBySystem", false)
                        .whereEqualTo("live", true)
                        .whereGreaterThan("timestamp", productCacheFactoryImpl.getLastSeenProductTimeStamp(city.toString()))
                        .orderBy("timestamp", Query.Direction.ASCENDING)
                        .limit(10)

                val result = query.get()
                result.await()

                if (result.isSuccessful) {
                    data.clear()
                    for (i in result.result) {
                        val productValue = i.toObject(Product::class.java).copy(id = i.id)
                        data.add(productValue)
                    }
                } else {
                    throw result.exception!!
                }
                NetworkResponse.Success(data)
            } catch (e: Exception) {
                Log.d("debugLog", "getList: here is error ${e.message}")
                NetworkResponse.Error(message = e.message)
            }

        if (response is NetworkResponse.Success) {
            val filtered = response.data?.filter { it.ownerId != firebaseAuth.currentUser?.uid }
            return filtered ?: emptyList()
        } else {
            return emptyList()
        }
    }

    /**
     * There is no live, blocked or limit filter, so every product owned by the user is returned,
     * including hidden ones.
     */
    override suspend fun getOwnProducts(): NetworkResponse<MutableList<Product>> {
        return try {
            val data = mutableListOf<Product>()

            // Query all products of the current user
            val query =
                getProductCollection()
                    .whereEqualTo("ownerId", firebaseAuth.currentUser?.uid)

            val result = query.get()
            result.await()

            if (result.isSuccessful) {
                data.clear()
                for (i in result.result) {
                    val productValue = i.toObject(Product::class.java).copy(id = i.id)
                    data.add(productValue)
                }

                NetworkResponse.Success(data)
            } else {
                throw result.exception!!
            }
        } catch (e: Exception) {
            Log.d("debugLog", "getList: here is error ${e.message}")
            NetworkResponse.Error(message = e.message)
        }
    }

    override suspend fun getOwnLiveProducts(): NetworkResponse<MutableList<Product>> {
        return try {
            // Query the current user's live products that are not blocked
            val query =
                getProductCollection()
                    .whereEqualTo("blockedBySystem", false)
                    .whereEqualTo("live", true)
                    .whereEqualTo("ownerId", firebaseAuth.currentUser?.uid)

            val result = query.get()
            result.await()

            if (result.isSuccessful) {
                // toObjects is used without copy(id = document id), so id is only whatever the
                // stored data maps to, unlike getOwnProducts.
                NetworkResponse.Success(result.result.toObjects(Product::class.java))
            } else {
                throw result.exception!!
            }
        } catch (e: Exception) {
            Log.d("debugLog", "getList: here is error ${e.message}")
            NetworkResponse.Error(message = e.message)
        }
    }

    override suspend fun deleteProduct(id: String): ResponseMessage {
        val result =
            taskHelper.invokeTask {
                // Get a reference to the document with the given ID
                val documentRef = getProductCollection().document(id)

                // Delete the document from the repository
                documentRef.delete()
            }
        return result
    }

    private fun dataClassToMap(dataClass: Product): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val clazz = Product::class
        // Keys are the Kotlin property names, so Firestore field names such as "live" and
        // "ownerId" follow the Product class exactly.
        clazz.memberProperties.forEach { property ->
            map[property.name] = property.getter.call(dataClass)
        }
        return map
    }
}
