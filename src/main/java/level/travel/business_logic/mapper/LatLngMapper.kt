/*
 * Builds a Mapbox LatLng from a pair of latitude and longitude strings.
 */
package level.travel.business_logic.mapper

import com.mapbox.mapboxsdk.geometry.LatLng

class LatLngMapper private constructor() {

    /**
     * Both parts must parse as doubles; e.g. ("55.7", "abc") or a pair with a null part gives null
     * instead of a point.
     */
    fun map(from: Pair<String?, String?>): LatLng? {
        val latitude = from.first?.toDoubleOrNull()
        val longitude = from.second?.toDoubleOrNull()
        return if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
    }

    companion object {
        val instance = LatLngMapper()
    }
}
