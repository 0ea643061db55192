/*
 * Pairs a Response state with an optional, mutable text message that defaults to null.
 */
package beldeno.app.tabdeel.model.response

data class ResponseMessage(val response: Response, var message: String? = null)
