/*
 * The presenter fetches hotels through this contract. One call sends an explore request with new
 * filters, and the other asks for grouped hotels by a request id.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.interactor

import io.reactivex.Single
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest

interface SearchHotelInteractorInput {
    fun request(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        filters: TorlaVelDto,
    ): Single<List<GroupedHotelDto>>

    fun requestGroupedHotels(
        requestId: String,
        filters: TorlaVelDto,
    ): Single<List<GroupedHotelDto>>
}
