/*
 * Caches product lists per selected product in Room, and records for each selected product when
 * its list was loaded and the timestamp of its last item. insertProductList converts products into
 * CachedProduct rows and drops the current user's own products. insertProductsWithTimeStamp writes
 * the timing row that getLastSeenProductTimeStamp and ifTimeStampGreaterThan12Hours read later.
 * Callers observe the cached rows through the Flow returned by getProductsById.
 */
package beldeno.app.tabdeel.data.local.storage.db

import beldeno.app.tabdeel.data.local.storage.db.entity.CacheDetails
import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct
import beldeno.app.tabdeel.model.product.Product
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.Flow
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ProductCacheFactoryImpl @Inject constructor(
    private val productsDao: CachedProductsDao,
    private val detailsDao: ProductCacheDetailsDao,
    private val firebaseAuth: FirebaseAuth,

    ) {

    /**
     * The returned Flow emits again whenever Room sees the cached-product table change.
     */
    suspend fun getProductsById(selectedProductId: String): Flow<List<CachedProduct>> {
        return productsDao.getCachedProducts(selectedProductId)
    }

    suspend fun insertProductList(
        selectedId: String,
        productList: List<Product>,
        isProductByCity: Boolean
    ) {
        Log.d("debugLog", "insertProductList: insert List")
        val userId = firebaseAuth.currentUser?.uid
        // Without a signed-in user nothing is converted or inserted.
        val cacheProducts = userId?.let {
            // A product missing any field that parseProductToCache forces non-null throws here, so
            // no row from the list is inserted.
            parseProductToCache(
                productList,
                selectedProductId = selectedId,
                currentUserId = it, productByCity = isProductByCity
            )
        }

        cacheProducts?.let {
            productsDao.insertCachedProducts(it)
        }
    }

    suspend fun deleteProduct(mySelectedProductId: String, productId: String) {
        productsDao.deleteProduct(productId, mySelectedProductId)
    }

    suspend fun getLastSeenProductTimeStamp(selectedProductId: String): Timestamp {
        // This fixed day/month/year value is returned whenever no stored time can be read.
        var date = SimpleDateFormat("dd/MM/yyyy").parse("01/01/2023")
        try {
            val fetchedDate = getDateByProductId(selectedProductId)
            fetchedDate?.let {
                date = it
            }
        } catch (e: Exception) {
            // keep the default date
        }
        return Timestamp(date)
    }

    private suspend fun getDateByProductId(
        productId: String,
    ): Date? {
        return try {
            // Any exception while reading the row becomes null, so the caller keeps its default
            // date.
            val time = detailsDao.getProductFactoryById(productId).lastProductTimeStamp
            Date(time)

        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores two times per selected product. The last product's own timestamp becomes
     * lastProductTimeStamp, and the current time marks this load for the 12-hour staleness check.
     */
    suspend fun insertProductsWithTimeStamp(selectedProductId: String, last: Product) {
        // Stored as epoch milliseconds in a Long column; getDateByProductId turns it back into a
        // Date.
        val productTimeStamp = last.timestamp
        val cacheDetailsData = CacheDetails(
            productId = selectedProductId,
            lastProductTimeStamp = productTimeStamp.toDate().time,
            loadedProductCycleTimeStamp = Date().time
        )
        // Under the REPLACE strategy a row with the same primary key is overwritten, so the stored
        // times describe the latest insert for that key.
        detailsDao.insertPerProductTimeStamp(cacheDetailsData)
    }

    /**
     * Empties both tables. After this, every staleness check returns true and the last-seen
     * timestamp falls back to the default date.
     */
    fun clearData() {
        productsDao.deleteAllProducts()
        detailsDao.deleteAllProductsDetails()
    }

    private fun parseProductToCache(
        productList: List<Product>,
        selectedProductId: String,
        currentUserId: String,
        productByCity: Boolean,
    ): List<CachedProduct> {
        // Both branches force most fields non-null. They differ in three places: the by-city
        // branch requires id, the other branch requires priceRange, and only the by-city branch
        // sets isProductByCity. Missing likes, live and blockedBySystem default to an empty list,
        // true and false.
        val unfilteredProducts = productList.map {

            Log.d("debugLog", "parseProductToCache:this product $productList")
            val likes = it.likes ?: emptyList()
            val live = it.live ?: true
            val blocked = it.blockedBySystem ?: false
            val productTimeStamp = it.timestamp.toDate().time
            if (productByCity) {
                return@map CachedProduct(
                    selectedProduct = selectedProductId,
                    id = it.id!!,
                    title = it.title!!,
                    description = it.description!!,
                    imageUrl = it.imageUrl!!,
                    ownerId = it.ownerId!!,
                    userImage = it.userImage!!,
                    city = it.city!!,
                    userName = it.userName!!,
                    country = it.country!!,
                    price = it.price!!,
                    likes = likes,
                    isLive = live,
                    blockedBySystem = blocked,
                    priceRange = it.priceRange ?: "",
                    timestamp = productTimeStamp,
                    isProductByCity = true,
                )
            } else {
                return@map CachedProduct(
                    selectedProduct = selectedProductId,
                    id = it.id ?: "",
                    title = it.title!!,
                    description = it.description!!,
                    imageUrl = it.imageUrl!!,
                    ownerId = it.ownerId!!,
                    userImage = it.userImage!!,
                    city = it.city!!,
                    userName = it.userName!!,
                    country = it.country!!,
                    price = it.price!!,
                    likes = likes,
                    isLive = live,
                    blockedBySystem = blocked,
                    priceRange = it.priceRange!!,
                    timestamp = productTimeStamp
                )
            }

        }
        // Products owned by the signed-in user are dropped, so the user's own items never enter
        // this cache.
        return unfilteredProducts.filter { cacheProduct ->
            cacheProduct.ownerId != currentUserId
        }
    }

    /**
     * Returns the current time minus 13 hours, in epoch milliseconds.
     */
    fun getPreviousDayTimeLong(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        calendar.add(Calendar.HOUR_OF_DAY, -13)
        return calendar.getTimeInMillis()
    }

    fun ifTimeStampGreaterThan12Hours(selectedProductId: String): Boolean {
        return try {
            val cachedData = detailsDao.getProductFactoryById(selectedProductId).let {
                it.loadedProductCycleTimeStamp
            }
            val date1 = Date(cachedData)
            val date2 = Date(System.currentTimeMillis())

            // Integer division truncates to whole hours. 12 h 59 min gives 12, which is not stale,
            // while 13 h 0 min gives 13, which is.
            val difference = (date2.time - date1.time) / (1000 * 60 * 60)
            difference > 12
        } catch (e: Exception) {
            Log.d("debugLog", "ifTimeStampGreaterThan12Hours: ${e.message}")
            true
        }

    }
}
