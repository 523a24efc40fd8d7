package level.travel.business_logic.extensions

import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceMatrixDto

/**
 * [first] followed by the entries of [second] whose dates it lacks (see [TourPriceChartDto.plus]).
 */
fun plusDistinctEntries(first: TourPriceChartDto, second: TourPriceChartDto): TourPriceChartDto = first + second

/**
 * [first] followed by the columns of [second] whose dates it lacks (see [TourPriceMatrixDto.plus]).
 */
fun plusDistinctMatrixEntries(first: TourPriceMatrixDto, second: TourPriceMatrixDto): TourPriceMatrixDto = first + second
