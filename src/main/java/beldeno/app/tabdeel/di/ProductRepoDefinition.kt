/*
 * Builds a ProductRepoImpl as a ProductRepo, resolving each of its six constructor arguments by
 * type from the calling Koin scope, including the cache factory and db.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.data.remote.ProductRepoImpl
import beldeno.app.tabdeel.domain.ProductRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val productRepoDefinition: Scope.(ParametersHolder) -> ProductRepo = {
    ProductRepoImpl(
        fireStore = get(),
        firebaseAuth = get(),
        taskHelper = get(),
        imageUploader = get(),
        productCacheFactoryImpl = get(),
        db = get()
    )
}
