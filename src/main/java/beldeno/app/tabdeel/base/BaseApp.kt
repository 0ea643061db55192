package beldeno.app.tabdeel.base

import beldeno.app.tabdeel.di.getCoroutineScopeModule
import beldeno.app.tabdeel.di.getFirebaseModule
import beldeno.app.tabdeel.di.getHelperModule
import beldeno.app.tabdeel.di.getLocalStorageModule
import beldeno.app.tabdeel.di.getRepoModule
import beldeno.app.tabdeel.di.getSystemModule
import beldeno.app.tabdeel.di.getViewModelModule
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin must be started before any activity or fragment resolves dependencies, so it runs
        // in Application.onCreate.
        startKoin {
            androidContext(this@BaseApp)
            modules(
                getRepoModule(),
                getFirebaseModule(),
                getSystemModule(),
                getViewModelModule(),
                getHelperModule(),
                getLocalStorageModule(),
                getCoroutineScopeModule()
            )
            // Always use the light theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
