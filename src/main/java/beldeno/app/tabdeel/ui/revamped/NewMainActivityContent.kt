/*
 * Composes the main activity's screen: a Scaffold whose bottom bar and navigation graph read state
 * collected from the activity's home, profile and image view models. An image source dialog is
 * drawn after the Scaffold. The current back-stack route decides whether the bottom bar shows, and
 * the same choice animates the bottom padding of the navigation host. Profile state also drives
 * the logout redirect through a launched effect.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.home.HomeUiState
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileUiState
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * Declared as an extension so the body can read the activity's view models and hand the activity
 * itself to each screen.
 */
@Composable
fun NewMainActivity.NewMainActivityContent() {
    val navController = rememberNavController()
    // Observed as state, so a navigation change recomposes this function and recomputes
    // showBottomBar.
    val backStackEntry by navController.currentBackStackEntryAsState()

    // Reading .value inside composition still subscribes, so each new home state recomposes and
    // reaches both Discover and ProductDetails.
    val homeState: HomeUiState = homeViewModel.homeUiState.collectAsState().value
    val profileState by profileViewModel.profileUiState.collectAsState()
    val imageUiState = imageViewModel.imageUiState.collectAsState().value
    val density = LocalDensity.current

    val profileUiState: ProfileUiState = profileViewModel.profileUiState.collectAsState().value

    // Before any entry is on the back stack the route is null, so the bar shows unless the list
    // itself holds null.
    val showBottomBar = !withoutBottomBarScreens.contains(backStackEntry?.destination?.route)

    // The key is the comparison result, so the effect runs on first composition and again whenever
    // it flips either way. redirectOnLogout therefore also receives non-logout states.
    LaunchedEffect(profileUiState.viewState == ProfileViewState.LOGOUT) {
        redirectOnLogout(profileUiState, activity = this@NewMainActivityContent)
    }
    // Targets 60 dp while the bar shows and 0 dp otherwise; the animated value pads the NavHost's
    // bottom so content keeps clear of the bar as it slides.
    val bottomBarHeight by animateDpAsState(if (showBottomBar) 60.dp else 0.dp, label = "")
    // The bottom bar slot always invokes MainScaffoldContent, passing showBottomBar along with the
    // density, home state and nav controller.
    Scaffold(topBar = {}, bottomBar = {
        MainScaffoldContent(showBottomBar, density, homeState, this@NewMainActivityContent, navController)()
    }, content = { it ->
        Modifier.padding(it)
        val modifier = Modifier
            .padding(bottom = bottomBarHeight)
        NavHost(
            navController = navController,
            startDestination = MainDestinations.Discover.route,
            modifier = modifier
        ) {
            // Discover is the start destination, so it is the first entry shown.
            composable(
                route = MainDestinations.Discover.route,
            ) {
                // Builds the destination object and calls it with the animated content scope and
                // the back-stack entry that navigation passes to this lambda.
                HomeDestinationContent(
                    homeUiState = homeState,
                    profileUiState = profileUiState,
                    activity = this@NewMainActivityContent,
                    navController = navController
                )(this, it)
            }

            // Only this route overrides exitTransition and popExitTransition; the other routes
            // keep the NavHost defaults.
            composable(
                route = MainDestinations.ProductDetails.route,
                exitTransition = ProductDetailsExitTransition,
                popExitTransition = ProductDetailsPopExitTransition,
            ) {
                ProductDetailsDestinationContent(
                    homeUiState = homeState,
                    activity = this@NewMainActivityContent,
                    navController = navController,
                )(this, it)

            }

            composable(
                route = MainDestinations.Profile.route,
            ) {
                ProfileScreen(
                    profileState, this@NewMainActivityContent
                )

            }

            composable(
                route = MainDestinations.MyProducts.route,
            ) {
                // Receives the nav controller so the screen can navigate onward.
                MyProductsScreen(
                    activity = this@NewMainActivityContent,
                    navController = navController
                )
            }

            composable(
                route = MainDestinations.Chats.route,
            ) {
                ChatsScreen(
                    activity = this@NewMainActivityContent,
                    navController = navController
                )
            }

            composable(
                route = MainDestinations.Conversation.route,
            ) {
                // Gets only the activity, with no nav controller.
                ConversationsScreen(
                    activity = this@NewMainActivityContent
                )
            }

            composable(
                route = MainDestinations.AddProduct.route,
            ) {
                AddProductScreen(
                    activity = this@NewMainActivityContent,
                    navController = navController
                )
            }

            composable(
                route = MainDestinations.OfferProduct.route,
            ) {
                // Invoked the same way as the Discover content, with scope and back-stack entry.
                OfferProductDestinationContent(
                    activity = this@NewMainActivityContent,
                    navController = navController
                )(this, it)
            }

        }
    })


    // Called after the Scaffold and outside the NavHost, so the dialog depends only on
    // showImageDialog and not on the current route. Dismissal goes back through
    // imageViewModel.dismiss().
    selectImage(imageUiState.showImageDialog, dismissDialog = { imageViewModel.dismiss() })
}
