// Stand-in for the Mapbox Maps SDK geometry types (see com/mapbox/mapboxsdk/Mapbox.kt).
package com.mapbox.mapboxsdk.geometry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(var latitude: Double = 0.0, var longitude: Double = 0.0) : Parcelable

class LatLngBounds(
    @JvmField val latitudeNorth: Double,
    @JvmField val longitudeEast: Double,
    @JvmField val latitudeSouth: Double,
    @JvmField val longitudeWest: Double
) {
    val center: LatLng get() = LatLng((latitudeNorth + latitudeSouth) / 2, (longitudeEast + longitudeWest) / 2)

    fun contains(point: LatLng): Boolean = point.latitude in latitudeSouth..latitudeNorth && point.longitude in longitudeWest..longitudeEast

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points += point }

        fun includes(list: List<LatLng>): Builder = apply { points += list }

        fun build(): LatLngBounds {
            // Fewer than two points throw IllegalStateException here, where Mapbox throws its own
            // InvalidLatLngBoundsException.
            if (points.size < 2) throw IllegalStateException("Cannot create a LatLngBounds from " + points.size + " items")
            return LatLngBounds(points.maxOf { it.latitude }, points.maxOf { it.longitude }, points.minOf { it.latitude }, points.minOf { it.longitude })
        }
    }

    companion object {
        @JvmStatic
        fun from(latNorth: Double, lonEast: Double, latSouth: Double, lonWest: Double) = LatLngBounds(latNorth, lonEast, latSouth, lonWest)
    }
}

class VisibleRegion(
    @JvmField val farLeft: LatLng,
    @JvmField val farRight: LatLng,
    @JvmField val nearLeft: LatLng,
    @JvmField val nearRight: LatLng,
    @JvmField val latLngBounds: LatLngBounds
)
