/*
 * Declares account operations built around Firebase Authentication's FirebaseUser, covering
 * sign-in, registration with a referral code, password reset, sign-out and profile reads and
 * updates. Every member except getCurrentUser suspends, so callers need a coroutine;
 * getCurrentUser answers synchronously.
 */
package beldeno.app.tabdeel.domain

import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.User
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import android.graphics.Bitmap

import com.google.firebase.auth.FirebaseUser

interface AuthRepo {

    suspend fun uploadUserProfile(bitmap: Bitmap): String?

    suspend fun getUserProfile(id: String): NetworkResponse<User>

    suspend fun getUserProfile(): NetworkResponse<User>

    suspend fun loginUser(email: String, password: String): ResponseMessage

    suspend fun resetPassword(email: String): ResponseMessage

    suspend fun registerUser(
        name: String,
        email: String,
        password: String,
        referralCode: String,
    ): ResponseMessage

    suspend fun logout()

    fun getCurrentUser(): FirebaseUser?

    suspend fun increaseSuperLike(invitedCode: String): ResponseMessage

    suspend fun setFirebaseToken(): ResponseMessage

    /**
     * The nullable Boolean gives three outcomes: verified, not verified, or null.
     */
    suspend fun isEmailVerified(): Boolean?

    suspend fun updateUserName(name: String) {

    }
}
