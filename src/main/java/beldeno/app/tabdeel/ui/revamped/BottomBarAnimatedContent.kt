/*
 * Draws the custom bottom navigation bar inside an animated visibility scope and turns item taps
 * into navigation. A tap first updates the selected index in the activity's shared HomeViewModel
 * and then navigates to that item's route, so the view model and the back stack stay in step.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.bottom_navigation.CustomNavigationBar
import beldeno.app.tabdeel.ui.revamped.main.home.HomeUiState

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

@Composable
internal fun AnimatedVisibilityScope.BottomBarAnimatedContent(
    homeUiState: HomeUiState,
    activity: NewMainActivity,
    navController: NavHostController
) {
    CustomNavigationBar(
        // Empty click handler without indication keeps taps from reaching the content below.
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { }),
        homeUiState.navigation,
        onItemClicked = { index ->
            activity.homeViewModel
                .onNavigationChanged(index)

            navController.navigate(homeUiState.navigation[index].route) {
                // The current route is popped inclusively, so the tapped tab replaces the screen
                // on top instead of stacking on it; for example, tapping a tab from Home leaves a
                // stack with that tab in Home's place. If there is no current destination, nothing
                // is popped.
                navController.currentDestination?.route?.let { route ->
                    popUpTo(route) {
                        inclusive = true
                    }
                }
            }

        })
}
