// Stand-in for the Google Maps SDK (a renderer inside Google Play services): its plain value types.
package com.google.android.gms.maps.model

/**
 * No clamping or wrapping here, unlike the real LatLng.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class CameraPosition(@JvmField val target: LatLng)
