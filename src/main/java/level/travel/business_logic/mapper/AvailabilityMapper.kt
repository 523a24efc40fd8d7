/*
 * Builds an AvailabilityDto from a result that may be null. Availability.NA is used when the whole
 * object is missing, or when only its hotel or flight status is missing.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.AvailabilityDto
import level.travel.model.enums.Availability
import level.travel.model.plain_object.AvailabilityTourPlainObject

object AvailabilityMapper {
    fun mapTo(obj: AvailabilityTourPlainObject?): AvailabilityDto = when {
        obj != null -> {
            val hotel = obj.hotel ?: Availability.NA
            val flight = obj.flight ?: Availability.NA
            val tooltip = obj.tooltip
            // The constructor takes flight before hotel, the reverse of the order in which they
            // are read above.
            AvailabilityDto(flight, hotel, tooltip)
        }
        else -> AvailabilityDto(Availability.NA, Availability.NA, null)
    }
}
