package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.ui.old.borrow.AddBorrowViewModel
import beldeno.app.tabdeel.ui.old.intro.IntroViewModel
import beldeno.app.tabdeel.ui.revamped.main.addProduct.AddProductViewModel
import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsViewModel
import beldeno.app.tabdeel.ui.revamped.main.my_products.MyProductsViewModel
import beldeno.app.tabdeel.utils.SharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin factory definitions for every screen's view model.
val viewModelModule = module {
    viewModel {
        IntroViewModel(get(), get(), get())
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
        ProductDetailsViewModel(get())
    }
    viewModel {
        MyProductsViewModel(get())
    }
    viewModel {
        AddProductViewModel(get(), get())
    }
}
