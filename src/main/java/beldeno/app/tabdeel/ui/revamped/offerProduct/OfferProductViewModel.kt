/*
 * Runs the offer screen from one state flow. It loads the user's live products, tracks which one
 * is picked as yourProduct, and opens a conversation between that product and otherProduct.
 * setOtherProduct clears any earlier pick, so it has to run before a product is selected. connect
 * needs both products set, and otherwise only switches loading off.
 */
package beldeno.app.tabdeel.ui.revamped.offerProduct

import beldeno.app.tabdeel.chatModule.domain.ChatRepo
import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.ui.revamped.main.addProduct.GenericState
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OfferProductViewModel(
    private val productRepo: ProductRepo,
    val chatRepo: ChatRepo,
) :
    ViewModel() {
    /**
     * Starts with an empty list and no products, so connect only toggles loading until both
     * products are filled in.
     */
    private val _uiState =
        MutableStateFlow(OfferProductUiState(GenericState(), listOf()))
    val uiState = _uiState.asStateFlow()

    fun connect() = viewModelScope.launch {
        _uiState.update {
            it.copy(uiState = it.uiState.copy(isLoading = true))
        }
        // Both products are read from the latest state after loading is switched on; if either is
        // null, the request is skipped.
        val otherProduct = _uiState.value.otherProduct
        val yourProduct = _uiState.value.yourProduct
        if (otherProduct != null && yourProduct != null) {
            // The other product's ownerId identifies the second party of the conversation.
            val sharedEntity = ChatSharedEntity(false, null, otherProduct.ownerId)
            val result = chatRepo.createConversation(sharedEntity, yourProduct, otherProduct)

            // Success is reported after a fixed 2.5 second wait, and only when the conversation
            // was created.
            delay(2500)
            _uiState.update {
                it.copy(uiState = it.uiState.copy(isLoading = false, success = result.response == Response.SUCCESS))
            }
        } else {
            _uiState.update {
                it.copy(uiState = it.uiState.copy(isLoading = false))
            }
        }

    }

    fun loadActiveProducts() = viewModelScope.launch {
        _uiState.update {
            it.copy(uiState = it.uiState.copy(isLoading = true))
        }
        val response = productRepo.getOwnLiveProducts()
        if (response is NetworkResponse.Success) {
            response.data?.let { listProducts ->
                _uiState.update {
                    it.copy(
                        uiState = it.uiState.copy(isLoading = false),
                        list = listProducts,
                        title = "Select Product to offer"
                    )
                }
                // Preselection happens only with two or more products: a list of 3 selects index
                // 0, while a list of 1 leaves yourProduct null until the user taps it.
                if (listProducts.size > 1) {
                    onItemSelected(0)
                }
            }
        } else if (response is NetworkResponse.Error) {
            _uiState.update {
                it.copy(uiState = it.uiState.copy(isLoading = false))
            }
        }

    }

    /**
     * Keeps at most one product flagged as selected and mirrors it in yourProduct. For example, if
     * index 2 is selected and i is 0, only index 0 stays flagged. i must be a valid index, or the
     * indexed access throws.
     */
    fun onItemSelected(i: Int) {
        // Editing a new list copy, with products replaced through copy, gives the flow a new state
        // value to emit.
        val list = _uiState.value.list.toMutableList()
        list.find { it.selected }?.let {
            val currentIndex = list.indexOf(it)
            list[currentIndex] = list[currentIndex].copy(selected = false)
        }
        list[i] = list[i].copy(selected = true)
        _uiState.update {
            it.copy(list = list, yourProduct = list[i])
        }

    }

    // A new offer starts without the earlier pick and success.
    fun setOtherProduct(product: Product) {
        _uiState.update {
            it.copy(otherProduct = product, yourProduct = null, uiState = it.uiState.copy(success = false))
        }
    }
}
