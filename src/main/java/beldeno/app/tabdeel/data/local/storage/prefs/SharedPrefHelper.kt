/*
 * Stores a single boolean flag in SharedPreferences and reads it back.
 */
package beldeno.app.tabdeel.data.local.storage.prefs

import android.content.SharedPreferences

class SharedPrefHelper(private val prefs: SharedPreferences, private val editor: SharedPreferences.Editor) {
    private val FETCH_USER = "FETCH_USER"

    fun setFetchUser(bool: Boolean) {
        editor.putBoolean(FETCH_USER, bool)
        editor.commit()
    }

    fun shouldFetchUser(): Boolean {
        // An unset flag reads as true, so callers keep fetching until setFetchUser(false) has been
        // committed.
        return prefs.getBoolean(FETCH_USER, true)
    }
}
