/*
 * Copies the title and description of a latest-order entry into its DTO. LiveInfoPromoMapper
 * applies it to every latest order it converts.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.plain_object.search.LiveInfoPromoPlainObject

class LatestOrderMapper private constructor() {

    fun map(from: LiveInfoPromoPlainObject.LatestOrderPlainObject): LiveInfoPromoDto.LatestOrderDto {
        return LiveInfoPromoDto.LatestOrderDto(
            from.title,
            from.description
        )
    }

    companion object {
        val instance = LatestOrderMapper()
    }
}
