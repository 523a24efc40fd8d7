/*
 * Builds a HotelDto by position from a hotel plain object, passing features and LT extras to their
 * own mappers and wrapping each image in a HotelImageDto. A null image list stays null, and the
 * fourth argument is always null.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.plain_object.HotelPlainObject

object HotelMapper {
    fun toDto(from: HotelPlainObject) = with(from) {
        HotelDto(
            id,
            name,
            FeaturesMapper.mapTo(features),
            null,
            stars,
            rating,
            city,
            images?.map { HotelImageDto(it) },
            imagesCount,
            lat,
            long,
            link,
            regionName,
            LTExtraMapper.mapTo(ltExtras)
        )
    }
}
