/*
 * Wraps a single hotel room name as an analytic object.
 */
package level.travel.model.analytic_objects.hotel_room

data class HotelRoomAnalyticObject(
    val name: String
)
