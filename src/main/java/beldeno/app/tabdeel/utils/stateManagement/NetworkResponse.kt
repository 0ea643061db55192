/*
 * Result wrapper for network calls: Success, Error carrying a message, or Loading, each optionally
 * holding data.
 */
package beldeno.app.tabdeel.utils.stateManagement

sealed class NetworkResponse<out T>(val data: T? = null, val msg: String? = null) {
    class Success<out T>(data: T?) : NetworkResponse<T>(data)
    class Error<out T>(message: String?, data: T? = null) : NetworkResponse<T>(data, message)
    class Loading<out T>(data: T? = null) : NetworkResponse<T>(data)
}
