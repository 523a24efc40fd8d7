/*
 * Loads grouped hotel lists for the hotel search screen from one of two sources and returns each
 * as an RxJava Single of GroupedHotelDto. request wraps a suspending explore call in rxSingle.
 * requestGroupedHotels maps the result states of an Rx stream from the other facade. Both paths
 * report failures only as errors of the Single.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.interactor

import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.rx2.rxSingle
import level.travel.business_logic.facade.explore.ExploreApi
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success

class SearchHotelInteractor(
    private val melroNixFacade: MelroNixFacadeApi,
    private val exploreFacade: ExploreApi,
) : SearchHotelInteractorInput {

    override fun request(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        filters: TorlaVelDto,
    ): Single<List<GroupedHotelDto>> {
        return rxSingle {
            try {
                // The filters passed in replace the filters field of the request that is sent.
                val request = exploreRequest.copy(
                    filters = filters,
                )

                // The call always uses the fixed arguments 0 and 100, whatever the query, and only
                // the hotels list of the response is emitted.
                val response = exploreFacade.groupedHotels(
                    request,
                    presenterParams,
                    0,
                    100,
                )
                return@rxSingle response.hotels
            } catch (e: IOException) {
                throw NetworkException(e)
            }
        }
    }

    override fun requestGroupedHotels(
        requestId: String,
        filters: TorlaVelDto,
    ): Single<List<GroupedHotelDto>> {
        return melroNixFacade.requestGroupedHotels(
            requestId,
            filters.toRequestPlainObject(),
        )
            .map {
                // Throwing inside map fails the Single. An Error without a cause still yields a
                // NetworkException, wrapping IllegalStateException. A Loading result is also
                // reported as a failure, as ApiException with its message.
                when (it) {
                    is Success -> it.data.hotels.map { hotel -> GroupedHotelMapper.instance.map(hotel) }
                    is Error -> throw NetworkException(it.cause ?: IllegalStateException("NetworkError"))
                    is Loading -> throw ApiException(it.message)
                }
            }
    }
}
