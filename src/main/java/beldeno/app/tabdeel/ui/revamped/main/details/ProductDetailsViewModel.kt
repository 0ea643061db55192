package beldeno.app.tabdeel.ui.revamped.main.details

import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse

import android.content.Context
import android.location.Address
import android.location.Geocoder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.io.IOException

import com.google.android.gms.maps.model.LatLng

class ProductDetailsViewModel(
    private val authRepo: AuthRepo,
) : ViewModel() {
    /**
     * The state starts with user null until getUser succeeds.
     */
    private val _uiState = MutableStateFlow(ProductDetailsUiState())
    val uiState: StateFlow<ProductDetailsUiState> = _uiState.asStateFlow()

    /**
     * Gets the latitude and longitude from a given address string.
     *
     * @param context The context used to create the geocoder.
     * @param strAddress The address as a String.
     * @return A [LatLng] object containing the latitude and longitude,
     * or null if the address could not be geocoded.
     */
    fun getLocationFromAddress(
        context: Context,
        strAddress: String?,
    ): LatLng? {
        // A new Geocoder is built on each call, and lookups run on the caller's thread, so callers
        // should stay off the main thread.
        val coder = Geocoder(context)
        val address: List<Address>?
        val latLng: LatLng?
        try {
            // Get a list of addresses from the address string
            address = coder.getFromLocationName(strAddress ?: return null, 1, 0.0, 0.0, 0.0, 0.0)
            // An empty or null result means no match; both return null instead of indexing into
            // the list.
            if (address == null || address.isEmpty()) {
                return null // No match found
            }

            // Get the first result
            val location = address[0]

            latLng = LatLng(location.latitude, location.longitude)
        } catch (ex: IOException) {
            // Handle I/O errors
            ex.printStackTrace()
            // I/O failures, such as no network or no geocoding service, come back as null, the
            // same as no match.
            return null
        }
        return latLng
    }

    fun getUser(id: String) =
        viewModelScope.launch {
            // Only a successful response changes state; on any other result the current user stays
            // as it is.
            authRepo.getUserProfile(id).also {
                if (it is NetworkResponse.Success) {
                    _uiState.update { state ->
                        state.copy(user = it.data)
                    }
                }
            }
        }
}
