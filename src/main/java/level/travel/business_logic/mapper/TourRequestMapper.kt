package level.travel.business_logic.mapper

import level.travel.model.hit_storage.dto.params.custom.CompactSearchApplyParamsHSDTO
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.minusDays
import level.travel.presentation.util.extensions.plusDays

internal object TourRequestMapper {

    fun toApplyParams(from: TourRequestPlainObject): CompactSearchApplyParamsHSDTO {
        // A missing flex value counts as 0, which means an exact date and night count.
        val flexElroLia = from.flexElroLia ?: 0
        val flexNights = from.flexNights ?: 0
        // The night bounds are dates, not counts. For example, flightDate the 10th, nights 7 and
        // flexNights 2 give nightStart the 15th and nightEnd the 19th.
        return CompactSearchApplyParamsHSDTO(
            dateStart = from.flightDate.minusDays(flexElroLia),
            dateEnd = from.flightDate.plusDays(flexElroLia),
            nightStart = from.flightDate.plusDays(from.nights).minusDays(flexNights),
            nightEnd = from.flightDate.plusDays(from.nights).plusDays(flexNights),
            countryId = from.destinationCountryId,
            countryCode = from.destinationCountryCode
        )
    }
}
