/*
 * Shows or hides the bottom bar according to a flag fixed at construction, and passes the home
 * state, activity and navigation controller through to BottomBarAnimatedContent. The enter
 * animation runs three effects together, while the exit animation only slides.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.home.HomeUiState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

/**
 * Wraps the bottom bar in a visibility animation driven by bottomBarVisible; when the flag is
 * false the bar slides out and leaves composition.
 */
internal class MainScaffoldContent(
    private val bottomBarVisible: Boolean,
    private val density: Density,
    private val homeUiState: HomeUiState,
    private val activity: NewMainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // On entry, the bar slides up from one full bar height below its resting place, because
        // the lambda returns the pixel height unchanged and positive Y points down. At the same
        // time it expands vertically from the top edge and fades in from 30% opacity. On exit, it
        // slides down by the same full height.
        AnimatedVisibility(
            visible = bottomBarVisible,
            enter = slideInVertically(
                initialOffsetY = { fullHeight ->
                    with(density) { fullHeight }
                }
            ) + expandVertically(
                expandFrom = Alignment.Top
            ) + fadeIn(
                initialAlpha = 0.3f
            ),
            exit = slideOutVertically(
                targetOffsetY = { fullHeight ->
                    with(density) { fullHeight }
                }
            ),
        ) {
            // Stays composed while visible and while the exit animation is still running.
            BottomBarAnimatedContent(
                homeUiState = homeUiState,
                activity = activity,
                navController = navController
            )
        }
    }

}
