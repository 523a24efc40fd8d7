/*
 * Declares the tour search operations: starting a search, polling its status, and reading grouped
 * hotels, price matrix, price chart, recommended countries and nearest departures for a request
 * id. The calls return RxJava Single or Observable streams. land is the one suspend function, and
 * it still returns a Single.
 */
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
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single

interface MelroNixService {

    fun getStatus(requestId: String): Observable<MelroNixStatusPlainObject>

    fun getGroupedHotels(
        sessionId: String?,
        requestId: String,
        currency: String?,
        page: Int?,
        pageSize: Int?,
        filtersRequest: GroupedHotelFiltersRequestPlainObject?,
        type: MelroNixSortType?
    ): Single<Response<GroupedHotelsResponse>>

    /**
     * Of the three requestEnqueue overloads, only this one returns the enqueue object unwrapped.
     * The id and query-parameter overloads wrap it in NetworkResult.
     */
    fun requestEnqueue(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueuePlainObject>

    /**
     * date is nullable, so a matrix can be requested without a start date.
     */
    fun getPriceMatrix(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        flexNights: Int,
        date: LocalDate?
    ): Single<TourPriceMatrixResponse>

    fun getPriceChart(
        searchType: SearchType,
        requestId: String,
        nights: Int,
        date: LocalDate?
    ): Single<TourPriceChartResponse>

    fun getRecommendedCountries(
        searchType: SearchType,
        requestId: String
    ): Single<RecommendedCountriesResponse>

    fun requestEnqueue(requestId: String): Single<NetworkResult<MelroNixEnqueuePlainObject>>
    /**
     * Callers must call this from a coroutine and then subscribe to the returned Single to get the
     * land data.
     */
    suspend fun land(tourRequest: TourRequestPlainObject): Single<LandPlainObject>
    fun requestEnqueue(queryParams: Map<String, String>): Single<NetworkResult<MelroNixEnqueuePlainObject>>
    fun getNearestDepartures(requestId: String): Single<NearestDeparturesResponse>

}
