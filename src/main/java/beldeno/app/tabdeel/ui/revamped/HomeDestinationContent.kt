/*
 * Renders the home screen as a navigation destination from state captured at construction: the
 * loading flag and item list come from the home state, and the profile image comes from the
 * profile state.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.home.HomeComposable
import beldeno.app.tabdeel.ui.revamped.main.home.HomeUiState
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileUiState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class HomeDestinationContent(
    private val homeUiState: HomeUiState,
    private val profileUiState: ProfileUiState,
    private val activity: NewMainActivity,
    private val navController: NavHostController
    ) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HomeComposable(
            isLoading = homeUiState.isLoading,
            profileImageUrl = profileUiState.profileImage,
            list = homeUiState.list,
            onItemClick = {
                activity.homeViewModel.onItemSelected(it)
                navController.navigate(MainDestinations.ProductDetails.route)
            }
        )
    }
}
