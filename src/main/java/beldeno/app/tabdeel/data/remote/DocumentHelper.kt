/*
 * Builds Firestore document references on top of CollectionHelper: user documents keyed by uid,
 * and message documents keyed by chat id.
 */
package beldeno.app.tabdeel.data.remote

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference

class DocumentHelper(
    private val collectionHelper: CollectionHelper,
    private val firebaseAuth: FirebaseAuth
) {
    /**
     * Returns null when no user is signed in. Otherwise the current uid selects the matching
     * document in the USER collection.
     */
    fun getCurrentUserDocument(): DocumentReference? {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            val uid = currentUser.uid
            if (uid != null) {
                return getUserDocument(uid)
            }
        }
        return null
    }

    fun getUserDocument(userId: String): DocumentReference {
        return collectionHelper.getUserCollection()
            .document(userId)
    }

    fun getMessageDocument(chatId: String): DocumentReference {
        return collectionHelper.getMessageCollection()
            .document(chatId)
    }
}
