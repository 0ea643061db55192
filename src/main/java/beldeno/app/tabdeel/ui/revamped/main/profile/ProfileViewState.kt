/*
 * Screen modes that the profile view model's state can signal to the UI.
 */
package beldeno.app.tabdeel.ui.revamped.main.profile

enum class ProfileViewState {
    LOADING,
    PROFILE_LOADED,
    SELECT_IMAGE,
    NAVIGATE_TO_MAPS,
    LOGOUT,
    LOGOUT_CONFIRMATION_DIALOG,
    ON_EDIT_NAME_CLICKED
}
