/*
 * Holds loading, success and error-message fields for one operation's status.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

data class GenericState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String = ""
)
