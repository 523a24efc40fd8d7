/*
 * Declares the tour search operations: starting a search, polling its progress, and fetching
 * prices, recommended countries, nearest departures, grouped hotels and landing data for a search
 * request id.
 */
package level.travel.business_logic.facade.tour_feed

import io.reactivex.Observable
import io.reactivex.Single
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.search.LandDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.NearestDeparturesResponse
import level.travel.model.plain_object.RecommendedCountriesResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourPriceChartResponse
import level.travel.model.plain_object.TourPriceMatrixResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.NetworkResult

import org.joda.time.LocalDate

interface MelroNixFacadeApi {

    fun enqueueTour(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueuePlainObject>

    fun getTourPriceMatrix(
        searchType: SearchType,
        requestId: String,
        page: Int,
        pageSize: Int,
        date: LocalDate?
    ): Single<TourPriceMatrixResponse>

    fun getTourPriceChart(
        searchType: SearchType,
        requestId: String,
        days: Int,
        date: LocalDate?
    ): Single<TourPriceChartResponse>

    fun getRecommendedCountries(
        searchType: SearchType,
        requestId: String
    ): Single<RecommendedCountriesResponse>

    /**
     * Every parameter after requestId defaults to null, so a caller can pass only the id.
     */
    fun requestGroupedHotels(
        requestId: String,
        filters: GroupedHotelFiltersRequestPlainObject? = null,
        offset: Int? = null,
        limit: Int? = null,
        sortType: MelroNixSortType? = null
    ): Single<NetworkResult<GroupedHotelsResponse>>

    /**
     * The status calls wrap their reply in NetworkResult, while enqueueTour returns the plain
     * object.
     */
    fun getEnqueueStatus(requestId: String): Single<NetworkResult<MelroNixEnqueuePlainObject>>

    /**
     * Suspends instead of returning a Single, so failures reach the caller as exceptions.
     */
    suspend fun land(tourRequest: TourRequestPlainObject): LandDto

    fun getEnqueueStatusByQuery(queryParams: Map<String, String>): Single<NetworkResult<MelroNixEnqueuePlainObject>>

    fun getNearestDepartures(requestId: String): Single<NearestDeparturesResponse>

    /**
     * Chains enqueueTour into pollStatus and yields a single item.
     */
    fun enqueue(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueueDto>

    /**
     * interval defaults to 2 and goes to the tick source, which sets its unit.
     */
    fun pollStatus(requestId: String, interval: Long = 2): Observable<MelroNixEnqueueDto>

}
