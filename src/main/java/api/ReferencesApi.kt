/*
 * Declares the Retrofit GET endpoints under references/ for places, cities, countries, hotels,
 * images, reviews, FAQ links and cancellation reasons. Suspend methods return the parsed body
 * directly. The others return RxJava Singles that make the request on subscription. A Single of a
 * plain body fails on an HTTP error status. A Single of Result always succeeds and carries either
 * the response or the network error, so the review and FAQ methods report failures inside the
 * Result rather than through onError.
 */
package api

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.ClientCityResponse
import level.travel.model.plain_object.CountriesResponse
import level.travel.model.plain_object.DeparturesResponse
import level.travel.model.plain_object.FaqLinksResponse
import level.travel.model.plain_object.FlightsAndNightsResponse
import level.travel.model.plain_object.HotelImagesResponse
import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.HotelRatingResponse
import level.travel.model.plain_object.HotelTestimonialsResponse
import level.travel.model.plain_object.HotelsResponse
import level.travel.model.plain_object.ImagesResponse
import level.travel.model.plain_object.IncrementalSearchResponse
import level.travel.model.plain_object.OrderCancellationReasonsPlainObject
import level.travel.model.plain_object.TopCitiesResponse
import level.travel.model.plain_object.TopHotelsTestimonialsResponse
import level.travel.model.plain_object.citizenship.CitizenshipResponse
import level.travel.model.plain_object.search.AutocompletePlainObject
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject
import level.travel.model.plain_object.search.LiveInfoPromoPlainObject
import level.travel.model.plain_object.search.PlacesPlainObject
import io.reactivex.Single

/**
 * Suspend methods must be called from a coroutine; the others return Single and are used through it
 * instead.
 */
interface ReferencesApi {

    @GET("references/places")
    suspend fun getPlaces(@Query("search_type")searchType: SearchType): PlacesPlainObject

    @GET("references/hotel_map_data")
    fun getHotelMapData(@Query("place_id") placeId: Int): Single<HotelMapDataResponse>

    @GET("references/live_info_promo")
    suspend fun getLiveInfoPromo(): LiveInfoPromoPlainObject

    @GET("references/citizenships")
    fun getCitizenships(): Single<CitizenshipResponse>

    @GET("references/client_city")
    fun getClientCity(): Single<ClientCityResponse>

    @GET("references/departure_cities")
    suspend fun getDepartureCities(@Query("to_country") toCountry: String): DepartureCitiesPlainObject

    /**
     * hotelId is put into the URL path, so each hotel gets its own resource path rather than a
     * query parameter.
     */
    @GET("references/hotel_reviews/{hotel_id}")
    fun getHotelReviews(@Path("hotel_id") hotelId: Int): Single<Result<HotelTestimonialsResponse>>

    @GET("references/get_faq_links")
    fun getFaqLinks(): Single<Result<FaqLinksResponse>>

    /**
     * Both dates are sent exactly as given, so their text format must be the one the server
     * expects.
     */
    @GET("references/flights_and_nights")
    fun getFlightsAndNights(@Query("city_from") cityFrom: Int,
                            @Query("country_to") countryTo: Int,
                            @Query("start_date") startDate: String,
                            @Query("end_date") endDate: String): Single<FlightsAndNightsResponse>

    @GET("references/departures")
    fun getDepartures(): Single<DeparturesResponse>

    /**
     * Despite the plural query name hotel_ids, this takes a single Int, so one call asks about one
     * hotel; getHotels and getHotelsImages work the same way.
     */
    @GET("references/hotels_rating")
    fun getHotelsRating(@Query("hotel_ids") hotelIds: Int): Single<HotelRatingResponse>

    @GET("references/place_images")
    fun getPlaceImages(@Query("id") id: Int): Single<ImagesResponse>

    @GET("references/order_cancellation_reasons")
    suspend fun getOrderCancellationReasons(): OrderCancellationReasonsPlainObject

    /**
     * Retrofit leaves out a query parameter whose value is null, so with the default fromCity the
     * request carries no from_city at all.
     */
    @GET("references/autocomplete_v2")
    suspend fun autocomplete(
        @Query("query") query: String,
        @Query("search_type") searchType: SearchType,
        @Query("from_city") fromCity: String? = null
    ): List<AutocompletePlainObject>

    /**
     * A null fromCity likewise drops from_city from the URL, while the Single still makes the
     * request.
     */
    @GET("references/countries")
    fun getCountries(@Query("from_city") fromCity: String?): Single<CountriesResponse>

    @GET("references/tophotels_reviews/{hotel_id}")
    fun getTopHotelsReviews(@Path("hotel_id") hotelId: Int): Single<Result<TopHotelsTestimonialsResponse>>

    @GET("references/hotels")
    fun getHotels(@Query("hotel_ids") hotelIds: Int): Single<HotelsResponse>

    /**
     * lat and long default to null and are then omitted; automaticallyDetectCity is always sent,
     * as the text true or false.
     */
    @GET("references/client_departures")
    suspend fun clientDepartures(
        @Query("lat") lat: Double? = null,
        @Query("long") longitude: Double? = null,
        @Query("automatically_detect_city") automaticallyDetectCity: Boolean
    ): ClientDeparturesResponse

    @GET("references/hotels_images")
    fun getHotelsImages(@Query("hotel_ids") hotelIds: Int): Single<HotelImagesResponse>

    @GET("references/city_by_top_countries")
    fun getCityByTopCountries(@Query("city_id") cityId: Int,
                              @Query("size") size: Int): Single<TopCitiesResponse>

    /**
     * Unlike autocomplete, every parameter here is non-null, so all three always appear in the
     * query.
     */
    @GET("references/locations")
    fun getLocations(@Query("search_type") searchType: SearchType,
                     @Query("from_city") fromCity: String,
                     @Query("query") query: String): Single<IncrementalSearchResponse>
}
