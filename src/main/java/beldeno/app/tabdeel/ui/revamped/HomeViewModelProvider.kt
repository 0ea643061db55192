/*
 * Wraps Koin's lookup of HomeViewModel in a function object, so the activity can hand out the view
 * model lazily. Each call resolves the view model against the activity's own ViewModelStore and
 * Koin scope, using the stored qualifier, extras producer and parameters.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.home.HomeViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class HomeViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeViewModel {

    override fun invoke(): HomeViewModel {
        val viewModelStore = owner.viewModelStore
        // When no extrasProducer was given, the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // The key is null, so the store keys the instance by class and qualifier. Repeated calls
        // on the same activity return the stored view model instead of building another.
        return resolveViewModel(
            HomeViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
