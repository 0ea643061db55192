/*
 * An immutable screen state; updates replace it through copy.
 */
package beldeno.app.tabdeel.ui.old.intro

data class IntroViewModelUiState(
    val screen: IntroScreen
)
