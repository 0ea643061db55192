/*
 * A single shared callback that does nothing, for places that need a () -> Unit.
 */
package beldeno.app.tabdeel.ui.revamped

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
