/*
 * Implements hotel grouping by passing every argument unchanged to the explore facade inside
 * runCatching, so any exception the facade throws becomes a failed Result instead of reaching the
 * caller.
 */
package level.travel.business_logic.use_case.explore

import level.travel.business_logic.facade.explore.ExploreApi
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest

class ExploreGroupHotelsUseCase(
    private val exploreFacade: ExploreApi,
) : ExploreGroupHotels {
    override suspend fun groupHotels(
        request: ExploreTourRequest,
        dto: ExplorePresenterParamsDto,
        offset: Int,
        limit: Int,
    ): Result<ExploreGroupedHotelsDto> = runCatching { exploreFacade.groupedHotels(request, dto, offset, limit) }
}
