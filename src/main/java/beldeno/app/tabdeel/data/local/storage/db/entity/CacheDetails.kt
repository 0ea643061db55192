/*
 * Room table with one row per productId, holding two Long timestamps.
 */
package beldeno.app.tabdeel.data.local.storage.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CacheDetails(
    @PrimaryKey
    val productId: String,
    val lastProductTimeStamp: Long,
    val loadedProductCycleTimeStamp: Long
)
