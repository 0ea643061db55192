/*
 * Holds one intro screen's image resource id, title and message text.
 */
package beldeno.app.tabdeel.model.intro

data class Intro(

    val imageResId: Int,
    val title: String,
    val message: String
)
