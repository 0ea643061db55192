package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.data.remote.home.HomeRepoImpl
import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.domain.BorrowItemRepo
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.domain.home.HomeRepo
import beldeno.app.tabdeel.ui.old.intro.IntroViewModel
import beldeno.app.tabdeel.ui.old.products.ProductViewModel
import beldeno.app.tabdeel.ui.revamped.ImageViewModel
import beldeno.app.tabdeel.ui.revamped.auth.forgotPassword.ForgotPasswordViewModel
import beldeno.app.tabdeel.ui.revamped.auth.login.NewLoginViewModel
import beldeno.app.tabdeel.ui.revamped.auth.register.NewRegisterViewModel
import beldeno.app.tabdeel.ui.revamped.main.addProduct.AddProductViewModel
import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsViewModel
import beldeno.app.tabdeel.ui.revamped.main.home.HomeViewModel
import beldeno.app.tabdeel.ui.revamped.main.my_products.MyProductsViewModel
import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProductViewModel
import beldeno.app.tabdeel.utils.SharedViewModel
import android.content.ContentResolver
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then shared for the whole Koin container, so
 * repositories must not hold per-screen state.
 */
private val repoModule = module {

    // data
    single<ProductRepo> {
        productRepo(get(), get())
    }
    single<AuthRepo> {
        get<AuthRepo>()
    }
    single<AddressRepo> {
        get<AddressRepo>()
    }
    single<BorrowItemRepo> {
        get<BorrowItemRepo>()
    }
    single<ChatRepo> {
        get<ChatRepo>()
    }
    single<HomeRepo> {
        // Every get() is resolved by the constructor's parameter type, so each of the three types
        // needs exactly one definition in a loaded module.
        HomeRepoImpl(get(),get(),get())
    }

}

private val systemModule = module {
    // androidContext() throws if androidContext() was not set when Koin was started.
    single<ContentResolver> {
        androidContext().contentResolver
    }
}

/**
 * viewModel definitions give one instance per ViewModelStoreOwner, kept across configuration
 * changes and rebuilt for a new owner.
 */
private val viewModelModule = module {

    viewModel {
        ProductViewModel(get(), get(), get())
    }

    viewModel {
        IntroViewModel(get(), get(), get())
    }

    viewModel {
        NewLoginViewModel(get(), get())
    }

    viewModel {
        NewRegisterViewModel(get(), get(), get())
    }

    viewModel {
        ForgotPasswordViewModel(get())
    }

    viewModel { HomeViewModel(get()) }

    viewModel { ImageViewModel(get(), get(), get()) }

    viewModel { AddProductViewModel(get(), get()) }

    viewModel { ProductDetailsViewModel(get()) }

    viewModel { MyProductsViewModel(get()) }

    viewModel { OfferProductViewModel(get(), get()) }

    // Takes no dependencies; one SharedViewModel is only shared between screens that resolve it
    // from the same owner.
    viewModel { SharedViewModel() }

}
