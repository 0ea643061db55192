/*
 * Maps fixed Firestore collection names to CollectionReference objects, so other classes get the
 * USER, CONVERSATION, BORROW and CHAT collections from one place.
 */
package beldeno.app.tabdeel.data.remote

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

class CollectionHelper(private val fireStore: FirebaseFirestore) {

    private fun getCollection(collection: String): CollectionReference {
        return fireStore.collection(collection)
    }

    fun getUserCollection(): CollectionReference {
        return getCollection("USER")
    }

    fun getConversationCollection(): CollectionReference {
        return getCollection("CONVERSATION")
    }

    fun getBorrowCollection(): CollectionReference {
        return getCollection("BORROW")
    }

    /**
     * Messages live in the collection named CHAT, not one named after messages.
     */
    fun getMessageCollection(): CollectionReference {
        return getCollection("CHAT")
    }

}
