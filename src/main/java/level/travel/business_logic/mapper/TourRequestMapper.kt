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
        // flexNights 2 give endDateFrom the 15th and endDateTill the 19th.
        return CompactSearchApplyParamsHSDTO(
            startDateFrom = from.flightDate.minusDays(flexElroLia),
            startDateTill = from.flightDate.plusDays(flexElroLia),
            endDateFrom = from.flightDate.plusDays(from.nights).minusDays(flexNights),
            endDateTill = from.flightDate.plusDays(from.nights).plusDays(flexNights),
            countryId = from.destinationCountryId,
            countryIso = from.destinationCountryCode
        )
    }
}
