/*
 * Copies a hot-price entry's name and price into the matching nested LiveInfoPromoDto type.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.plain_object.search.LiveInfoPromoPlainObject

object HotPriceForCountryMapper {

    fun toDto(from: LiveInfoPromoPlainObject.HotPriceForCountryPlainObject): LiveInfoPromoDto.HotPriceForCountryDto {
        return LiveInfoPromoDto.HotPriceForCountryDto(from.name, from.price)
    }
}
