/*
 * Contract for saving a user's location, with the outcome returned as a ResponseMessage.
 */
package beldeno.app.tabdeel.domain

import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.UserLocation

interface AddressRepo {
    suspend fun setUserAddress(userLocation: UserLocation): ResponseMessage
}
