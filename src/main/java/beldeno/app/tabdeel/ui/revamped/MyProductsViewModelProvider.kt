/*
 * Gives the activity a callable that resolves MyProductsViewModel from Koin. The view model is
 * bound to the activity's ViewModelStore, so it lives as long as that store does, and lookups use
 * the activity's Koin scope and the optional qualifier and parameters.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.my_products.MyProductsViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MyProductsViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MyProductsViewModel {

    override fun invoke(): MyProductsViewModel {
        // ComponentActivity.viewModelStore throws if it is read before the activity is attached,
        // which is why the read waits until invoke.
        val viewModelStore = owner.viewModelStore
        // Explicit extras win; without a producer the activity defaults apply.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        return resolveViewModel(
            MyProductsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
