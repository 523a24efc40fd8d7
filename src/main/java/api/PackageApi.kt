/*
 * Package calls: actualize alternatives, upsale options, flights, details, show, prebook and
 * actualize. Five of the seven wrap their reply in Result, so HTTP failures arrive as values.
 * getPackageFlights and showPackage instead error their Single on a non-2xx reply. Nullable query
 * arguments are left out of the request when null.
 */
package api

import retrofit2.adapter.rxjava2.Result
import level.travel.model.plain_object.PackageActualizeAlternativesRequest
import level.travel.model.plain_object.PackageActualizeAlternativesResponse
import level.travel.model.plain_object.PackageActualizePlainObject
import level.travel.model.plain_object.PackageActualizeResponse
import level.travel.model.plain_object.PackageDetailsResponse
import level.travel.model.plain_object.PackageFlightsPlainObject
import level.travel.model.plain_object.PackageFlightsRequestPlainObject
import level.travel.model.plain_object.PackagePrebookRequestPlainObject
import level.travel.model.plain_object.PackagePrebookResponsePlainObject
import level.travel.model.plain_object.PackageUpsaleOptionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface PackageApi {
    @POST("packages/actualize_alternatives")
    fun actualizeAlternatives(
        @Query("auth_token") token: String,
        @Body body: PackageActualizeAlternativesRequest
    ): Single<Result<PackageActualizeAlternativesResponse>>

    /**
     * A null flightPairId omits flight_pair_id, so only package_id is sent.
     */
    @GET("packages/upsale_options")
    fun getUpsaleOptions(
        @Query("package_id") packageId: Int,
        @Query("flight_pair_id") flightPairId: String?
    ): Single<Result<PackageUpsaleOptionsResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. A null excludeMain omits exclude_main.
     */
    @POST("/packages/flights")
    fun getPackageFlights(
        @Query("auth_token") token: String,
        @Query("exclude_main") excludeMain: Boolean?,
        @Body body: PackageFlightsRequestPlainObject
    ): Single<PackageFlightsPlainObject>

    /**
     * The packageId argument is a String sent as tour_id, unlike the Int package_id used by the
     * other calls.
     */
    @GET("packages/package_details")
    fun getPackageDetails(
        @Query("tour_id") packageId: String,
        @Query("request_id") requestId: String
    ): Single<Result<PackageDetailsResponse>>

    @GET("packages/show")
    fun showPackage(
        @Query("package_id") packageId: Int
    ): Single<PackageActualizePlainObject>

    @POST("packages/prebook")
    fun prebookPackage(
        @Body body: PackagePrebookRequestPlainObject
    ): Single<Result<PackagePrebookResponsePlainObject>>

    /**
     * A null flight pair or booking id is left out; force is always sent, as true or false.
     */
    @GET("packages/actualize")
    fun actualizePackage(
        @Query("package_id") packageId: Int,
        @Query("flight_pair_id") flightPairId: String?,
        @Query("booking_id") bookingId: String?,
        @Query("force") force: Boolean
    ): Single<Result<PackageActualizeResponse>>
}
