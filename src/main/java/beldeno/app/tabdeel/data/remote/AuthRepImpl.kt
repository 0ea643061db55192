/*
 * Implements the app's authentication repository on top of Firebase Auth, Firestore user documents
 * and the messaging token, returning results as ResponseMessage or NetworkResponse values.
 * Registration chains three steps: create the auth account, write the profile document, then send
 * a verification email, and undoes the sign-in when a step fails. Profile reads and updates reach
 * the user's document through documentHelper, keyed by the auth uid. The referral flow checks the
 * stored invitedCode, finds the inviting user, clears the code and then rewards the inviter. Most
 * methods act on firebaseAuth.currentUser, so they assume a user is signed in.
 */
package beldeno.app.tabdeel.data.remote

import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.User
import beldeno.app.tabdeel.model.user.UserLocation
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await
import java.util.UUID

class AuthRepImpl(
    private val firebaseAuth: FirebaseAuth,
    private val documentHelper: DocumentHelper,
    private val taskHelper: TaskHelper,
    private val imageUploader: ImageUploader,
    private val collectionHelper: CollectionHelper
) : AuthRepo {

    /**
     * Null means no user is signed in, which callers can tell apart from an unverified account
     * (false).
     */
    override suspend fun isEmailVerified(): Boolean? {
        return firebaseAuth.currentUser?.isEmailVerified
    }

    override suspend fun registerUser(
        name: String,
        email: String,
        password: String,
        referralCode: String,
    ): ResponseMessage {
        val authTask = taskHelper.invokeTask {
            firebaseAuth.createUserWithEmailAndPassword(email, password)
        }
        // An auth failure is returned unchanged; after a profile write failure this is replaced by
        // the database result.
        var failedTask = authTask
        if (authTask.response == Response.SUCCESS) {
            val dbTask = createUserInDb(name, email, referralCode)
            if (dbTask.response == Response.SUCCESS) {
                val verificationTask = taskHelper.invokeTask {
                    firebaseAuth.currentUser!!.sendEmailVerification()
                }
                // On full success the user stays signed in and the verification result is
                // returned; if only the email fails, the account and its document remain.
                return verificationTask
            }
            // Without its profile document the account is deleted, so the email can register again.
            taskHelper.invokeTask { firebaseAuth.currentUser!!.delete() }
            failedTask = dbTask
        }
        // Every failure path ends signed out, so a half-registered user is not left as the current
        // user.
        if (firebaseAuth.currentUser != null) {
            firebaseAuth.signOut()
        }
        return failedTask
    }

    override suspend fun setFirebaseToken(): ResponseMessage {
        // The token fetch sits outside invokeTask, so an error there reaches the caller as an
        // exception rather than a ResponseMessage.
        val token = FirebaseMessaging.getInstance().token.await()
        return taskHelper.invokeTask {
            // arrayUnion adds the token only when it is absent, so calling this after each login
            // does not store duplicates.
            documentHelper.getUserDocument(firebaseAuth.currentUser?.uid.toString())
                .update(
                    "fcmTokens", FieldValue.arrayUnion(token)
                )
        }
    }

    override suspend fun loginUser(
        email: String,
        password: String
    ): ResponseMessage {
        return taskHelper.invokeTask {
            firebaseAuth.signInWithEmailAndPassword(email, password)
        }
    }

    override suspend fun logout() {
        firebaseAuth.signOut()
    }

    override suspend fun resetPassword(email: String): ResponseMessage {
        return taskHelper.invokeTask {
            firebaseAuth.sendPasswordResetEmail(email)
        }
    }

    override fun getCurrentUser(): FirebaseUser? {
        return firebaseAuth.currentUser
    }

    override suspend fun getUserProfile(): NetworkResponse<User> {
        val currentUser = firebaseAuth.currentUser ?: return NetworkResponse.Error("user id null")
        return try {
            val dbTask = documentHelper.getUserDocument(currentUser.uid).get().await()
            // Firestore gives null from toObject for a missing document, so Success can carry a
            // null User.
            NetworkResponse.Success(dbTask.toObject(User::class.java))
        } catch (e: Exception) {
            NetworkResponse.Error(e.message)
        }
    }

    override suspend fun getUserProfile(id: String): NetworkResponse<User> {
        return try {
            val dbTask = documentHelper.getUserDocument(id).get().await()
            NetworkResponse.Success(dbTask.toObject(User::class.java))
        } catch (e: Exception) {
            NetworkResponse.Error(e.message)
        }
    }

    override suspend fun updateUserName(name: String) {
        // With no signed-in user nothing is written.
        getCurrentUser()?.uid?.let { documentId ->
            taskHelper.fireTask {
                documentHelper.getUserDocument(documentId).update("name", name)
            }
        }
    }

    override suspend fun uploadUserProfile(bitmap: Bitmap): String? {
        // The upload finishes before the document update, so the stored URL always points to an
        // uploaded image; a failed upload changes nothing.
        val imageUrl = imageUploader.uploadUserImage(bitmap) ?: return null
        taskHelper.fireTask {
            documentHelper.getUserDocument(firebaseAuth.currentUser!!.uid)
                .update("userImage", imageUrl)
        }
        return imageUrl
    }

    override suspend fun increaseSuperLike(invitedCode: String): ResponseMessage {
        return try {
            val currentUserId = getCurrentUser()?.uid
                ?: return ResponseMessage(Response.ERROR, "something went Wrong")
            val currentUser = documentHelper.getUserDocument(currentUserId).get().await()
            val pendingCode = currentUser.getString("invitedCode")
            // A referral counts only when the stored invitedCode exactly matches the argument; a
            // null or empty stored code is rejected.
            if (pendingCode.isNullOrEmpty() || pendingCode != invitedCode) {
                return ResponseMessage(Response.ERROR, "something went Wrong")
            }
            val user = collectionHelper.getUserCollection().whereEqualTo(
                "invitationCode",
                invitedCode
            ).limit(1).get().await()
            // If no user holds that invitationCode the result is empty, so documents[0] throws and
            // the catch returns the generic error.
            val invitedUserId = user.documents[0].id
            // A user cannot reward themselves with their own code.
            if (invitedUserId == currentUserId) {
                return ResponseMessage(Response.ERROR, "something went Wrong")
            }
            // the referral is consumed: clear it on the current user
            val clearTask = taskHelper.invokeTask {
                documentHelper.getUserDocument(currentUserId).update("invitedCode", null)
            }
            // The code is cleared before the reward, so a failed clear gives no reward and a
            // cleared code cannot be used again; if the increment then fails, its result is
            // returned.
            if (clearTask.response != Response.SUCCESS) {
                return clearTask
            }
            taskHelper.invokeTask {
                documentHelper
                    .getUserDocument(invitedUserId)
                    .update("superLikeLimit", FieldValue.increment(5))
            }
        } catch (e: Exception) {
            // Every failure gives the same generic message.
            ResponseMessage(Response.ERROR, "something went Wrong")
        }
    }

    private suspend fun createUserInDb(
        name: String,
        email: String,
        referralCode: String,
    ): ResponseMessage {
        val randomImage = generateUserImage(name)
        // The invitationCode is the first 6 hex characters of a random UUID with dashes removed,
        // e.g. "3f2a9c1e-..." gives "3f2a9c". It is not checked against existing codes.
        val userModel = User(
            name,
            email,
            randomImage,
            emptyList(),
            invitationCode = UUID.randomUUID().toString().replace("-", "").substring(0, 6),
            invitedCode = referralCode,
            superLikeLimit = LIMIT,
            userLocation = UserLocation()
        )
        return taskHelper.invokeTask {
            // This is the uid of the account just created in registerUser.
            firebaseAuth.currentUser?.uid.toString().let { documentId ->
                documentHelper
                    .getUserDocument(documentId).set(userModel)
            }
        }
    }

    companion object {
        /**
         * New users start with 3 super likes; each successful referral adds 5 to the inviter's
         * limit.
         */
        private const val LIMIT = 3
    }

    private fun generateUserImage(name: String): String {
        // The name is URL-encoded so spaces and symbols survive in the query, e.g. "Ana Li"
        // becomes "Ana%20Li".
        return "https://ui-avatars.com/api/?name=${Uri.encode(name)}"
    }
}
