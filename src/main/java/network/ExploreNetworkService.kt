package network

import api.ExploreApi
import app.network.ApiResult
import dateformat.DateFormats
import java.util.Date
import level.travel.business_logic.extensions.toNonEmptyFilterMap
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.explore.ExploreErrorResponse
import level.travel.model.plain_object.explore.ExploreGroupedHotelsResponse
import level.travel.model.plain_object.explore.ExploreShowResponse

/**
 * Turns an explore request into the query or body of ExploreApi. Dates go as yyyy-MM-dd, an
 * absent date or list as an empty value; the filters as their non-empty filter map.
 */
class ExploreNetworkService(private val exploreApi: ExploreApi) {

    suspend fun getShow(token: String?, request: ExploreTourRequest): ApiResult<ExploreShowResponse, ExploreErrorResponse> =
        exploreApi.getExplore(
            token = token,
            path = request.path,
            sortBy = request.sortBy,
            modifiers = request.modifiers.orEmpty(),
            adults = request.adults,
            kidsAges = request.kids.orEmpty().joinToString(","),
            startDateFrom = request.startDateFrom.toQueryDate(),
            startDateTill = request.startDateTo.toQueryDate(),
            endDateFrom = request.endDateFrom.toQueryDate(),
            endDateTill = request.endDateTo.toQueryDate(),
            filters = request.filters.toNonEmptyFilterMap()
        )

    /**
     * The presenter params from the show response fix the places, departures and durations; the
     * request adds travellers, dates, sorting and filters. scope and range page the hotels as
     * offset and limit.
     */
    suspend fun getGroupedHotels(
        token: String?,
        request: ExploreTourRequest,
        params: ExplorePresenterParamsDto,
        scope: Int,
        range: Int,
    ): ApiResult<ExploreGroupedHotelsResponse, Error> =
        exploreApi.getGroupedHotels(
            token = token,
            body = mapOf(
                "departure_ids" to params.departureIds,
                "place_ids" to params.placeIds,
                "duration_from" to params.durationFrom,
                "duration_to" to params.durationTo,
                "adults" to (request.adults ?: params.adults),
                "kids_ages" to request.kids.orEmpty(),
                "start_date_from" to (request.startDateFrom ?: params.startDateFrom).toQueryDate(),
                "start_date_till" to (request.startDateTo ?: params.startDateTo).toQueryDate(),
                "search_type" to request.searchType,
                "sort_by" to request.sortBy,
                "source" to params.source,
                "cached" to params.cached,
                "any_origin" to params.anyOrigin,
                "offset" to scope,
                "limit" to range,
                "filters" to request.filters.toNonEmptyFilterMap(),
            )
        )

    private fun Date?.toQueryDate(): String = this?.let { DateFormats.isoDateFormat().format(it) }.orEmpty()
}
