/*
 * Holds the state for the location flow and saves the device's place. init picks the first screen,
 * locationPermissionGranted switches to the GPS prompt, and navigationToMaps marks the map as
 * current; LocationActivity reads uiState and calls these as its button is pressed.
 * getLastKnowLocation produces a fix, and getCityName turns a point into a UserLocation kept in a
 * field. setUserLocation saves that field, so getCityName has to run first or an empty
 * UserLocation is sent.
 */
package beldeno.app.tabdeel.ui.revamped.permission

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AddressRepo
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.model.user.UserLocation
import beldeno.app.tabdeel.utils.PermissionUtil
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.GeoPoint
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Defines route names.
val PERMISSION = "PERMISSION"

/**
 * These strings must equal the routes registered in LocationActivity's NavHost, since they are
 * used both as startDestination and in navController.navigate(MAP).
 */
val MAP = "MAP"

/**
 * Drives the permission and GPS screens, and keeps the place found for the device's location until
 * setUserLocation saves it.
 */
class LocationViewModel(
    private val addressRepo: AddressRepo,
    private val sharedPrefHelper: SharedPrefHelper
) : ViewModel(), PermissionUtil {

    /**
     * The default state has null permissionDetails, so the permission route draws nothing until
     * init or locationPermissionGranted fills it in.
     */
    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState: StateFlow<LocationUiState> = _uiState

    /**
     * A buffered channel lets setUserLocation send without waiting for a collector. With
     * receiveAsFlow, each message reaches only one collector, and messages sent before collection
     * starts are kept.
     */
    private val _messageResponse = Channel<ResponseMessage>(Channel.BUFFERED)
    val messageResponse: Flow<ResponseMessage> = _messageResponse.receiveAsFlow()

    private var userLocation = UserLocation()

    /**
     * With permission and GPS already on, the map is the first screen; otherwise the screen asks
     * for whichever is missing.
     */
    fun init(context: Context) {
        // For example, with permission granted but GPS off, this check fails and the second branch
        // shows the GPS prompt instead of the map.
        if (context.locationPermissionsGranted() && context.gpsEnabled()) {
            // permissionDetails stays null here, because the map is shown without passing through
            // the permission route.
            _uiState.update { it.copy(startDestination = MAP, screen = SCREEN.MAP) }
        } else if (context.locationPermissionsGranted()) {
            locationPermissionGranted(context)
        } else {
            _uiState.update {
                it.copy(
                    permissionDetails = PermissionDetails(
                        "Let's Explore Together!",
                        " Help us show you nearby features and services by allowing Tabdeel to access your location. We promise to use it responsibly!",
                        "Allow Location Access",
                        R.drawable.location_svgrepo_com__1_
                    ),
                    screen = SCREEN.PERMISSIONS
                )
            }
        }
    }

    fun locationPermissionGranted(context: Context) {
        _uiState.update {
            it.copy(
                permissionDetails = PermissionDetails(
                    "Enable GPS for a Better Experience",
                    "Find Your Perfect Bite. Enable GPS",
                    "Proceed",
                    R.drawable.gps_svgrepo_com
                ),
                screen = SCREEN.GPS
            )
        }
    }

    /**
     * Only the screen changes, and the caller does the actual navigation; startDestination and
     * permissionDetails keep their values.
     */
    fun navigationToMaps() {
        _uiState.update { it.copy(screen = SCREEN.MAP) }
    }

    @SuppressLint("MissingPermission")
    suspend fun getLastKnowLocation(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without a last fix, the next one the provider reports is waited for.
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: suspendCancellableCoroutine { continuation ->
                val cancellationSignal = CancellationSignal()
                // Cancelling the coroutine also cancels the pending location request.
                continuation.invokeOnCancellation { cancellationSignal.cancel() }
                // The callback runs on the main executor and may deliver null when no fix is
                // obtained, so the function can still return null.
                LocationManagerCompat.getCurrentLocation(
                    locationManager, LocationManager.GPS_PROVIDER, cancellationSignal,
                    ContextCompat.getMainExecutor(context)
                ) { continuation.resume(it) }
            }
    }

    /**
     * Looks up the place at the given point; its city, country and currency are kept with the
     * point for setUserLocation.
     */
    fun getCityName(context: Context, latitude: Double, longitude: Double) {
        // With no address found, firstOrNull gives null; the place fields then become null, but
        // the coordinates are still stored.
        val address = Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        // The currency comes from the country code, so "FR" builds Locale("", "FR") and yields
        // "EUR".
        userLocation = UserLocation(
            currency = address?.countryCode?.let { Currency.getInstance(Locale("", it)).currencyCode },
            locality = address?.locality,
            countryCode = address?.countryCode,
            countryName = address?.countryName,
            coordinates = GeoPoint(latitude, longitude)
        )
    }

    /**
     * Sends LOADING, then the repository's result; after a save the profile is fetched again so it
     * shows the new place.
     */
    fun setUserLocation() = viewModelScope.launch {
        // LOADING is sent before the suspending repository call, so collectors can show progress
        // first.
        _messageResponse.send(ResponseMessage(Response.LOADING))
        val response = addressRepo.setUserAddress(userLocation)
        // On any other result, the flag is left unchanged, but the response is still sent below.
        if (response.response == Response.SUCCESS) sharedPrefHelper.setFetchUser(true)
        _messageResponse.send(response)
    }
}
