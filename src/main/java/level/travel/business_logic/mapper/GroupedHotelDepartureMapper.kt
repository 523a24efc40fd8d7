/*
 * Copies country id, city id and text from a grouped-hotel departure plain object into its DTO.
 * GroupedHotelMapper calls it only when a departure is present.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.GroupedHotelDepartureDto
import level.travel.model.plain_object.GroupHotelDeparturePlainObject

class GroupedHotelDepartureMapper private constructor() {

    fun map(from: GroupHotelDeparturePlainObject): GroupedHotelDepartureDto {
        return GroupedHotelDepartureDto(
            from.countryId,
            from.cityId,
            from.text
        )
    }

    companion object {
        val instance = GroupedHotelDepartureMapper()
    }
}
