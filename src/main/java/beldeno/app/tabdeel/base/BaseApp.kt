/*
 * Starts dependency injection when the app process is created: onCreate hands Koin the Application
 * context and seven modules, then pins night mode to light.
 */
package beldeno.app.tabdeel.base

import beldeno.app.tabdeel.di.coroutineScopeModule
import beldeno.app.tabdeel.di.firebaseModule
import beldeno.app.tabdeel.di.helperModule
import beldeno.app.tabdeel.di.localStorageModule
import beldeno.app.tabdeel.di.repoModule
import beldeno.app.tabdeel.di.systemModule
import beldeno.app.tabdeel.di.viewModelModule
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin must be started here, once, before any component asks it for a dependency; the same
        // lambda also sets the night mode.
        startKoin {
            androidContext(this@BaseApp)
            modules(
                repoModule,
                firebaseModule,
                systemModule,
                viewModelModule,
                helperModule,
                localStorageModule,
                coroutineScopeModule
            )
            // Always use the light theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
