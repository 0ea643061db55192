/*
 * Offers location checks as Context extensions through default interface methods, so implementing
 * classes can call them directly. They report whether fine or coarse location permission is
 * granted and whether the GPS provider is on.
 */
package beldeno.app.tabdeel.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

interface PermissionUtil {
    /**
     * Checks if the fine or coarse location permission is already granted.
     */
    fun Context.locationPermissionsGranted(): Boolean {
        return (
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                )
    }

    /**
     * Checks only the GPS provider, so this returns false when GPS is off even if other location
     * providers are enabled.
     */
    fun Context.gpsEnabled(): Boolean {
     return  (this.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
