package level.travel.business_logic.mapper

import level.travel.model.dto.HotelGroupedTourDto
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
}
