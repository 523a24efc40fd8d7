/*
 * Copies an experience image's id and its small, full, thumb and thumbX2 values into the DTO, in
 * that positional order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelExperienceImageDto
import level.travel.model.plain_object.HotelExperienceImagePlainObject

object HotelExperienceImageMapper {
    fun map(from: HotelExperienceImagePlainObject): HotelExperienceImageDto {
        return HotelExperienceImageDto(from.id, from.small, from.full, from.thumb, from.thumbX2 )
    }
}
