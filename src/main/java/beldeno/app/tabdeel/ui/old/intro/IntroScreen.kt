/*
 * The states the intro screen moves through, from splash to navigation targets.
 */
package beldeno.app.tabdeel.ui.old.intro

enum class IntroScreen {
    SPLASH, FETCH, NAVIGATE_TO_MAPS, NAVIGATE_TO_MAIN, NAVIGATE_TO_LOGIN
}
