/*
 * Declares the Koin dependency graph in five modules whose singletons are built on first request
 * and then shared. Repositories and helpers receive their collaborators through get() or
 * constructor injection, so resolution succeeds only when the modules supplying those types are
 * loaded too.
 */
package beldeno.app.tabdeel.di

import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.data.remote.home.HomeRepoImpl
import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.domain.BorrowItemRepo
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.domain.home.HomeRepo
import beldeno.app.tabdeel.chatModule.data.ChatHelper
import beldeno.app.tabdeel.data.remote.CollectionHelper
import beldeno.app.tabdeel.data.remote.DocumentHelper
import beldeno.app.tabdeel.data.remote.ImageUploader
import beldeno.app.tabdeel.data.remote.TaskHelper
import android.content.ContentResolver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val repoModule = module {

    // data
    single<ProductRepo>(definition = productRepoDefinition)
    single<AuthRepo>(definition = authRepoDefinition)
    single<AddressRepo>(definition = addressRepoDefinition)
    single<BorrowItemRepo>(definition = borrowItemRepoDefinition)
    single<ChatRepo>(definition = chatRepoDefinition)
    single<HomeRepo> {
        // Each get() resolves by its parameter's type, so all three types need a definition in a
        // loaded module.
        HomeRepoImpl(get(),get(),get())
    }

}

val systemModule = module {
    single<ContentResolver> {
        // androidContext() fails unless Koin was started with an Android context.
        androidContext().contentResolver
    }
}

val firebaseModule = module {
    // Registers the root StorageReference, not FirebaseStorage itself.
    single { FirebaseStorage.getInstance().reference }
    single { FirebaseFirestore.getInstance() }
    single { FirebaseAuth.getInstance() }
}

/**
 * singleOf resolves every constructor parameter from the graph.
 */
val helperModule = module { singleOf(::TaskHelper)
    singleOf(::ImageUploader)
    singleOf(::ChatHelper)
    singleOf(::DocumentHelper)
    singleOf(::CollectionHelper)
}

/**
 * SupervisorJob stops one failed child from cancelling its siblings or the scope; launched work
 * defaults to the main thread.
 */
val coroutineScopeModule = module { single { CoroutineScope(SupervisorJob() + Dispatchers.Main) } }
