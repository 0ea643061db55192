/*
 * Slides the outgoing destination off toward the right over 700 ms, the reverse direction of the
 * forward exit transition.
 */
package beldeno.app.tabdeel.ui.revamped

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object ProductDetailsPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * Always returns a non-null transition; the nullable return type only matches the implemented
     * function type.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? = scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(
            durationMillis = 700
        )
    )
}
