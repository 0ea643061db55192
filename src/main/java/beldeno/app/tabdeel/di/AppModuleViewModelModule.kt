package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.ui.old.borrow.AddBorrowViewModel
import beldeno.app.tabdeel.ui.old.intro.IntroViewModel
import beldeno.app.tabdeel.ui.revamped.ImageViewModel
import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsViewModel
import beldeno.app.tabdeel.ui.revamped.main.home.HomeViewModel
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewModel
import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProductViewModel
import beldeno.app.tabdeel.utils.SharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin factory definitions for every screen's view model.
val viewModelModule = module {
    viewModel {
        IntroViewModel(get(), get(), get())
    }
    // ProfileViewModel takes five dependencies by position, so each get() must match a distinct
    // registered type in constructor order.
    viewModel {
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
        ChatViewModel(
            get()
        )
    }
    // SharedViewModel has no dependencies; sharing one instance across screens depends on the
    // scope that requests it, since this definition is a factory.
    viewModel {
        SharedViewModel()
    }
    viewModel {
        OfferProductViewModel(get(), get())
    }
    viewModel {
        ProductDetailsViewModel(get())
    }
    viewModel {
        HomeViewModel(
            get()
        )
    }
    viewModel {
        ImageViewModel(get(), get(), get())
    }
}
