/*
 * Drives a product-matching screen. getProducts first loads the user's own products and makes the
 * first one the selected item. It then fetches other products matched against that item into a
 * separate state flow. Results reach the UI through two NetworkResponse state flows that both
 * start as Loading, a user state flow, and a shared flow of like messages. Once mySelectedItem is
 * set, later getProducts calls skip the own-products fetch and go straight to matching, and seen
 * products are recorded in the product cache keyed by a product id.
 */
package beldeno.app.tabdeel.ui.old.products

import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.User
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductViewModel(
    val productRepo: ProductRepo,
    private val userLocalRepo: UserLocalRepo,
    val productCacheFactoryImpl: ProductCacheFactoryImpl,
) : ViewModel() {
    /**
     * Latest non-empty match list for the selected item; stays null until getOtherProducts
     * succeeds.
     */
    var listOfOtherProducts: MutableList<Product>? = null
    /**
     * The own product that other products are matched against; when it has an id, it also decides
     * the key markProductSeen writes under.
     */
    var mySelectedItem: Product? = null
    private var ownProductList: MutableList<Product>? = null
    var userCurrentItem: Product? = null

    private val _ownProductsResponse: MutableStateFlow<NetworkResponse<MutableList<Product>>> =
        MutableStateFlow(NetworkResponse.Loading())
    val ownProductsResponse: StateFlow<NetworkResponse<MutableList<Product>>> =
        _ownProductsResponse

    private val _otherProductsResponse: MutableStateFlow<NetworkResponse<MutableList<Product>>> =
        MutableStateFlow(NetworkResponse.Loading())
    val otherProductsResponse: StateFlow<NetworkResponse<MutableList<Product>>> =
        _otherProductsResponse

    /**
     * Starts with an empty User rather than null; setUser and superLikeUsed only ever replace it
     * with a non-null user.
     */
    private val _userResponse: MutableStateFlow<User?> = MutableStateFlow(User())
    val userResponse: StateFlow<User?> = _userResponse.asStateFlow()

    /**
     * Created with no replay, so messages emitted while nothing is collecting are not delivered to
     * later collectors.
     */
    private val _messageResponse = MutableSharedFlow<ResponseMessage>()
    val messageResponse: SharedFlow<ResponseMessage> = _messageResponse


    /**
     * Sets the other-products flow to Loading, then to Success with the fetched list, or to Error
     * when the repository returns none. On success the first product of the list is cached under
     * the queried product's id; that step is skipped if the id is null.
     */
    private fun getOtherProducts(product: Product): Job = viewModelScope.launch {
        _otherProductsResponse.value = NetworkResponse.Loading()
        val list: MutableList<Product> = productRepo.getOtherProductsByProduct(product).toMutableList()
        if (list.isNotEmpty()) {
            product.id?.let {
                setLastProductTimeStamp(
                    it,
                    list
                )
            }
            listOfOtherProducts = null
            listOfOtherProducts = list
            _otherProductsResponse.value = NetworkResponse.Success(listOfOtherProducts)
        } else {
            _otherProductsResponse.value = NetworkResponse.Error("That's it for today")
        }
    }

    private suspend fun getProductsByCity() {
    }

    private fun setLastProductTimeStamp(id: String, list: MutableList<Product>) =
        viewModelScope.launch {
            if (list.isNotEmpty())
                productCacheFactoryImpl.insertProductsWithTimeStamp(id, list.first())
        }

    /**
     * Writes under the selected item's id whenever it has one, so the id argument is used only
     * when no selected item with an id exists.
     */
    fun markProductSeen(id: String, product: Product) = viewModelScope.launch {
        if (mySelectedItem?.id != null) {
            mySelectedItem?.id?.let {
                productCacheFactoryImpl.insertProductsWithTimeStamp(it, product)
            }
        } else {
            productCacheFactoryImpl.insertProductsWithTimeStamp(id, product)
        }
    }

    /**
     * Runs on IO. With a selected item it goes straight to matching. Otherwise a Success with a
     * non-empty list makes its first product the selected item before matching, while an empty
     * list or an Error leaves matching unstarted.
     */
    fun getProducts() = viewModelScope.launch(Dispatchers.IO) {
        try {
            if (mySelectedItem != null) {
                getOtherProducts(mySelectedItem!!)
            } else {
                val response = async {
                    productRepo.getOwnProducts()
                }.await()
                when (response) {
                    is NetworkResponse.Success -> {
                        _ownProductsResponse.value = productRepo.getOwnProducts()
                        ownProductList = null
                        ownProductList = response.data
                        if (!ownProductList.isNullOrEmpty()) {
                            mySelectedItem = ownProductList?.get(0)
                            getOtherProducts(mySelectedItem!!)
                        } else {
                            getProductsByCity()
                        }
                    }
                    is NetworkResponse.Error -> {
                        _ownProductsResponse.value = NetworkResponse.Error("No own products")
                        getProductsByCity()
                    }
                    else -> {}
                }
            }
        } catch (exception: Exception) {
            // Any exception raised in this coroutine while loading own products replaces the
            // own-products state with a generic Error.
            _ownProductsResponse.value = NetworkResponse.Error("Error")
        }
    }

    /**
     * Emits LOADING before the request so collectors can show progress, then emits the message the
     * repository returns.
     */
    fun likeProduct(productId: String, likedBy: String) = viewModelScope.launch(Dispatchers.IO) {
        _messageResponse.emit(ResponseMessage(Response.LOADING))
        val message = productRepo.likeProduct(productId, likedBy)
        _messageResponse.emit(message)
    }

    fun setLastProductTime(id: String, product: Product) = viewModelScope.launch {
        productCacheFactoryImpl.insertProductsWithTimeStamp(id, product)
    }

    fun setUser() = viewModelScope.launch {
        val user = user()
        user?.let {
            _userResponse.value = it
        }
    }

    fun superLikeUsed() = viewModelScope.launch {
        try {
            var user = user()
            // Decrements only the local copy's limit, for example 3 becomes 2; a null limit stays
            // null and a null user stays null.
            user = user?.copy(superLikeLimit = user.superLikeLimit?.minus(1))
            // The updated user is published only after this call returns; if it throws, the user
            // state stays unchanged and the error is just logged.
            productRepo.decreaseSuperLikeCountByOne()
            user?.let {
                _userResponse.value = it
            }
        } catch (e: Exception) {
            Log.d("debugLog", "superLikeUsed: " + e.message)
        }
    }

    /**
     * Reads the stored user from the local repository on every call, with no caching in this
     * class.
     */
    suspend fun user(): User? {
        return userLocalRepo.getUser()
    }

}
