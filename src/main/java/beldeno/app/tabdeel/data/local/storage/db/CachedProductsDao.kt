/*
 * Room access to cached products grouped by the selected product they were loaded for. Deletion
 * matches both the product id and loadedWithProductId, so it removes a product from one selected
 * product's list only.
 */
package beldeno.app.tabdeel.data.local.storage.db

import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CachedProductsDao {

    @Query("select * from cachedproduct where loadedWithProductId=:id")
    fun getCachedProducts(id: String): Flow<List<CachedProduct>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCachedProducts(products: List<CachedProduct>)

    /**
     * Returns the number of rows removed, which is 0 when nothing matched.
     */
    @Query("delete from cachedProduct where id=:id AND loadedWithProductId=:selectedProductId")
    suspend fun deleteProduct(id: String,selectedProductId: String):Int

    @Query("delete from cachedProduct")
    fun deleteAllProducts()

}
