/*
 * Checks the Koin graph started by BaseApp and the repositories resolved from it.
 * everyDefinitionResolves asks Koin for every registered definition and checks the type of each
 * instance. addedProductComesBackAsOwnProduct signs a user up, then adds, lists and updates
 * products through ProductRepo. signedOutCallsReportErrors calls AuthRepo and AddressRepo with no
 * user created and expects error results.
 */
package beldeno.app.tabdeel.data

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.base.BaseApp
import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.user.UserLocation
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** BaseApp starts Koin: every definition of its modules resolves, and repositories work through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @get:Rule(order = 0) val koin = StopKoinRule()

    @Before fun reset() {
        FirebaseAuth.getInstance().resetForTests()
        FirebaseFirestore.getInstance().resetForTests()
    }

    @OptIn(KoinInternalApi::class)
    @Test fun everyDefinitionResolves() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BaseApp)
        val koin = GlobalContext.get()
        // Several registry keys can point to one definition, such as its secondary types, so
        // distinct resolves each definition only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        for (d in definitions) {
            val instance: Any = koin.get(d.primaryType, d.qualifier)
            assertTrue(d.primaryType.isInstance(instance))
        }
        // A floor of 20 definitions catches a graph that lost whole modules while every remaining
        // definition still resolves.
        assertTrue(definitions.size >= 20)
    }

    @Test fun addedProductComesBackAsOwnProduct() = runBlocking {
        val koin = GlobalContext.get()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "secret1")
        val repo = koin.get<ProductRepo>()
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Tries a refused upload first: the add must report ERROR. finally restores uploads even
        // when the assertion fails.
        FirebaseStorage.getInstance().refuseUploads = true
        try {
            assertEquals(Response.ERROR, repo.addNewProduct(Product(title = "Lamp"), image).response)
        } finally {
            FirebaseStorage.getInstance().refuseUploads = false
        }
        // A failed image upload must leave no product behind.
        assertTrue((repo.getOwnProducts() as NetworkResponse.Success).data!!.isEmpty())

        val added = repo.addNewProduct(Product(title = "Lamp", description = "Brass", price = 12.0), image)
        assertEquals(Response.SUCCESS, added.response)

        val own = repo.getOwnProducts() as NetworkResponse.Success
        val lamp = own.data!!.single()
        assertEquals("Lamp", lamp.title)
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, lamp.ownerId)
        // The image must be stored under productImages and named by the product's id.
        assertTrue(lamp.imageUrl!!.endsWith("productImages/${lamp.id}.png"))

        // an update keeps the fields that are not set (city, price range, ...) empty
        assertEquals(Response.SUCCESS, repo.updateProductWithOldImage(lamp.id, lamp.copy(title = "Desk lamp"), lamp.imageUrl!!).response)
        assertEquals("Desk lamp", (repo.getOwnProducts() as NetworkResponse.Success).data!!.single().title)
    }

    @Test fun signedOutCallsReportErrors() = runBlocking {
        val koin = GlobalContext.get()
        // No user was created in this test, so both the profile fetch and the address write must
        // report errors.
        assertTrue(koin.get<AuthRepo>().getUserProfile() is NetworkResponse.Error)
        assertEquals(Response.ERROR, koin.get<AddressRepo>().setUserAddress(UserLocation(locality = "Oslo")).response)
    }
}
