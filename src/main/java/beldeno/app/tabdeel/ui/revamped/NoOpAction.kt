package beldeno.app.tabdeel.ui.revamped

/**
 * Shared empty callback for slots needing no action.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
