package beldeno.app.tabdeel.ui.revamped

/**
 * Delegates logout entirely to the profile view model.
 */
internal class LogoutAction(private val activity: NewMainActivity): Function0<kotlin.Unit>{
    override fun invoke() {
        activity.profileViewModel.logout()
    }
}
