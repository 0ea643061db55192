/*
 * Slides the outgoing destination off toward the left over 700 ms and can be used as a navigation
 * exit transition.
 */
package beldeno.app.tabdeel.ui.revamped

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object ProductDetailsExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * Always returns a non-null transition; the nullable return type only matches the implemented
     * function type.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? = scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(
            durationMillis = 700
        )
    )
}
