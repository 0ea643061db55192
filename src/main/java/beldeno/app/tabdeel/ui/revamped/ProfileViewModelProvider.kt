/*
 * Hands out ProfileViewModel through a function object that asks Koin for it on each call. The
 * lookup uses the activity's ViewModelStore and Koin scope, plus the optional qualifier, creation
 * extras and parameters given at construction.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel {
        // Read only when invoked, since ComponentActivity.viewModelStore throws on an activity not
        // yet attached.
        val viewModelStore = owner.viewModelStore
        // Supplied extras take priority; otherwise the activity's defaults are used.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // With a null key the store keeps one instance per class and qualifier, so later calls
        // return the same ProfileViewModel.
        return resolveViewModel(
            ProfileViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
