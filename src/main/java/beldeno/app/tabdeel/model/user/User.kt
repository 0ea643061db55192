/*
 * Holds a user profile as nullable, mutable fields, with the location nested as a UserLocation.
 */
package beldeno.app.tabdeel.model.user

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor on the JVM.
 */
data class User(
    var name: String? = null,
    var email: String? = null,
    var userImage: String? = null,
    var fcmTokens: List<String>? = null,
    var superLikeLimit: Int? = null,
    var invitationCode: String? = null,
    var invitedCode: String? = null,
    var userLocation: UserLocation? = null
)
