package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.utils.SharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin factory definitions for every screen's view model.
val viewModelModule = module {
    // SharedViewModel has no dependencies; sharing one instance across screens depends on the
    // scope that requests it, since this definition is a factory.
    viewModel {
        SharedViewModel()
    }
}
