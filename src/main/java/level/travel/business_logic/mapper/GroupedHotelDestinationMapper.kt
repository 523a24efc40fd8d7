/*
 * Copies country id, country name and city id from a grouped-hotel destination plain object into
 * its DTO. GroupedHotelMapper calls it only when a destination exists.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.GroupedHotelDestinationDto
import level.travel.model.plain_object.GroupHotelDestinationPlainObject

class GroupedHotelDestinationMapper private constructor() {

    fun map(from: GroupHotelDestinationPlainObject): GroupedHotelDestinationDto {
        return GroupedHotelDestinationDto(
            from.countryId,
            from.countryName,
            from.cityId
        )
    }

    companion object {
        val instance = GroupedHotelDestinationMapper()
    }
}
