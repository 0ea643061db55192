/*
 * Asks the activity's profile view model to log out when invoked.
 */
package beldeno.app.tabdeel.ui.revamped

internal class LogoutAction(private val activity: NewMainActivity): () -> Unit {
    override fun invoke() {
        activity.profileViewModel.logout()
    }
}
