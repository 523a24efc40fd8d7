/*
 * Contract for the filter screen's enter and exit analytics and for its paged grouped-hotel
 * lookups. One lookup is keyed by a request id, and the other is built from an explore request
 * plus presenter parameters.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.interactor

import io.reactivex.Single
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.dto.explore.GroupedHotelsResponseDto

interface TorlaVelUseCase {
    fun trackEnter()
    fun requestMelroNix(requestId: String, filters: TorlaVelDto, pageNumber: Int, pageLimit: Int): Single<GroupedHotelsResponseDto>
    fun requestExploreTours(exploreRequest: ExploreTourRequest, presenterParams: ExplorePresenterParamsDto, filters: TorlaVelDto, pageNumber: Int, pageLimit: Int): Single<GroupedHotelsResponseDto>
    fun trackExit()
}
