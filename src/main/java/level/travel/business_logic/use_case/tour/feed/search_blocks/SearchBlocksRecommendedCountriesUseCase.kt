/*
 * Fetches the recommended countries for a tour search through the facade and maps them to DTOs.
 * Any exception thrown along the way, from the request or the mapping, is returned as a failed
 * Result rather than thrown.
 */
package level.travel.business_logic.use_case.tour.feed.search_blocks

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.RecommendedCountryMapper
import level.travel.model.RecommendedCountryDto
import level.travel.model.plain_object.TourRequestPlainObject

/**
 * Recommended countries for the search's request id; a failure comes back as a failed Result.
 */
class SearchBlocksRecommendedCountriesUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : RecommendedCountriesUseCase {

    override suspend fun execute(request: TourRequestPlainObject): Result<List<RecommendedCountryDto>> =
        runCatching {
            // await suspends on the facade's Rx source; an error it emits is thrown here and
            // becomes Result.failure.
            val response = melroNixFacade.getRecommendedCountries(request.searchType, request.requestId).await()
            // Only otherCountries is read from the response.
            RecommendedCountryMapper.map(response.otherCountries)
        }
}
