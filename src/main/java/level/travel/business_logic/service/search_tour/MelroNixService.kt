package level.travel.business_logic.service.search_tour

import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.NearestDeparturesResponse
import level.travel.model.plain_object.RecommendedCountriesResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.MelroNixStatusPlainObject
import level.travel.model.plain_object.TourPriceChartResponse
import level.travel.model.plain_object.TourPriceMatrixResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.search.LandPlainObject
import level.travel.network.NetworkResult
import org.joda.time.LocalDate
import retrofit2.s_2
import tb.q_2
import tb.v_2

/**
 * Network calls for the tour feed. A search is enqueued first, and its status, hotels, prices,
 * recommendations and departures are then read by requestId.
 */
interface MelroNixService {

    fun getStatus(requestId: String): q_2<MelroNixStatusPlainObject>

    fun getGroupedHotels(
        sessionId: String?,
        requestId: String,
        currency: String?,
        page: Int?,
        pageSize: Int?,
        filtersRequest: GroupedHotelFiltersRequestPlainObject?,
        type: MelroNixSortType?
    ): v_2<s_2<GroupedHotelsResponse>>

    fun requestEnqueue(tourRequest: TourRequestPlainObject): v_2<MelroNixEnqueuePlainObject>

    fun getPriceMatrix(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        flexNights: Int,
        date: LocalDate?
    ): v_2<TourPriceMatrixResponse>

    fun getPriceChart(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        date: LocalDate?
    ): v_2<TourPriceChartResponse>

    fun getRecommendedCountries(
        searchType: SearchType,
        requestId: String
    ): v_2<RecommendedCountriesResponse>

    /**
     * The requestId and queryParams overloads return NetworkResult-wrapped results. The
     * TourRequestPlainObject overload returns the bare enqueue object.
     */
    fun requestEnqueue(requestId: String): v_2<NetworkResult<MelroNixEnqueuePlainObject>>
    /**
     * This is the only suspending member.
     */
    suspend fun land(tourRequest: TourRequestPlainObject): v_2<LandPlainObject>
    fun requestEnqueue(queryParams: Map<String, String>): v_2<NetworkResult<MelroNixEnqueuePlainObject>>
    fun getNearestDepartures(requestId: String): v_2<NearestDeparturesResponse>

}
