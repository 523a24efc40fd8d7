/*
 * Declares the Retrofit endpoints that start a tour search, follow its status and read its
 * results: grouped hotels, hotel rooms, offers, price charts and matrices, land data, recommended
 * countries and nearest departures. Except for the methods that take search criteria directly, the
 * calls identify the search by a shared request_id query parameter. Return wrappers differ by
 * method. A plain body type fails the stream on an HTTP error. Response carries the status and
 * body for any HTTP reply. Result also turns network failures into a value, so failures surface
 * differently per method.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.HotelPackageResponse
import level.travel.model.plain_object.HotelRoomsOffersResponse
import level.travel.model.plain_object.NearestDeparturesResponse
import level.travel.model.plain_object.RecommendedCountriesResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.MelroNixStatusPlainObject
import level.travel.model.plain_object.TourPriceChartResponse
import level.travel.model.plain_object.TourPriceMatrixResponse
import level.travel.model.plain_object.search.LandPlainObject
import level.travel.network.CommaList
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import io.reactivex.Observable
import io.reactivex.Single

interface SearchApi {

    /**
     * The Any? place parameters go through Retrofit's string conversion, so each value is sent as
     * its string form and a null one is left out of the URL; kids and kids_ages are optional,
     * while all six date strings are always sent.
     */
    @GET("search/enqueue")
    fun enqueueSearch(@Query("search_type") searchType: SearchType,
                      @Query("from_city") fromCity: Any?,
                      @Query("from_country") fromCountry: Any?,
                      @Query("to_country") toCountry: Any?,
                      @Query("to_city") toCity: Any?,
                      @Query("hotel_ids") hotelIds: String?,
                      @Query("adults") adults: Int,
                      @Query("kids") kids: Int?,
                      @Query("kids_ages") kidsAges: String?,
                      @Query("start_date_primary") startDatePrimary: String,
                      @Query("start_date_till") startDateTill: String,
                      @Query("end_date_primary") endDatePrimary: String,
                      @Query("end_date_till") endDateTill: String,
                      @Query("start_date_from") startDateFrom: String,
                      @Query("end_date_from") endDateFrom: String): Single<MelroNixEnqueuePlainObject>

    @GET("search/get_grouped_hotels")
    fun getGroupedHotels(
        @Query("auth_token") authToken: String?,
        @Query("request_id") requestId: String,
        @Query("ccx_uuid") ccxUuid: String?,
        @Query("page_number") pageNumber: Int?,
        @Query("page_limit") pageLimit: Int?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Query("sort_by") sortBy: MelroNixSortType?
    ): Single<Response<GroupedHotelsResponse>>

    /**
     * Each subscription sends one request and emits a single status, so repeated status checks
     * need a new subscription each; showSize is sent as true or false.
     */
    @GET("search/status")
    fun getSearchStatus(@Query("request_id") requestId: String,
                        @Query("show_size") showSize: Boolean): Observable<MelroNixStatusPlainObject>

    /**
     * A null startDate omits start_date, so only search_type, request_id and range are sent.
     */
    @GET("search_blocks/search_price_chart")
    fun getSearchPriceChart(@Query("search_type") searchType: SearchType,
                            @Query("request_id") requestId: String,
                            @Query("range") range: Int,
                            @Query("start_date") startDate: String?): Single<TourPriceChartResponse>

    /**
     * Unlike getGroupedHotels, this requires a non-null authToken, so auth_token is always in the
     * query.
     */
    @GET("search/hotel_rooms")
    fun getHotelRooms(@Query("auth_token") authToken: String,
                      @Query("request_id") requestId: String,
                      @Query("hotel_id") hotelId: Int): Single<Result<HotelRoomsOffersResponse>>

    /**
     * Both dimension counts are sent as plain integers, and a null startDate is again omitted.
     */
    @GET("search_blocks/search_matrix")
    fun getSearchMatrix(@Query("search_type") searchType: SearchType,
                        @Query("request_id") requestId: String,
                        @Query("dimension_durations") dimensionDurations: Int,
                        @Query("dimension_dates") dimensionDates: Int,
                        @Query("start_date") startDate: String?): Single<TourPriceMatrixResponse>

    /**
     * Takes the same criteria as enqueueSearch plus an optional to_metaregion, but here to_city
     * comes before to_country, so positional arguments must follow this declaration's order.
     */
    @GET("search/land")
    fun getLand(@Query("search_type") searchType: SearchType,
                @Query("from_city") fromCity: Any?,
                @Query("from_country") fromCountry: Any?,
                @Query("to_city") toCity: Any?,
                @Query("to_country") toCountry: Any?,
                @Query("hotel_ids") hotelIds: String?,
                @Query("adults") adults: Int,
                @Query("kids") kids: Int?,
                @Query("kids_ages") kidsAges: String?,
                @Query("start_date_primary") startDatePrimary: String,
                @Query("start_date_till") startDateTill: String,
                @Query("end_date_primary") endDatePrimary: String,
                @Query("end_date_till") endDateTill: String,
                @Query("start_date_from") startDateFrom: String,
                @Query("end_date_from") endDateFrom: String,
                @Query("to_metaregion") toMetaregion: Int?): Single<LandPlainObject>

    /**
     * Uses the same search/enqueue path as enqueueSearch but sends only request_id, and wraps the
     * reply in Result.
     */
    @GET("search/enqueue")
    fun getEnqueuedSearch(@Query("request_id") requestId: String): Single<Result<MelroNixEnqueuePlainObject>>

    /**
     * Every map entry becomes a query parameter; Map<String, String> needs no wildcard suppression
     * because String is final.
     */
    @GET("search/enqueue")
    fun enqueueSearchWithParams(@QueryMap params: Map<String, String>): Single<Result<MelroNixEnqueuePlainObject>>

    /**
     * Both ids are required, and because the reply is wrapped in Result, an HTTP or network
     * failure arrives as a value.
     */
    @GET("search/get_offer")
    fun getOffer(@Query("request_id") requestId: String,
                 @Query("tour_id") tourId: String): Single<Result<HotelPackageResponse>>

    @GET("search_blocks/recommended_countries")
    fun getRecommendedCountries(@Query("search_type") searchType: SearchType,
                                @Query("request_id") requestId: String): Single<RecommendedCountriesResponse>

    @GET("search_blocks/nearest_departures")
    fun getNearestDepartures(@Query("request_id") requestId: String): Single<NearestDeparturesResponse>
}
