package markers

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.plain_object.HotelMapDataPlainObject
import level.travel.presentation.user_story.tour_feed.modules.map.map.HotelMarker

/**
 * One hotel point of the map: its id, position and marker kind, as the GeoJSON feature the map
 * draws ("hotel_id" and the marker property).
 */
class HotelMarkerEntry private constructor(
    val hotelId: Int,
    lat: Double,
    lng: Double,
    private val marker: HotelMarker
) {
    internal constructor(hotelMapDto: HotelMapDataPlainObject, marker: HotelMarker) :
        this(hotelMapDto.hotelId, hotelMapDto.lat, hotelMapDto.long, marker)

    internal constructor(hotelMapDto: GroupedHotelDto, marker: HotelMarker) :
        this(hotelMapDto.hotel.id, hotelMapDto.hotel.lat ?: 0.0, hotelMapDto.hotel.long ?: 0.0, marker)

    val feature: Feature = Feature.fromGeometry(
        Point.fromLngLat(lng, lat),
        JsonObject().apply {
            addProperty("hotel_id", hotelId)
            addProperty(HotelMarker.propertyKey, marker.propertyValue)
        }
    )

    fun hotelId() = hotelId

    internal fun marker() = marker
}
