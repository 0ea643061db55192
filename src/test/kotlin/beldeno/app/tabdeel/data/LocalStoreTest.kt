/*
 * Checks the app's local storage through objects taken from the global Koin context. It saves a
 * user, reads it back both directly and as a flow, clears it, and toggles the fetch-user
 * preference flag. It also fills a product cache, stamps it, reads it back and clears it. The
 * Before method signs up a user first, so the uid used for the flow read comes from FirebaseAuth's
 * current user. The After method closes the DatabaseHelper from the same context once each test is
 * done.
 */
package beldeno.app.tabdeel.data

import beldeno.app.tabdeel.StopKoinRule
import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.db.DatabaseHelper
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.user.User
import beldeno.app.tabdeel.model.user.UserLocation
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The local store from BaseApp's Koin graph: Room's cached user and product cache, and the prefs flag. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    @get:Rule(order = 0) val koin = StopKoinRule()

    @Before fun signIn() {
        FirebaseAuth.getInstance().resetForTests()
        // The flow read below needs this sign-up to leave a current user: the test takes its uid
        // with currentUser!!, which fails with a NullPointerException if no one is signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "secret1")
    }

    /**
     * Closes the DatabaseHelper taken from the same Koin context the test methods used.
     */
    @After fun closeDb() = GlobalContext.get().get<DatabaseHelper>().close()

    @Test fun userIsSavedReadObservedAndCleared() = runBlocking {
        val repo = GlobalContext.get().get<UserLocalRepo>()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val location = UserLocation(currency = "NOK", locality = "Oslo", countryName = "Norway")
        // No uid is passed to the User built here, yet getUser(uid) below must find it under the
        // signed-in uid.
        repo.saveUser(User(name = "Ada", email = "ada@example.com", superLikeLimit = 3, invitationCode = "abc123", userLocation = location))

        val user = repo.getUser()!!
        // The four fields are compared as one list, so a single failure message shows every field
        // that differs.
        assertEquals(listOf("Ada", "ada@example.com", 3, "abc123"), listOf(user.name, user.email, user.superLikeLimit, user.invitationCode))
        assertEquals(location, user.userLocation)
        // getUser(uid) returns a flow; first() takes its current value, which must already reflect
        // the save above.
        assertEquals("Ada", repo.getUser(uid).first()?.name)

        // After clearUser, both the direct read and the flow's first value must be null.
        repo.clearUser()
        assertNull(repo.getUser())
        assertNull(repo.getUser(uid).first())

        val prefs = GlobalContext.get().get<SharedPrefHelper>()
        // Nothing in this test sets the flag before this check, so shouldFetchUser must be true
        // until setFetchUser(false) is called.
        assertTrue(prefs.shouldFetchUser())
        prefs.setFetchUser(false)
        // The flag is read through a second lookup from Koin, so the false written through the
        // first one must be visible there as well.
        assertFalse(GlobalContext.get().get<SharedPrefHelper>().shouldFetchUser())
    }

    @Test fun productCacheIsFilledAndCleared() = runBlocking {
        val cache = GlobalContext.get().get<ProductCacheFactoryImpl>()
        // p1 has one like (u1) and p2 has none, so the likes check covers both a filled and an
        // empty list; both products carry the timestamp 1_700_000_000 s.
        val others = listOf("p1" to listOf("u1"), "p2" to emptyList()).map { (id, likes) ->
            Product(id, "Title $id", "Desc", "url", "owner2", "img", "Oslo", "Bob", "Norway", 5.0, likes, true, false, "0-10",
                timestamp = Timestamp(1_700_000_000, 0))
        }
        cache.insertProductList("mine", others, false)
        // Records the time for key "mine" using p2, the last product in the list.
        cache.insertProductsWithTimeStamp("mine", others.last())
        val cached = cache.getProductsById("mine").first()
        assertEquals(listOf("p1", "p2"), cached.map { it.id })
        assertEquals(listOf(listOf("u1"), emptyList<String>()), cached.map { it.likes })
        assertEquals(listOf("url", "url"), cached.map { it.imageUrl })
        // This must be false right after the write, even though p2's own timestamp is
        // 1_700_000_000 s, so the 12-hour age is measured from the stored write and not from that
        // value.
        assertFalse(withContext(Dispatchers.IO) { cache.ifTimeStampGreaterThan12Hours("mine") })
        // paging goes on after the last product stored, not after the time of the load
        assertEquals(1_700_000_000, withContext(Dispatchers.IO) { cache.getLastSeenProductTimeStamp("mine") }.seconds)

        // Once clearData has run, no products remain for "mine" and the 12-hour check turns true,
        // so a key with no stored time counts as stale.
        withContext(Dispatchers.IO) { cache.clearData() }
        assertTrue(cache.getProductsById("mine").first().isEmpty())
        assertTrue(withContext(Dispatchers.IO) { cache.ifTimeStampGreaterThan12Hours("mine") })
    }
}
