/*
 * Lists the main screen's phases, including a request to navigate to adding a product.
 */
package beldeno.app.tabdeel.ui.old.mainScreen

enum class MainScreenState {
    LOADING,
    SUCCESS,
    ERROR,
    NAVIGATOE_TO_ADD_PRODUCT,
}
