/*
 * Declares suspending Explore lookups for grouped hotels and for a show result. Each takes an
 * ExploreTourRequest and reports failure through typed exceptions.
 */
package level.travel.business_logic.facade.explore

import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.NotFoundException

interface ExploreApi {

    @Throws(ApiException::class, NetworkException::class, NotFoundException::class)
    suspend fun groupedHotels(
        filterRequest: ExploreTourRequest,
        data: ExplorePresenterParamsDto,
        scope: Int,
        range: Int,
    ): ExploreGroupedHotelsDto

    @Throws(ApiException::class, NetworkException::class, NotFoundException::class)
    suspend fun show(
        filterRequest: ExploreTourRequest,
    ): ExploreShowDto

}
