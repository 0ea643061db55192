/*
 * Three result states an operation can report: success, error or loading.
 */
package beldeno.app.tabdeel.model.response

enum class Response {
    SUCCESS,
    ERROR,
    LOADING
}
