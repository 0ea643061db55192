package beldeno.app.tabdeel.ui.revamped.permission

import beldeno.app.tabdeel.ui.old.map.MapsFragment
import beldeno.app.tabdeel.utils.FragmentContainer
import beldeno.app.tabdeel.utils.UiUtils
import android.Manifest
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This activity handles the location permission and map interaction.
 * It uses a Compose-based navigation graph to switch between the permission screen and the map screen.
 *
 * Key functionalities:
 * - Requests location permission.
 * - Asks the user to turn on device location when it is off.
 * - Navigates to the Maps screen once permission and location are confirmed.
 * - Uses a ViewModel to manage UI state (which screen to show and what text to display).
 */
class LocationActivity : FragmentActivity() {
    private val dispatcher = this.onBackPressedDispatcher
    private val viewModel by viewModel<LocationViewModel>()

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. A denial only shows a message and leaves
     * the screen in its current state.
     */
    val permissionsCallback = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.locationPermissionGranted(this)
        } else {
            with(UiUtils) { permissionDenied("App requires Location Permission") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so the first composition already reads the state that init sets
        // up.
        viewModel.init(this)

        // Enabled from the start, this callback consumes every back press, so the user cannot
        // leave this activity with back while it is active.
        dispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored on this screen.
            }
        })
        setContent {
            CompositionLocalProvider(androidx.lifecycle.compose.LocalLifecycleOwner provides LocalLifecycleOwner.current) {

                // The state is read inside composition, so every new state value recomposes the
                // NavHost and the click lambdas below capture that latest value.
                val uiState = viewModel.uiState.collectAsState().value
                val navController = rememberNavController()

                Scaffold { paddingValues ->
                    NavHost(
                        navController = navController,
                        startDestination = uiState.startDestination,
                        modifier = Modifier.padding(paddingValues)
                    ) {
                        // This routes when we show the map
                        composable(route = MAP) {
                            // The MapsFragment is added to the activity's supportFragmentManager,
                            // not a child manager. A new instance is created each time this commit
                            // runs.
                            FragmentContainer(
                                modifier = Modifier.fillMaxSize(),
                                fragmentManager = supportFragmentManager,
                                commit = {
                                    add(it, MapsFragment())
                                })
                        }

                        // This route when we show the permission screen
                        composable(route = PERMISSION) {
                            // Get the data for the permission screen from the ViewModel state
                            val details = uiState.permissionDetails
                            // While details are null, the PERMISSION route composes nothing, so
                            // the screen stays blank until the ViewModel supplies them.
                            if (details != null) {
                                PermissionUi(
                                    image = details.imageRes,
                                    title = details.title,
                                    description = details.description,
                                    buttonText = details.buttonText,
                                    onClick = {

                                        // The button's action depends on the current screen state.
                                        if (uiState.screen == SCREEN.PERMISSIONS) {

                                            // Permission is not granted yet, so request it
                                            permissionsCallback.launch(Manifest.permission.ACCESS_FINE_LOCATION)

                                        } else if (uiState.screen == SCREEN.GPS) {

                                            // If GPS is on, navigate to maps
                                            if (with(viewModel) { this@LocationActivity.gpsEnabled() }) {
                                                // The ViewModel is told about the move to the map
                                                // before navigating, so its state and the back stack
                                                // agree.
                                                viewModel.navigationToMaps()
                                                navController.navigate(MAP)
                                            } else {
                                                // When location is off, the user stays on this
                                                // screen and can press the button again after
                                                // turning it on.
                                                with(UiUtils) {
                                                    this@LocationActivity.showGpsDisabledDialog("Please Turn on Device Location")
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
