package beldeno.app.tabdeel.main

import android.graphics.Bitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.user.UserLocation
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Accounts and products written through the app's own repositories into the stand-ins. */
object MainTestData {
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun reset() {
        FirebaseAuth.getInstance().resetForTests()
        FirebaseFirestore.getInstance().resetForTests()
    }

    /** Registers [name] (signed in afterwards) with a saved location; returns the uid. */
    fun register(name: String): String = runBlocking {
        get<AuthRepo>().registerUser(name, "${name.lowercase()}@example.com", "secret1", "")
        get<AddressRepo>().setUserAddress(UserLocation(currency = "NOK", locality = "Oslo", countryName = "Norway"))
        FirebaseAuth.getInstance().currentUser!!.uid
    }

    fun signIn(name: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("${name.lowercase()}@example.com", "secret1")
    }

    fun addProduct(title: String, seconds: Long, live: Boolean = true, blocked: Boolean = false) = runBlocking {
        val product = Product(title = title, description = "$title for swap", price = 20.0, city = "Oslo", country = "Norway",
            live = live, blockedBySystem = blocked, timestamp = Timestamp(seconds, 0))
        get<ProductRepo>().addNewProduct(product, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
    }

    fun launch(): ActivityScenario<NewMainActivity> = ActivityScenario.launch(NewMainActivity::class.java)

    val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
}
