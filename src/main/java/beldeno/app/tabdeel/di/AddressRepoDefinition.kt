package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.data.remote.AddressRepoImpl
import beldeno.app.tabdeel.domain.AddressRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This resolves firebaseAuth, firebaseFireStore and taskHelper from the calling scope; each must be bound there.
 */
val addressRepoDefinition: Scope.(ParametersHolder) -> AddressRepo = {
    AddressRepoImpl(
        firebaseAuth = get(),
        firebaseFireStore = get(),
        taskHelper = get()
    )
}
