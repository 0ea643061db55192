/*
 * Builds an AuthRepImpl as an AuthRepo in the calling Koin scope, resolving each of its five
 * constructor arguments by type through get().
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.data.remote.AuthRepImpl
import beldeno.app.tabdeel.domain.AuthRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val authRepoDefinition: Scope.(ParametersHolder) -> AuthRepo = {
    AuthRepImpl(
        firebaseAuth = get(),
        documentHelper = get(),
        taskHelper = get(),
        imageUploader = get(),
        collectionHelper = get()
    )
}
