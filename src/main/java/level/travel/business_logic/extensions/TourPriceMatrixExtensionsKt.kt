package level.travel.business_logic.extensions

import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.dto.TourPriceMatrixEntryDto

/**
 * Combines two [TourPriceMatrixDto] objects, keeping only the first row for each start date
 */
operator fun TourPriceMatrixDto.plus(other: TourPriceMatrixDto): TourPriceMatrixDto =
    // the upcast makes this resolve to the standard collection plus instead of this function
    TourPriceMatrixDto(((this as Collection<List<TourPriceMatrixEntryDto>>) + other).distinctBy { it.first().startDate })
