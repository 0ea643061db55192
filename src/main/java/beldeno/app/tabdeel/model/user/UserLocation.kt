package beldeno.app.tabdeel.model.user

import com.google.firebase.firestore.GeoPoint

/**
 * All fields are nullable with null defaults; coordinates uses type GeoPoint and may be absent.
 */
data class UserLocation(
    var currency: String? = null,
    var locality: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var coordinates: GeoPoint? = null
)
