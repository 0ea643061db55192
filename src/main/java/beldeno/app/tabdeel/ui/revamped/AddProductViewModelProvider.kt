/*
 * Supplies the add-product view model as a zero-argument function. Each call takes the activity's
 * ViewModelStore and asks Koin to resolve AddProductViewModel in the activity's Koin scope, with
 * an optional qualifier, creation extras and constructor parameters.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.addProduct.AddProductViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AddProductViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddProductViewModel {

    /**
     * The store and extras are read on every call, not at construction. The call must come after
     * the activity is attached to its application, because ComponentActivity.viewModelStore throws
     * before that.
     */
    override fun invoke(): AddProductViewModel {
        val viewModelStore = owner.viewModelStore
        // A null extrasProducer falls back to the activity's default creation extras.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        return resolveViewModel(
            AddProductViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
