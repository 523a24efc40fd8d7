/*
 * Copies a hotel fact's title, description, icon path and icon, by position, into a HotelFactDto.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelFactDto
import level.travel.model.plain_object.HotelFactPlainObject

object HotelFactMapper {

    fun toDto(from: HotelFactPlainObject): HotelFactDto {
        return HotelFactDto(from.title, from.description, from.iconPath, from.icon)
    }
}
