/*
 * Registers Koin singletons for local storage: one private SharedPreferences file with a shared
 * Editor and helper, and one Room database whose DAOs feed the user repository and the product
 * cache factory. Each get() resolves by type, so the order of definitions does not matter, and
 * Koin builds each single lazily on its first request.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.db.CachedProductsDao
import beldeno.app.tabdeel.data.local.storage.db.DatabaseHelper
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheDetailsDao
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.data.local.storage.db.UserDao
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

@SuppressLint("CommitPrefEdits")
val localStorageModule = module {
    fun provideCacheDetailsDao(db: DatabaseHelper): ProductCacheDetailsDao {
        return db.cacheDetailsDao()
    }
    fun provideCachedProductsDao(db: DatabaseHelper): CachedProductsDao {
        return db.cacheProductsDao()
    }

    fun provideSharedPrefsEditor(sharedPrefs: SharedPreferences): SharedPreferences.Editor {
        return sharedPrefs.edit()
    }

    fun provideUserDao(db: DatabaseHelper): UserDao {
        return db.userDao()
    }

    single<SharedPreferences> {
        androidContext().getSharedPreferences("TABDEEL_PREFERENCES", Context.MODE_PRIVATE)
    }
    // Created once, so every consumer that asks for an Editor, including SharedPrefHelper, shares
    // this same instance.
    single<SharedPreferences.Editor> { provideSharedPrefsEditor(get()) }
    single { SharedPrefHelper(get(), get()) }
    // A single database instance, so the three DAO singletons below all come from the same Room
    // handle.
    single<DatabaseHelper> {
        Room.databaseBuilder(
            androidContext(),
            DatabaseHelper::class.java,
            "FORAN_EXCHANGE_DB"
        ).build()
    }
    single { provideUserDao(get()) }
    single { UserLocalRepo(get(), get()) }
    single { provideCacheDetailsDao(get()) }
    single { provideCachedProductsDao(get()) }
    single { ProductCacheFactoryImpl(get(), get(), get()) }

}
