package level.travel.business_logic.extensions

import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.dto.TourPriceMatrixEntryDto

/**
 * Combines two [TourPriceMatrixDto] objects, keeping only the first row for each start date
 */
operator fun TourPriceMatrixDto.plus(other: TourPriceMatrixDto): TourPriceMatrixDto =
    TourPriceMatrixDto((columns + other.columns).distinctBy { it.first().startDate })
