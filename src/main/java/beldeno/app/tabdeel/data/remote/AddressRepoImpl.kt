/*
 * Writes the signed-in user's location into that user's document in the Firestore USER collection.
 * setUserAddress gathers the location fields into a nested map, wraps it under the userLocation
 * key, and hands the update task to TaskHelper, whose ResponseMessage it returns.
 */
package beldeno.app.tabdeel.data.remote

import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.UserLocation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class AddressRepoImpl(
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFireStore: FirebaseFirestore,
    private val taskHelper: TaskHelper
) : AddressRepo {
    override suspend fun setUserAddress(userLocation: UserLocation): ResponseMessage {
        // Only the location fields that are set are written
        val userLocationRef = hashMapOf<String, Any>().apply {
            userLocation.locality?.let { this["locality"] = it }
            userLocation.countryName?.let { this["countryName"] = it }
            userLocation.currency?.let { this["currency"] = it }
            userLocation.coordinates?.let { this["coordinates"] = it }
        }

        // Because update() sets userLocation to this whole map, any field left out here is dropped
        // from the stored map. If only locality is set, the stored value becomes just {locality}.
        val userLocationMap = hashMapOf<String, Any>("userLocation" to userLocationRef)

        return taskHelper.invokeTask {
            firebaseFireStore.collection("USER")
                .document(firebaseAuth.currentUser?.uid!!)
                .update(userLocationMap)
        }
    }
}
