/*
 * Maps a hotel's adjacent tours to HotelAdjacentTourDto items, one for each input and in the same
 * order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.plain_object.AdjacentToursPlainObject

object HotelAdjacentToursMapper {

    fun toAdjacentTours(list: List<AdjacentToursPlainObject>?): List<HotelAdjacentTourDto> {
        // A null list gives an empty list. Duration becomes nights, and availability pairs the
        // flight and hotel flags with null as its third value.
        return (list ?: emptyList()).map { plain ->
            HotelAdjacentTourDto(
                tourId = plain.tourId,
                nights = plain.duration,
                price = plain.price,
                startDate = plain.startDate,
                availability = AvailabilityDto(plain.availabilityFlight, plain.availabilityHotel, null),
                operatorId = plain.operatorId
            )
        }
    }
}
