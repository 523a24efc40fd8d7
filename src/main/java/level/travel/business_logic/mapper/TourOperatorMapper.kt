/*
 * Copies a tour operator's id, name and logo into a TourOperatorDto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourOperatorDto
import level.travel.model.plain_object.TourOperatorPlainObject

object TourOperatorMapper {
    fun mapTo(from: TourOperatorPlainObject): TourOperatorDto = TourOperatorDto(
        id = from.id,
        name = from.name,
        logo = from.logo
    )
}
