/*
 * Pairs a field's editable text and error flag with its fixed label and error strings.
 */
package beldeno.app.tabdeel.utils

data class EditTextState(
    var text: String,
    var isError: Boolean,
    val labelText: String,
    val errorText: String
)
