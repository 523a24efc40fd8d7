/*
 * Turns a nullable list of hotel labels into HotelLabelDtos and hands each label's context to
 * HotelLabelContextMapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelLabelDto
import level.travel.model.plain_object.HotelLabelPlainObject

object HotelLabelMapper {

    /**
     * A null list gives an empty result. Labels without a style are dropped, so the later style!!
     * always finds a value.
     */
    fun toHotelLabelDtos(list: List<HotelLabelPlainObject>?): List<HotelLabelDto> = list.orEmpty()
        .filter { it.style != null }
        .map {
            // A missing icon path becomes an empty string. The description is copied as is.
            HotelLabelDto(
                id = it.id,
                title = it.title,
                style = it.style!!,
                iconPath = it.iconPath.orEmpty(),
                description = it.description,
                context = HotelLabelContextMapper.toLabelContextDto(it.context)
            )
        }
}
