/*
 * Builds a ChatRepoImpl as a ChatRepo; each of its four constructor arguments is looked up by type
 * in the Koin scope running this lambda.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.data.ChatRepoImpl
import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val chatRepoDefinition: Scope.(ParametersHolder) -> ChatRepo = {
    ChatRepoImpl(
        taskHelper = get(),
        firebaseAuth = get(),
        collectionHelper = get(),
        chatHelper = get()
    )
}
