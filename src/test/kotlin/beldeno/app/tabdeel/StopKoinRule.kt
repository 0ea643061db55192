package beldeno.app.tabdeel

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Robolectric makes a new BaseApp (whose onCreate starts Koin) for every test, while Koin's GlobalContext
 * is static: stop it after each test. Use it as the outermost rule (order = 0), so that it runs after a
 * compose rule has closed its activity.
 */
class StopKoinRule : ExternalResource() {
    /**
     * The next test's BaseApp starts Koin again, which fails while this graph is still registered.
     */
    override fun after() { stopKoin() }
}
