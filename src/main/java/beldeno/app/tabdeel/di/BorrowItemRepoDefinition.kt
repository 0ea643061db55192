/*
 * Builds a BorrowIItemsRepoImpl as a BorrowItemRepo, taking its fireStore, firebaseAuth and
 * taskHelper arguments from the calling Koin scope by type.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.data.remote.BorrowIItemsRepoImpl
import beldeno.app.tabdeel.domain.BorrowItemRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val borrowItemRepoDefinition: Scope.(ParametersHolder) -> BorrowItemRepo = {
    BorrowIItemsRepoImpl(
        fireStore = get(),
        firebaseAuth = get(),
        taskHelper = get()
    )
}
