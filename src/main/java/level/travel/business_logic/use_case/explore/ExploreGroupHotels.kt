/*
 * Declares fetching one page of grouped hotels for an explore request, chosen by offset and limit,
 * with failure carried in the Result.
 */
package level.travel.business_logic.use_case.explore

import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest

interface ExploreGroupHotels {
    suspend fun groupHotels(
        request: ExploreTourRequest, dto: ExplorePresenterParamsDto, offset: Int, limit: Int,
    ): Result<ExploreGroupedHotelsDto>
}
