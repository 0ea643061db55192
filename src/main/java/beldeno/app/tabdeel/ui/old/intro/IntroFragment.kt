/*
 * Hosts the intro flow as Compose content inside a fragment and picks what to draw from the screen
 * value in a view model shared with the activity. When the view is created, the fragment blocks
 * back presses, asks the view model to start, and then collects its state so that each new screen
 * value recomposes the content. The splash state shows the app title, the fetch state shows a
 * spinner with a heading, and the main state replaces the navigation graph. Because the view model
 * outlives the fragment, a recreated view resumes from the screen value already stored.
 */
package beldeno.app.tabdeel.ui.old.intro

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.AuthHeading
import beldeno.app.tabdeel.ui.revamped.auth.AuthTitle
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IntroFragment : Fragment() {
    /**
     * Koin's activityViewModel gives every fragment of this activity the same instance, so the
     * screen state survives this fragment's view being destroyed and rebuilt.
     */
    private val viewModel: IntroViewModel by activityViewModel()

    @Composable
    fun FetchingUserDataComposable() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            ProgressBar(
                size = 54.dp,
                color = Color.Black,
                strokeWidth = 4.dp
            )
            AuthHeading(
                text = "Setting up User"
            )
        }
    }

    @Composable
    fun SplashView() {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AuthTitle(
                text = "Tabdeel"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, not the fragment's, so it
            // is disposed each time the view is destroyed, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        }

        // Registered with this view's lifecycle and enabled from the start, so back presses are
        // swallowed while this screen is shown, and only then.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // on back pressed do nothing
            }
        })
        // This runs on every view creation, but onStart only acts when the stored screen is SPLASH
        // or FETCH, so a rebuilt view does not repeat the splash delay after it has moved on.
        viewModel.onStart()

        view.setContent {
            // collectAsState subscribes to the StateFlow, so each value the view model emits
            // recomposes the when block below.
            val uiState by viewModel.uiState.collectAsState()
            when (uiState.screen) {
                IntroScreen.NAVIGATE_TO_LOGIN -> {
                }

                IntroScreen.SPLASH -> SplashView()
                IntroScreen.FETCH -> FetchingUserDataComposable()
                IntroScreen.NAVIGATE_TO_MAPS -> {
                }
                // Setting a freshly inflated base_nav graph replaces the current graph, so
                // navigation continues from that graph's start destination with no arguments.
                IntroScreen.NAVIGATE_TO_MAIN -> {
                    val navController = findNavController()
                    val navGraph = navController.navInflater.inflate(R.navigation.base_nav)
                    navController.setGraph(navGraph, null)
                }

            }
        }


        return view


    }

}
