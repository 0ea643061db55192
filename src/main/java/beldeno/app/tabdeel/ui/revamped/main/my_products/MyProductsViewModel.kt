/*
 * Holds the my-products screen state in one StateFlow and changes it in response to UI events and
 * ProductRepo results. Click handlers only switch the screen mode and clear the toast. The repo
 * calls run in viewModelScope and refresh the list through getOwnProducts. Deleting takes two
 * steps: onDeleteButtonClicked stores deleteProductId and shows DELETE_ALERT, then
 * deleteProduct(true) sends that id. A toast shown after a failed delete is cleared again two
 * seconds later by resetToast.
 */
package beldeno.app.tabdeel.ui.revamped.main.my_products

import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyProductsViewModel(private val productRepo: ProductRepo): ViewModel()
{
    /**
     * Starts in LOADING with an empty mutable list. setProductState casts productList to
     * MutableList, and getOwnProducts stores its result with toMutableList, so the list stays
     * castable.
     */
    private val _myProductsUIState = MutableStateFlow(MyProductsUiState(screenState = MyProductScreenState.LOADING, productList = mutableListOf()))
    val myProductsUiState: StateFlow<MyProductsUiState> = _myProductsUIState.asStateFlow()

    /**
     * Written by onDeleteButtonClicked and read by deleteProduct, which clears it after an ERROR
     * or SUCCESS reply.
     */
    var deleteProductId: String? = null

    var productToEdit: Product? = null

    fun onItemClicked()
    {
        _myProductsUIState.update { state ->
            state.copy(screenState = MyProductScreenState.PRODUCT_DETAILS, toastMessage = null)
        }

    }

    fun onEditClicked(product: Product)
    {
    }

    fun onDeleteButtonClicked(id: String)
    {
        Log.d("1234", "onDeleteButtonClicked: $id")
        deleteProductId = id
        _myProductsUIState.update { state ->
            state.copy(screenState = MyProductScreenState.DELETE_ALERT, toastMessage = null)
        }
    }

    fun onAddProductClicked()
    {
        //first of all nullify the product to edit
        productToEdit = null
        _myProductsUIState.update { state ->
            state.copy(screenState = MyProductScreenState.ADD_PRODUCT, toastMessage = null)
        }
    }

    fun navigateToEditFalse()
    {
        //reset editProduct
        productToEdit = null

        _myProductsUIState.update { state ->
            state.copy(screenState = MyProductScreenState.LIST, toastMessage = null)
        }
    }

    /**
     * Switches to LIST first, then sends the product's current live value to the repo. A null id
     * or live makes the !! throw, and the catch below swallows that without reloading.
     */
    fun setProductState(product: Product) = viewModelScope.launch {
        _myProductsUIState.update { state ->
            state.copy(screenState = MyProductScreenState.LIST, toastMessage = null)
        }

        try
        {
            val callResponse = productRepo.setProductState(product.id!!, product.live!!)
            when(callResponse.response)
            {
                Response.SUCCESS ->
                {
                    // flip the live flag in the current list before reloading
                    val list = _myProductsUIState.value.productList as MutableList<Product>
                    // indexOf relies on Product equality. For example, a product at index 2 with
                    // live=true is replaced by a copy with live=false. If the product is not
                    // found, index -1 throws and the method ends in the catch.
                    list[list.indexOf(product)] = list[list.indexOf(product)].copy(live = product.live!!.not())
                    getOwnProducts()
                }
                Response.ERROR ->
                {
                    getOwnProducts()
                }
                // Any other response is turned into an exception so it ends in the same silent
                // catch as other failures.
                else -> throw NullPointerException()
            }
        }
        catch (e: Exception)
        {

        }
    }

    /**
     * On Error it shows LIST with the message as the toast, and Loading changes nothing. On
     * Success it empties the list first and then, only if data is non-null, shows LIST with a
     * mutable copy. With null data the screen mode stays as it was.
     */
    fun getOwnProducts() = viewModelScope.launch(Dispatchers.Main) {

        when (val response = productRepo.getOwnProducts())
        {
            is NetworkResponse.Error ->
            {
                _myProductsUIState.update { state ->
                    state.copy(screenState = MyProductScreenState.LIST, toastMessage = response.msg.toString())
                }
            }
            is NetworkResponse.Success ->
            {
                //clear the list before showing the fetched products
                _myProductsUIState.update { state ->
                    state.copy(productList = mutableListOf(), toastMessage = null)
                }
                response.data?.apply {
                    Log.d("1234", "getOwnProducts: $this")
                    _myProductsUIState.update { state ->
                        state.copy(screenState = MyProductScreenState.LIST, productList = this.toMutableList())
                    }
                }
            }
            is NetworkResponse.Loading -> {}
        }
    }

    /**
     * Suspends the calling coroutine for 2000 ms before clearing the toast, so the caller's later
     * steps wait too.
     */
    suspend fun resetToast()
    {
        delay(2000)
        _myProductsUIState.update { state ->
            state.copy(toastMessage = null)
        }
    }

    /**
     * With false, it dismisses the alert back to LIST. With true, it shows LOADING before calling
     * the repo.
     */
    fun deleteProduct(delete: Boolean) = viewModelScope.launch {
        if (!delete)
        {
            _myProductsUIState.update { state ->
                state.copy(screenState = MyProductScreenState.LIST, toastMessage = null)
            }
        }
        else
        {
            _myProductsUIState.update { state ->
                state.copy(screenState = MyProductScreenState.LOADING)
            }
            // With no stored id, the screen stays in LOADING.
            if(deleteProductId == null) return@launch
            val callResponse: ResponseMessage = productRepo.deleteProduct(deleteProductId!!)
            when(callResponse.response)
            {
                Response.ERROR ->
                {

                    _myProductsUIState.update { state ->
                        state.copy(screenState = MyProductScreenState.LIST, toastMessage = callResponse.message)
                    }

                    deleteProductId = null

                    resetToast()
                }
                Response.SUCCESS ->
                {

                    _myProductsUIState.update { state ->
                        state.copy(screenState = MyProductScreenState.LOADING)
                    }

                    // getOwnProducts launches its own coroutine, so the reload runs on its own
                    // while resetToast waits two seconds before the id is cleared.
                    getOwnProducts()
                    resetToast()
                    deleteProductId = null
                }
                // Any other response leaves the screen in LOADING and keeps deleteProductId set.
                else -> return@launch
            }

        }
    }
}
