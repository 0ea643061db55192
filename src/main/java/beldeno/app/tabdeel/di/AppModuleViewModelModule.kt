/*
 * Registers the constructor wiring for the app's screen view models with Koin so screens can
 * obtain them by type. Each block builds a new instance for the requesting owner, and each get()
 * is filled from definitions loaded in other modules. The order of the blocks does not matter.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.ui.old.borrow.AddBorrowViewModel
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
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewModel
import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProductViewModel
import beldeno.app.tabdeel.ui.revamped.permission.LocationViewModel
import beldeno.app.tabdeel.utils.SharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin factory definitions for every screen's view model.
val viewModelModule = module {
    // Each get() is resolved by the parameter's type when the view model is first requested, so a
    // missing binding fails then, not at app start.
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
    viewModel {
        // The number of get() calls must match the constructor's parameters, and two parameters of
        // one type resolve to the same definition unless qualified.
        ProfileViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        AddBorrowViewModel(
            get()
        )
    }
    viewModel {
        LocationViewModel(
            get(),
            get()
        )
    }
    viewModel {
        ChatViewModel(
            get()
        )
    }
    viewModel {
        // SharedViewModel takes no dependencies, and different owners each receive their own
        // instance.
        SharedViewModel()
    }
    viewModel {
        OfferProductViewModel(get(), get())
    }
    viewModel {
        MyProductsViewModel(get())
    }
    viewModel {
        ProductDetailsViewModel(get())
    }
    viewModel {
        AddProductViewModel(get(), get())
    }
    viewModel {
        HomeViewModel(
            get()
        )
    }
    viewModel {
        // Adding a constructor parameter needs a matching get() here.
        ImageViewModel(get(), get(), get())
    }
}
