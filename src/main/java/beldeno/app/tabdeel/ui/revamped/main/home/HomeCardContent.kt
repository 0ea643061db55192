package beldeno.app.tabdeel.ui.revamped.main.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared empty composable lambda, so every use passes the same instance.
 */
internal object HomeCardContent {
  // Empty content for a Card.
  val empty: @Composable ColumnScope.() -> Unit = {}
}
