/*
 * Loads the nearest departures for a tour request by mapping the facade response, fetched on the
 * io scheduler, into a list of departure DTOs.
 */
package level.travel.business_logic.use_case.tour.feed.search_blocks

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.NearestDeparturesMapper
import level.travel.model.dto.NearDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.schedulers.Schedulers

/**
 * Ближайшие вылеты.
 */
class SearchBlocksNearestDeparturesUseCase(
    private val melroNixFacade: MelroNixFacadeApi
) : NearDeparturesUseCase {

    override suspend fun execute(request: TourRequestPlainObject): Result<List<NearDepartureDto>?> =
        runCatching {
            // Only package searches load departures. Any other search type returns a successful
            // Result holding null, not a failure.
            if (request.searchType != SearchType.PACKAGE) return@runCatching null

            val data = melroNixFacade.getNearestDepartures(request.requestId)
                .subscribeOn(Schedulers.io())
                .map { NearestDeparturesMapper.toNearDepartures(it) }
                .await()

            return@runCatching data
        }

}
