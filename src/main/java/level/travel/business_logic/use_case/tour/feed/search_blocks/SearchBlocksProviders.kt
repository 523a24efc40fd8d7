package level.travel.business_logic.use_case.tour.feed.search_blocks

import level.travel.model.RecommendedCountryDto
import level.travel.model.dto.NearDepartureDto
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import org.joda.time.LocalDate

/**
 * Prices of the search by departure date (the chart under the results feed). A null [from]
 * leaves the start date to the server.
 */
interface TourPriceChartProvider {
    suspend fun loadTourPriceChart(
        searchType: SearchType,
        requestId: String,
        rangeDays: Int,
        from: LocalDate? = null
    ): Result<TourPriceChartDto>
}

/**
 * Prices of the search by departure date and nights (the matrix under the results feed).
 */
interface TourPriceMatrixProvider {
    suspend fun loadTourPriceMatrix(
        searchType: SearchType,
        requestId: String,
        rangeDays: Int,
        rows: Int,
        from: LocalDate? = null
    ): Result<TourPriceMatrixDto>
}

/**
 * Departures near the searched date from other cities; null when the search type has none.
 */
interface NearDeparturesUseCase {
    suspend fun execute(request: TourRequestPlainObject): Result<List<NearDepartureDto>?>
}

/**
 * Other countries offered when the search found nothing.
 */
interface RecommendedCountriesUseCase {
    suspend fun execute(request: TourRequestPlainObject): Result<List<RecommendedCountryDto>>
}
