/*
 * Carries out the Explore lookups by calling the network service with the current session token.
 * Each ApiResult becomes either its body or a thrown exception, and the body is then mapped to a
 * DTO. Errors are thrown before mapping, so the mappers only receive success bodies.
 */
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
import app.network.ApiResult

class ExploreFacade(
    private val sessionProvider: SessionController,
    private val exploreNetworkService: ExploreNetworkService,
) : ExploreApi {

    /**
     * Success yields its body. An ApiError with code 404 becomes NotFoundException, any other
     * ApiError becomes ApiException with the code as text. NetworkError becomes NetworkException and
     * UnknownError rethrows its own throwable.
     */
    private fun <T, U> ApiResult<T, U>.unwrapResult(): T = when (this) {
        is ApiResult.Success -> body
        is ApiResult.ApiError -> throw if (code == 404) NotFoundException() else ApiException(code.toString())
        is ApiResult.NetworkError -> throw NetworkException(error)
        is ApiResult.UnknownError -> throw error
    }

    /**
     * The token is read from the session provider on every call, so a changed token applies to the
     * next request. The other arguments go to the network service unchanged.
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
     * On a 404 response this throws NotFoundException, and ExploreShowMapper is never reached.
     */
    override suspend fun show(filterRequest: ExploreTourRequest): ExploreShowDto = exploreNetworkService
        .getShow(sessionProvider.token, filterRequest)
        .unwrapResult()
        .let { ExploreShowMapper.toExploreShowDto(it) }

}
