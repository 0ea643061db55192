/*
 * Contract for borrow requests, which are posted as plain text and read back as a list of
 * BorrowItem wrapped in NetworkResponse.
 */
package beldeno.app.tabdeel.domain

import beldeno.app.tabdeel.model.borrow.BorrowItem
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

interface BorrowItemRepo {
    suspend fun getWhatPeopleWantsToBorrow(): NetworkResponse<List<BorrowItem>>
    suspend fun addBorrowRequest(request: String): ResponseMessage
}
