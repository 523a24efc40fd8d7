/*
 * Returns fixed AvailabilityDto values: flight FEW with hotel LOTS and no tooltip, or both LOTS
 * with a Russian tooltip string.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.AvailabilityDto
import level.travel.model.enums.Availability

object AvailabilityFactory {

    fun createFewLeftAvailability() = AvailabilityDto(
        flight = Availability.FEW,
        hotel = Availability.LOTS,
        tooltip = null
    )

    fun createLotsAvailabilityWithNote() = AvailabilityDto(
        flight = Availability.LOTS,
        hotel = Availability.LOTS,
        tooltip = "Авиабилетов много"
    )

}
