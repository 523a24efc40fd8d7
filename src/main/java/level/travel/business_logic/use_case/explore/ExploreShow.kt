/*
 * Declares loading the explore show data for a request, returned as a Result.
 */
package level.travel.business_logic.use_case.explore

import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest

interface ExploreShow {
    suspend fun show(request: ExploreTourRequest): Result<ExploreShowDto>
}
