/*
 * Implements the show step as one facade call wrapped in runCatching, so a thrown exception comes
 * back as a failed Result rather than propagating.
 */
package level.travel.business_logic.use_case.explore

import level.travel.business_logic.facade.explore.ExploreApi
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest

class ExploreShowUseCase(
    private val exploreFacade: ExploreApi,
) : ExploreShow {
    override suspend fun show(
        request: ExploreTourRequest,
    ): Result<ExploreShowDto> = runCatching { exploreFacade.show(request) }
}
