package level.travel.business_logic.mapper

import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.plain_object.ExploreHotelPlainObject

object ExploreHotelMapper {
    /**
     * The positional null fills the slot after features. Rating is reduced to its value, and
     * region name is carried over.
     */
    fun mapTo(from: ExploreHotelPlainObject): HotelDto = HotelDto(
        id = from.id,
        name = from.name,
        features = FeaturesMapper.mapTo(from.features),
        null,
        stars = from.stars,
        rating = from.rating?.value,
        city = from.city,
        images = from.images?.map { HotelImageDto(it) },
        imagesCount = from.imagesCount,
        lat = from.lat,
        long = from.long,
        link = from.link,
        regionName = from.regionName,
        ltExtras = LTExtraMapper.mapTo(from.ltExtras)
    )
}
