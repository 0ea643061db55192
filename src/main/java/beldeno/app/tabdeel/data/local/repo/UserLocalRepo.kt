/*
 * Keeps the signed-in user's profile in the local users table, keyed by the current authentication
 * uid. saveUser flattens a User into a UserEntity and the no-argument getUser rebuilds a User from
 * that row, so both depend on the same field mapping. Failures in either are logged rather than
 * thrown, and getUser then returns null.
 */
package beldeno.app.tabdeel.data.local.repo

import beldeno.app.tabdeel.data.local.storage.db.UserDao
import beldeno.app.tabdeel.data.local.storage.db.entity.UserEntity
import beldeno.app.tabdeel.model.user.User
import beldeno.app.tabdeel.model.user.UserLocation
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject

class UserLocalRepo @Inject constructor(
    private val userDao: UserDao,
    private val firebaseAuth: FirebaseAuth
) {

    suspend fun saveUser(user: User) {
        try {
            val userId = firebaseAuth.currentUser?.uid
            // With no signed-in user the uid is null and nothing is written.
            userId?.let {
                // Location fields are stored crosswise: locality goes into country and countryName
                // into city. getUser reads them back the same way, so a round trip keeps each
                // value where it started.
                UserEntity(
                    userId = it,
                    name = user.name ?: "",
                    email = user.email ?: "",
                    userImage = user.userImage ?: "",
                    country = user.userLocation?.locality,
                    city = user.userLocation?.countryName,
                    currency = user.userLocation?.currency,
                    superLikesLimit = user.superLikeLimit,
                    invitationCode = user.invitationCode
                ).apply {
                    userDao.insertUser(this)
                }
            }


        } catch (e: Exception) {
            Log.d("debugLog", "saveUser: ${e.message}")
        }

    }

    suspend fun clearUser() {
        userDao.clearUserData()
    }

    fun getUser(userId: String) = userDao.observeUser(userId)

    suspend fun getUser(): User? {
        try {
            val userId = firebaseAuth.currentUser?.uid


            // A null uid or a missing row ends in an exception in the lines below, which the catch
            // turns into a null result.
            val entity = userDao.getUser(userId)
            Log.d("debugLog", "getUser:Entity $entity")

            val userLocation = UserLocation(
                currency = entity.currency,
                countryName = entity.city,
                locality = entity.country,
            )

            return User(
                name = entity.name,
                email = entity.email,
                userImage = entity.userImage,
                superLikeLimit = entity.superLikesLimit,
                invitationCode = entity.invitationCode,
                userLocation = userLocation,
            )

        } catch (e: Exception) {
            Log.d("debugLog", "getUser:error is from here ${e.message}")
        }
        return null
    }


}
