/*
 * Loads products that are live, not blocked by the system and owned by anyone but the signed-in
 * user, newest first, through TaskHelper.productList, and turns any failure into an empty list.
 */
package beldeno.app.tabdeel.data.remote.home

import beldeno.app.tabdeel.data.remote.TaskHelper
import beldeno.app.tabdeel.domain.home.HomeRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

class HomeRepoImpl(
    private val fireStore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val taskHelper: TaskHelper
) : HomeRepo {
    /**
     * Because this is a getter, each access builds a new reference to the PRODUCT collection.
     */
    private val productCollection: CollectionReference
        get() = fireStore.collection("PRODUCT")


    override suspend fun getProducts(): List<Product> {
        return when (val response =
            taskHelper.productList<QuerySnapshot> {
                // When nobody is signed in, the uid is null, so the owner filter compares against
                // null.
                productCollection
                    .whereNotEqualTo("ownerId", firebaseAuth.currentUser?.uid)
                    .whereEqualTo("blockedBySystem", false)
                    .whereEqualTo("live", true)
                    .orderBy("timestamp", Query.Direction.DESCENDING)
                    .get()
            }) {
            is NetworkResponse.Success -> {
                response.data ?: emptyList()
            }
            else -> {
                // Errors are only logged, so callers get the same empty list as when no products
                // match.
                Log.d("1234", "getProducts: ${response.msg}")
                emptyList()
            }
        }
    }

}
