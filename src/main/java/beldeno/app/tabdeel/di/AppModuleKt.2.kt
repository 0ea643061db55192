package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.data.ChatHelper
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.data.remote.CollectionHelper
import beldeno.app.tabdeel.data.remote.DocumentHelper
import beldeno.app.tabdeel.data.remote.ImageUploader
import beldeno.app.tabdeel.data.remote.TaskHelper
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val systemModule = module { }

val firebaseModule = module {
    // The root storage reference is the singleton, not FirebaseStorage itself; injecting
    // FirebaseStorage elsewhere finds no definition.
    single { FirebaseStorage.getInstance().reference }
    single { FirebaseFirestore.getInstance() }
    single { FirebaseAuth.getInstance() }
}

val repoModule = module { }

val viewModelModule = module { }

val helperModule = module { singleOf(::TaskHelper)
    singleOf(::ImageUploader)
    singleOf(::ChatHelper)
    singleOf(::DocumentHelper)
    singleOf(::CollectionHelper)
}

/**
 * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope. The
 * single is never cancelled here, so it lives as long as the Koin container and runs on the main
 * thread.
 */
val coroutineScopeModule = module { single { CoroutineScope(SupervisorJob() + Dispatchers.Main) } }

val localStorageModule = module {
    fun provideSharedPrefsEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor = sharedPreferences.edit()

    single { androidContext().getSharedPreferences("ForanExchangePrefs", Context.MODE_PRIVATE) }
    // A single editor is shared by every injected user, so pending edits from different callers
    // are batched together until someone commits or applies.
    singleOf(::provideSharedPrefsEditor)
    singleOf(::SharedPrefHelper)
}
