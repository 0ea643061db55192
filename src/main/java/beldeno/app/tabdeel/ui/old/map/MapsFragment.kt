/*
 * Shows a map on which the user picks a location before moving on to the main screen. Once the
 * MapView delivers the map, the fragment asks for location permission if needed, checks that GPS
 * is on, moves the camera to the last known fix and asks the view model for a city name. After
 * that, each time the camera stops, the centre is read again and the city name is asked for again.
 * The Proceed button calls the view model, and a collector on its message stream toggles the
 * progress bar, shows errors or opens NewMainActivity; the embedded MapView has its lifecycle
 * calls, onCreate through onDestroy, forwarded by hand.
 */
package beldeno.app.tabdeel.ui.old.map

import beldeno.app.tabdeel.databinding.FragmentMapsBinding
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.ui.revamped.permission.LocationViewModel
import beldeno.app.tabdeel.utils.PermissionUtil
import beldeno.app.tabdeel.utils.UiUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapsFragment : Fragment(), OnMapReadyCallback, PermissionUtil,
    GoogleMap.OnCameraIdleListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentMapsBinding? = null
    /**
     * Assigned only in onMapReady, so any read before the map is delivered throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap

    lateinit var location: LatLng
    lateinit var currentLocationLatLng: LatLng
    val binding get() = _binding!!
    private val viewModel: LocationViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A MapView must receive onCreate before getMapAsync, and the other lifecycle overrides
        // below keep forwarding events to it.
        binding.fragmentMapView.onCreate(savedInstanceState)

        binding.fragmentMapView.getMapAsync(this)

        binding.fragmentMapsProceedButton.setOnClickListener {
            // The outcome arrives asynchronously through messageResponse, handled in
            // uploadUserLocationSubscriber.
            viewModel.setUserLocation()
        }
        uploadUserLocationSubscriber()
    }

    private fun uploadUserLocationSubscriber() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection pauses below STARTED and is cancelled with
            // the view; binding is therefore non-null whenever a value is handled.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageResponse.collect {
                    when(it.response){
                        Response.ERROR->{
                            binding.fragmentMapsProgressBar.visibility=View.GONE
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                        }
                        Response.LOADING->{
                            binding.fragmentMapsProgressBar.visibility=View.VISIBLE
                        }
                        Response.SUCCESS->{
                            // NEW_TASK with CLEAR_TOP plus finish() leaves the map screen out of
                            // the back stack.
                            Intent(requireActivity(), NewMainActivity::class.java).also { intent ->
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                        }
                        else->{

                        }
                    }
                }
            }
        }
    }
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. Each granted location entry triggers a run, so granting both fine and
     * coarse runs getMapAsync and getUserCurrentLocation twice; denied entries do nothing.
     */
    private val permissionsCallback = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ){ permissions ->
        permissions.entries.forEach {
            if ((it.key == Manifest.permission.ACCESS_FINE_LOCATION ||
                        it.key == Manifest.permission.ACCESS_COARSE_LOCATION) && it.value
            ) {
                binding.fragmentMapView.getMapAsync(this)
                getUserCurrentLocation()
            }
        }
    }

    /**
     * Works through three gates in order: permission, then GPS, then the fetch itself. A null
     * last-known location fails the !! check, and that exception lands in the catch, which runs
     * this method again.
     */
    private fun getUserCurrentLocation() {
        if (requireContext().locationPermissionsGranted()) {
            if (requireContext().gpsEnabled()) {
                // Launched in the fragment's own scope rather than the view's scope.
                lifecycleScope.launch {
                    try {
                        val userLocation: Location =
                            viewModel.getLastKnowLocation(requireContext())!!
                        currentLocationLatLng =
                            LatLng(userLocation.latitude, userLocation.longitude)
                        viewModel.getCityName(
                            requireContext(),
                            userLocation.latitude,
                            userLocation.longitude
                        )
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocationLatLng))
                    } catch (e: Exception) {
                        // A cancelled scope means the screen is gone, so nothing is asked again.
                        if (e !is CancellationException) getUserCurrentLocation()
                    }

                }
            } else {
                // with(UiUtils) brings the showGpsDisabledDialog extension on Context into scope.
                with(UiUtils) { requireContext().showGpsDisabledDialog("Please Turn on Device Location") }
            }
        } else {
            permissionsCallback.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /**
     * The idle listener is attached before the first location request, so the camera animation to
     * the user's position ends in an onCameraIdle call.
     */
    override fun onMapReady(map: GoogleMap) {
        this@MapsFragment.googleMap = map
        this@MapsFragment.googleMap.setOnCameraIdleListener(this@MapsFragment)
        getUserCurrentLocation()

        // The my-location layer is turned on only when at least one location permission is held;
        // with neither, the method returns and the layer stays off.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        googleMap.isMyLocationEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Unlike the other lifecycle overrides, this one checks for a missing binding before
        // forwarding to the MapView.
        if (_binding != null)
            binding.fragmentMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.fragmentMapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed before the binding is dropped, because after that line the
        // binding getter would throw.
        binding.fragmentMapView.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        binding.fragmentMapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentMapView.onStop()
    }

    /**
     * Each time the camera stops moving, markers are cleared and the centre of the screen becomes
     * the selected location, the place that Proceed saves.
     */
    override fun onCameraIdle() {
        googleMap.clear()
        val target = googleMap.cameraPosition.target
        location = LatLng(target.latitude, target.longitude)
        // Uses the same city-name request as the initial location fix, so every pan ends with a
        // fresh lookup for the new centre.
        viewModel.getCityName(requireContext(), location.latitude, location.longitude)
    }

}
