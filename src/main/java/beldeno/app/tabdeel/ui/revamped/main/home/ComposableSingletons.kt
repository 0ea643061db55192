package beldeno.app.tabdeel.ui.revamped.main.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared empty composable lambda, so every use passes the same instance.
 */
internal object ComposableSingletons {
  // Empty content for a Card.
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {}
}
