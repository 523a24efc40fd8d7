/*
 * Converts hotel facts into their DTO, carrying over only the no-single-men fact.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.FactNoSingleMenDto
import level.travel.model.dto.HotelFactsDto
import level.travel.model.plain_object.HotelFactsPlainObject

object HotelFactsMapper {
    fun map(from: HotelFactsPlainObject): HotelFactsDto {
        return HotelFactsDto(
            noSingleMen = from.noSingleMen?.let {
                // A missing fact stays null. A present fact with a null enabled flag becomes
                // disabled.
                FactNoSingleMenDto(
                    isEnabled = it.enabled ?: false,
                    redirectUrl = it.redirectUrl
                )
            }
        )
    }
}
