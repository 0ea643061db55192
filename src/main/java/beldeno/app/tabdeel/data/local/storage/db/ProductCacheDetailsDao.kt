/*
 * Reads, writes and clears the per-selected-product timing rows that ProductCacheFactoryImpl uses
 * for the last-seen timestamp and the staleness check.
 */
package beldeno.app.tabdeel.data.local.storage.db

import beldeno.app.tabdeel.data.local.storage.db.entity.CacheDetails
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProductCacheDetailsDao {

    @Query("select * from CacheDetails where productId=:id")
    fun getProductFactoryById(id:String):CacheDetails;

    /**
     * A row with the same primary key is overwritten instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPerProductTimeStamp(loadProductFactory: CacheDetails)

    @Query("delete from CacheDetails")
    fun deleteAllProductsDetails()
}
