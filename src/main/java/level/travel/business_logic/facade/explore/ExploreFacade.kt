package level.travel.business_logic.facade.explore

import app.explore.mapper.ExploreGroupedHotelsMapper
import app.explore.mapper.ExploreShowMapper
import network.ExploreNetworkService
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.NotFoundException
import level.travel.presentation.SessionController
import app.network.c_2

class ExploreFacade(
    private val sessionProvider: SessionController,
    private val exploreNetworkService: ExploreNetworkService,
) : ExploreApi {

    /**
     * c_3 yields its value. An a_2 holding 404 becomes NotFoundException, any other a_2 becomes
     * ApiException with that value as text. b_2 becomes NetworkException and d_2 rethrows its own
     * throwable.
     */
    private fun <T, U> c_2<T, U>.unwrapResult(): T = when (this) {
        is c_2.c_3 -> a()
        is c_2.a_2 -> throw if (a() == 404) NotFoundException() else ApiException(a().toString())
        is c_2.b_2 -> throw NetworkException(a())
        is c_2.d_2 -> throw a()
    }

    /**
     * The session token is read on every call, so a changed token applies to the next request.
     */
    override suspend fun groupedHotels(
        filterRequest: ExploreTourRequest,
        data: ExplorePresenterParamsDto,
        scope: Int,
        range: Int,
    ): ExploreGroupedHotelsDto = exploreNetworkService.getGroupedHotels(
        sessionProvider.token,
        filterRequest,
        data,
        scope,
        range
    )
        .unwrapResult()
        .let { ExploreGroupedHotelsMapper.toDto(it) }

    /**
     * Mapping runs only after unwrapping succeeds; failures reach the caller as exceptions.
     */
    override suspend fun show(filterRequest: ExploreTourRequest): ExploreShowDto = exploreNetworkService
        .getShow(sessionProvider.token, filterRequest)
        .unwrapResult()
        .let { ExploreShowMapper.toExploreShowDto(it) }

}
