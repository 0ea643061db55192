/*
 * Sends and fetches borrow requests through BorrowItemRepo in coroutines on viewModelScope, so
 * they are cancelled along with the view model. Each addBorrow call emits a LOADING message and
 * then the repository's response on messageResponse. getWhatOtherWantsToBorrow replaces the value
 * of borrowItemsResponse.
 */
package beldeno.app.tabdeel.ui.old.borrow

import beldeno.app.tabdeel.domain.BorrowItemRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddBorrowViewModel(
    private val borrowItemRepo: BorrowItemRepo
) : ViewModel() {
    /**
     * Holds Loading until getWhatOtherWantsToBorrow assigns the repository result.
     */
    private val _borrowItemsResponse = MutableStateFlow<NetworkResponse<Any?>>(NetworkResponse.Loading())
    val borrowItemsResponse: StateFlow<NetworkResponse<Any?>> = _borrowItemsResponse

    /**
     * There is no replay buffer, so messages emitted while nothing collects are lost, and a
     * collector must subscribe before addBorrow runs.
     */
    private val _messageResponse : MutableSharedFlow<ResponseMessage> = MutableSharedFlow()
    val messageResponse : SharedFlow<ResponseMessage> = _messageResponse

    fun addBorrow(request: String) = viewModelScope.launch(Dispatchers.IO) {
        _messageResponse.emit(ResponseMessage(Response.LOADING))
        val response = borrowItemRepo.addBorrowRequest(request = request)
        _messageResponse.emit(response)

    }

    fun getWhatOtherWantsToBorrow() = viewModelScope.launch(Dispatchers.Main) {
        _borrowItemsResponse.value = borrowItemRepo.getWhatPeopleWantsToBorrow()
    }
}
