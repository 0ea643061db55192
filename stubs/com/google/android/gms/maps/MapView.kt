// Stand-in for the Google Maps SDK (a renderer inside Google Play services): a plain view that
// hands out one GoogleMap, which keeps a camera and tells its idle listener when it stops.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap()

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    /** A destroyed map calls back no more. */
    fun onDestroy() = map.setOnCameraIdleListener(null)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class GoogleMap internal constructor() {
    private var idleListener: OnCameraIdleListener? = null

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0))
        private set

    /**
     * Setting this to true needs no location permission here, unlike the real map, which throws
     * SecurityException without it.
     */
    var isMyLocationEnabled: Boolean = false

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    /** The camera is at the target at once; the idle listener is told on the main looper. */
    fun animateCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target)
        Handler(Looper.getMainLooper()).post { idleListener?.onCameraIdle() }
    }

    fun clear() {}
}

class CameraUpdate internal constructor(internal val target: LatLng)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(latLng)
}
