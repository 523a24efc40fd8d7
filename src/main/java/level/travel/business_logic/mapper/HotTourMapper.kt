/*
 * Copies a hot tour's destination, price, link, order id and country id, by position, into the
 * matching nested LiveInfoPromoDto type.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.plain_object.search.LiveInfoPromoPlainObject

object HotTourMapper {

    fun toDto(from: LiveInfoPromoPlainObject.HotTourPlainObject): LiveInfoPromoDto.HotTourDto {
        return LiveInfoPromoDto.HotTourDto(from.destination, from.price, from.link, from.orderId, from.countryId)
    }
}
