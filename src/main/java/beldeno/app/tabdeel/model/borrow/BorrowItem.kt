/*
 * Request text and user id; null defaults give a no-argument constructor.
 */
package beldeno.app.tabdeel.model.borrow

data class BorrowItem(
    val request: String? = null,
    val userId: String? = null
)
