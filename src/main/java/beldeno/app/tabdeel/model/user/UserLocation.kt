package beldeno.app.tabdeel.model.user

import wa.w_2

/**
 * All fields are nullable with null defaults; coordinates uses type w_2 and may be absent.
 */
data class UserLocation(
    var currency: String? = null,
    var locality: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var coordinates: w_2? = null
)
