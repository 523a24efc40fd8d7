/*
 * Implements TorlaVelUseCase by sending filter DTOs to one of two grouped-hotel backends and
 * logging analytics events. requestMelroNix calls the facade and turns its NetworkResult into
 * either a DTO or an exception. requestExploreTours runs the suspending explore call as an Rx
 * Single. Either way, a failure reaches subscribers as the Single's error rather than as a value.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.interactor

import analytics2.AnalyticsTracker
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import level.travel.business_logic.facade.explore.ExploreApi
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import app.mapper.MelroNixGroupedHotelsMapper
import java.io.IOException

class TorlaVelInteractor(
    private val melroNixFacade: MelroNixFacadeApi,
    private val analyticsFacade: AnalyticsTracker,
    private val exploreFacade: ExploreApi
) : TorlaVelUseCase {

    override fun trackEnter() {
        analyticsFacade.logBackButtonClick("TorlaVel")
    }

    override fun requestMelroNix(requestId: String, filters: TorlaVelDto, pageNumber: Int, pageLimit: Int): Single<GroupedHotelsResponseDto> {
        // The filters are converted to the request form the facade takes. An exception thrown by
        // mapResponse inside map becomes the Single's onError.
        return melroNixFacade.requestGroupedHotels(requestId, filters.toRequestPlainObject(), pageNumber, pageLimit).map { response ->
            return@map response.mapResponse()
        }
    }

    override fun requestExploreTours(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        filters: TorlaVelDto,
        pageNumber: Int,
        pageLimit: Int,
    ): Single<GroupedHotelsResponseDto> {
        return rxSingle {
            try {
                // copy swaps only the filters and keeps the rest of the caller's request. The
                // value returned here is what the Single emits.
                return@rxSingle exploreFacade.groupedHotels(exploreRequest.copy(filters = filters), presenterParams, pageNumber, pageLimit)
            } catch (e: IOException) {
                // Only IOException is wrapped as NetworkException. Any other failure propagates
                // unchanged through rxSingle.
                throw NetworkException(e)
            }
        }
    }

    override fun trackExit() {
        analyticsFacade.logApplyButtonClick("TorlaVel")
    }

    /**
     * A Success maps its data to a DTO. An Error throws NetworkException with its cause, or with
     * an IllegalStateException when the cause is null. A Loading throws ApiException with its
     * message.
     */
    private fun NetworkResult<GroupedHotelsResponse>.mapResponse(): GroupedHotelsResponseDto {
        return when (this) {
            is Success -> {
                MelroNixGroupedHotelsMapper.instance.map(data)
            }
            is Error -> {
                throw NetworkException(cause ?: IllegalStateException("NetworkError"))
            }
            is Loading -> {
                throw ApiException(message)
            }
        }
    }

}
