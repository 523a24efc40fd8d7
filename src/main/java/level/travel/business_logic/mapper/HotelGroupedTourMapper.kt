package level.travel.business_logic.mapper

import level.travel.model.dto.HotelGroupedTourDto
import level.travel.model.plain_object.ExploreGroupedHotelPlainObject
import level.travel.model.plain_object.GroupedHotelPlainObject

object HotelGroupedTourMapper {
    fun map(from: GroupedHotelPlainObject): HotelGroupedTourDto {
        return HotelGroupedTourDto(
            tourId = from.tourId,
            nights = from.minPriceNights,
            price = from.minPrice,
            startDate = from.dates.minByOrNull {
                it.value
            }?.key,
        )
    }

    /**
     * An empty dates map yields a null date.
     */
    // Picks the date with the lowest value; the first one wins on ties.
    fun toGroupedTour(from: ExploreGroupedHotelPlainObject) = HotelGroupedTourDto(
        from.tourId,
        from.minPriceNights,
        from.minPrice,
        from.dates.entries.minByOrNull { it.value }?.key
    )
}
