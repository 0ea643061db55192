/*
 * Tags an optional value with a loading, success or error state; only Error carries a Throwable.
 */
package beldeno.app.tabdeel.utils

sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null,
) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(throwable: Throwable, data: T? = null) : Resource<T>(data, throwable)
}
