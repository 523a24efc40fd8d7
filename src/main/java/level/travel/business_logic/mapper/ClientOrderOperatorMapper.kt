/*
 * Copies a tour operator's id and name from a client order package operator into a TourOperatorDto
 * and sets nothing else.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourOperatorDto
import level.travel.model.plain_object.client.order.ClientOrderPackageOperator

object ClientOrderOperatorMapper {

    fun toTourOperatorDto(from: ClientOrderPackageOperator): TourOperatorDto {
        return TourOperatorDto(
            id = from.id,
            name = from.name
        )
    }
}
