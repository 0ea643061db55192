/*
 * Stores borrow requests in the Firestore BORROW collection. addBorrowRequest adds a BorrowItem
 * holding the request text and the current user's uid, lets Firestore generate the document id,
 * and passes the add task to TaskHelper for a ResponseMessage.
 */
package beldeno.app.tabdeel.data.remote

import beldeno.app.tabdeel.domain.BorrowItemRepo
import beldeno.app.tabdeel.model.borrow.BorrowItem
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class BorrowIItemsRepoImpl(
    private val fireStore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val taskHelper: TaskHelper
) : BorrowItemRepo {

    private fun getBorrowCollection() = fireStore.collection("BORROW")
    override suspend fun addBorrowRequest(request: String): ResponseMessage {
        return taskHelper.invokeTask {
            getBorrowCollection().add(
                BorrowItem(
                    request = request,
                    userId = firebaseAuth.currentUser?.uid
                )
            )
        }
    }

    override suspend fun getWhatPeopleWantsToBorrow(): NetworkResponse<List<BorrowItem>> {
        return NetworkResponse.Success(emptyList())
    }
}
