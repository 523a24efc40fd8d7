package level.travel.business_logic.mapper

import level.travel.model.dto.HotelGroupedTourDto
import level.travel.model.plain_object.ExploreGroupedHotelPlainObject

/**
 * An empty dates map yields a null date.
 */
object ExploreGroupedHotelMapper {
    // Picks the date with the lowest value; the first one wins on ties.
    fun toGroupedTour(from: ExploreGroupedHotelPlainObject) = HotelGroupedTourDto(
        from.tourId,
        from.minPriceNights,
        from.minPrice,
        from.dates.entries.minByOrNull { it.value }?.key
    )
}
