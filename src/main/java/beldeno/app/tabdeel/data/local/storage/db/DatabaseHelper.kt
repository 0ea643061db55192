/*
 * Room database holding the user, cache-detail and cached-product tables, each reached through its
 * own abstract DAO getter that Room implements. FcmListConverter supplies conversions for column
 * types Room cannot store directly.
 */
package beldeno.app.tabdeel.data.local.storage.db

import beldeno.app.tabdeel.data.local.storage.db.entity.CacheDetails
import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct
import beldeno.app.tabdeel.data.local.storage.db.entity.FcmListConverter
import beldeno.app.tabdeel.data.local.storage.db.entity.UserEntity
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [UserEntity::class, CacheDetails::class, CachedProduct::class],
    version = 1, exportSchema = false
)
@TypeConverters(FcmListConverter::class)
abstract class DatabaseHelper : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun cacheProductsDao(): CachedProductsDao
    abstract fun cacheDetailsDao():ProductCacheDetailsDao
}
