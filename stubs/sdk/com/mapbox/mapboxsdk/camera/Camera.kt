// Stand-in for the Mapbox Maps SDK camera types (see com/mapbox/mapboxsdk/Mapbox.kt).
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Double, @JvmField val tilt: Double = 0.0, @JvmField val bearing: Double = 0.0)

fun interface CameraUpdate {
    fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it.cameraPosition.zoom) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Double) = CameraUpdate { CameraPosition(latLng, zoom) }

    /** Zoom that fits the bounds into the map size less the padding on each side (256 px tiles). */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val w = max(map.width - 2 * padding, 1f)
        val h = max(map.height - 2 * padding, 1f)
        val lngSpan = max(bounds.longitudeEast - bounds.longitudeWest, 1e-6)
        val latSpan = max(bounds.latitudeNorth - bounds.latitudeSouth, 1e-6)
        val scale = min(w / lngSpan, h / latSpan) * 360 / 256
        CameraPosition(bounds.center, ln(scale) / ln(2.0))
    }
}
