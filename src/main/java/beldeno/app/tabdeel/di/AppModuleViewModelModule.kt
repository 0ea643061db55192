package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.ui.old.borrow.AddBorrowViewModel
import beldeno.app.tabdeel.ui.old.intro.IntroViewModel
import beldeno.app.tabdeel.ui.revamped.auth.forgotPassword.ForgotPasswordViewModel
import beldeno.app.tabdeel.ui.revamped.auth.login.NewLoginViewModel
import beldeno.app.tabdeel.ui.revamped.auth.register.NewRegisterViewModel
import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsViewModel
import beldeno.app.tabdeel.ui.revamped.permission.LocationViewModel
import beldeno.app.tabdeel.utils.SharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin factory definitions for every screen's view model.
val viewModelModule = module {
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
    // SharedViewModel has no dependencies; sharing one instance across screens depends on the
    // scope that requests it, since this definition is a factory.
    viewModel {
        SharedViewModel()
    }
    viewModel {
        ProductDetailsViewModel(get())
    }
}
