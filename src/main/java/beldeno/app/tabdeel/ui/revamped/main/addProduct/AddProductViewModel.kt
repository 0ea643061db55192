/*
 * Keeps the add-product form in one StateFlow and turns it into a Product for the repository. The
 * field callbacks write into the state with copy, and the price callback also derives a band label
 * from a fixed table. onAddProductClicked checks the title, then the price, then the image, reads
 * the stored user for currency, seller and location, and saves through ProductRepo. On success it
 * shows the result, then resets the form.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.domain.ProductRepo
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.utils.EditTextState
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddProductViewModel(private val productRepo: ProductRepo,
    private val userLocalRepo: UserLocalRepo
                          ) : ViewModel() {
    /**
     * The starting form has empty texts, no errors, and a label and error text for each field; the
     * same values are rebuilt after a successful save.
     */
    private val _addProductState = MutableStateFlow(
        AddProductUiState(
            titleState = EditTextState("", false, "Product Title", "Please enter a title"),
            priceState = EditTextState("", false, "Product Price", "Please enter a valid price"),
            descriptionState =  EditTextState("", false, "Product Description", ""))
    )
    val addProductsState = _addProductState.asStateFlow()
    /**
     * Inclusive lower and upper bounds of each price band, which findRange scans in order.
     */
    private val ranges = arrayOf(
        arrayOf(1.0,50.0),
        arrayOf(51.0,100.0),
        arrayOf(101.0,500.0),
        arrayOf(501.0,1000.0),
        arrayOf(1001.0,2000.0),
        arrayOf(2001.0,5000.0),
        arrayOf(5001.0,10000.0),
        arrayOf(10001.0,50000.0),
        arrayOf(50001.0,100000.0),
        arrayOf(100001.0,500000.0),
        arrayOf(500001.0,1000000.0),
        arrayOf(1000001.0,1000000000.0)
    )


    /**
     * Each failed check sets one error and returns before loading is shown, so only the first
     * failing field is flagged per click.
     */
    fun onAddProductClicked() = viewModelScope.launch {
        if (addProductsState.value.titleState.text.isEmpty()) {
            _addProductState.update {
                it.copy(titleState = it.titleState.copy(isError = true))
            }
            return@launch
        }
        if (addProductsState.value.priceState.text.isEmpty() || addProductsState.value.priceState.isError) {
            _addProductState.update {
                it.copy(priceState = it.priceState.copy(isError = true))
            }
            return@launch
        }
        if (addProductsState.value.imageModel == null) {
            _addProductState.update {
                it.copy(uiState = it.uiState.copy(errorMessage = "Please Add Image"))
            }
            return@launch
        }
        // Clearing errorMessage removes an earlier missing-image or save-failure message while the
        // request runs.
        _addProductState.update {
            it.copy(uiState = it.uiState.copy(isLoading = true, errorMessage = ""))
        }
        val localUser = userLocalRepo.getUser()
        val currency = localUser?.userLocation?.currency
        val price = addProductsState.value.priceState.text.removeSuffix(
            currency.toString()
        )
        val image = _addProductState.value.imageModel
        val title = addProductsState.value.titleState.text
        val description = addProductsState.value.descriptionState.text
        val priceValue = price.toDouble()
        val userImage = localUser?.userImage
        val userName = localUser?.name
        val locality = localUser?.userLocation?.locality
        val countryName = localUser?.userLocation?.countryName
        // Recomputed from the submitted text rather than read from the priceRange field.
        val priceRange = findRange(price.toDouble(),ranges)
        val product =
            Product(
                title = title,
                description = description,
                userImage = userImage,
                city = locality,
                userName = userName,
                country = countryName,
                price = priceValue,
                live = true,
                blockedBySystem = false,
                priceRange = priceRange
            )
        val result = productRepo.addNewProduct(product = product, bitmap = image!!)
        if (result.response == Response.SUCCESS) {
            _addProductState.update {
                it.copy(uiState = it.uiState.copy(isLoading = false, success = true))
            }
            // Keeps success = true visible for one second; then the whole state, including the
            // image and priceRange, is replaced with an empty form.
            delay(1000)
            _addProductState.value = AddProductUiState(
            titleState =  EditTextState("", false, "Product Title", "Please enter a title"),
            priceState =  EditTextState("", false, "Product Price", "Please enter a valid price"),
                descriptionState =  EditTextState("", false, "Product Description", ""))
        } else if (result.response == Response.ERROR)

            _addProductState.update {
                it.copy(uiState = it.uiState.copy(isLoading = false, errorMessage = result.message.toString()))
            }

    }

    /**
     * Returns "free" for exactly zero, otherwise the first band containing the value, built from
     * the Double bounds: 75.0 gives "51.0-100.0". Negative values, non-zero values below 1 and
     * values above 1e9 match no band and throw.
     */
    private fun findRange(value: Double, ranges: Array<Array<Double>>): String {
        if (value == 0.0) return "free"
        for (range in ranges) {
            if (value in range[0]..range[1]) {
                return "${range[0]}-${range[1]}"
            }
        }
        throw Exception("Out of range")
    }

    /**
     * The error flag is cleared only when the previous text was non-empty. It is set again if the
     * new text fails, and the new text is stored last in every case.
     */
    fun onPriceChanged(price: String) = viewModelScope.launch(Dispatchers.Main) {
        if (addProductsState.value.priceState.text.isNotEmpty()) {
            _addProductState.update {
                it.copy(priceState = it.priceState.copy(isError = false))
            }
        }
        try {
            // Parse failures are caught together with out-of-range values: "abc" sets isError,
            // while "250" sets priceRange to "101.0-500.0".
            val priceRange = findRange(price.toDouble(),ranges)
            _addProductState.update {
                it.copy(priceRange = priceRange)
            }
        }catch (e:Exception){
            _addProductState.update {
                it.copy(priceState = it.priceState.copy(isError = true))
            }
        }
        _addProductState.update {
            it.copy(priceState = it.priceState.copy(text = price))
        }
    }

    fun onDescriptionChanged(description: String) {
        _addProductState.update {
            it.copy(descriptionState = it.descriptionState.copy(text = description))
        }
    }

    /**
     * A null bitmap clears the image, so the next submit stops at the image check.
     */
    fun onImageChanged(bitmap: Bitmap?) {
        _addProductState.update {
            it.copy(imageModel = bitmap)
        }
    }

    fun onTitleChange(title: String) {
        if (addProductsState.value.titleState.text.isNotEmpty()) {
            _addProductState.update {
                it.copy(titleState = it.titleState.copy(isError = false))
            }
        }
        _addProductState.update {
            it.copy(titleState = it.titleState.copy(text = title))
        }
    }
}
