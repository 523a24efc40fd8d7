/*
 * Converts a hotel experience into its DTO. Names and descriptions are copied as they are, and
 * each image goes through the image mapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.HotelExperienceDto
import level.travel.model.plain_object.HotelExperiencePlainObject

object HotelExperienceMapper {
    fun map(from: HotelExperiencePlainObject): HotelExperienceDto {
        // videoId stays null when absent. Otherwise it holds whatever YouTubeUrlParser extracts
        // from the stored value.
        return HotelExperienceDto(
            id = from.id,
            hotelId = from.hotelId,
            shortName = from.shortName,
            fullName = from.fullName,
            shortDescription = from.shortDescription,
            fullDescription = from.fullDescription,
            videoId = from.videoId?.let { YouTubeUrlParser.extractYouTubeId(it) },
            images = from.images.map { HotelExperienceImageMapper.map(it) },
        )
    }
}
