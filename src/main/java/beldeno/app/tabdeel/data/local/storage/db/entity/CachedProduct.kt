/*
 * Room table named CacheProducts that stores one row per product id, with every column a mutable
 * var.
 */
package beldeno.app.tabdeel.data.local.storage.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only isProductByCity has a default (false), so every other field must be passed when building a
 * row.
 */
@Entity(tableName = "CacheProducts")
data class CachedProduct(
    var selectedProduct: String,
    @PrimaryKey var id: String,
    var title: String,
    var description: String,
    var imageUrl: String,
    var ownerId: String,
    var userImage: String,
    var city: String,
    var userName: String,
    var country: String,
    var price: Double,
    var likes: List<String>,
    var isLive: Boolean,
    var blockedBySystem: Boolean,
    var priceRange: String,
    var timestamp: Long,
    var isProductByCity: Boolean = false
)
