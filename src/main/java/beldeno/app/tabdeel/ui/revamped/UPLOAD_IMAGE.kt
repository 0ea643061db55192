/*
 * Two kinds of image upload target: user or product.
 */
package beldeno.app.tabdeel.ui.revamped

enum class UPLOAD_IMAGE { USER, PRODUCT }
