/*
 * Resolves ImageViewModel through Koin each time it is invoked, scoped to the given activity's
 * ViewModelStore and Koin scope. An optional qualifier, creation extras and parameters pass
 * straight through to the lookup.
 */
package beldeno.app.tabdeel.ui.revamped

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ImageViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ImageViewModel {

    override fun invoke(): ImageViewModel {
        // The store is looked up at call time, so the activity must already be attached when this
        // runs.
        val viewModelStore = owner.viewModelStore
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // Koin only uses parameters to build a new instance, so they do not affect a view model
        // already held in the store.
        return resolveViewModel(
            ImageViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
