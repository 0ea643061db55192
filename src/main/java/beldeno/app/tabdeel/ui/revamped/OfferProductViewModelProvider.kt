/*
 * Resolves OfferProductViewModel lazily from Koin whenever invoked. The activity's ViewModelStore
 * holds the instance, the activity's Koin scope supplies definitions, and the optional qualifier,
 * extras producer and parameters are forwarded unchanged.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProductViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class OfferProductViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OfferProductViewModel {

    override fun invoke(): OfferProductViewModel {
        val viewModelStore = owner.viewModelStore
        // With a null producer the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // Arguments go positionally as class, store, key, extras, qualifier, scope and parameters.
        // A literal null fits both the key and qualifier slots, so swapping them would still
        // compile.
        return resolveViewModel(
            OfferProductViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
