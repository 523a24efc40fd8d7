/*
 * Two suspend explore calls, each returning ApiResult parameterised by a success type and an error
 * type. The show call uses ExploreErrorResponse as its error type, and the grouped hotels call
 * uses Error.
 */
package api

import app.network.ApiResult
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.explore.ExploreErrorResponse
import level.travel.model.plain_object.explore.ExploreGroupedHotelsResponse
import level.travel.model.plain_object.explore.ExploreShowResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ExploreApi {

    /**
     * A null token or null adults leaves that key out of the query. kidsAges and the four date
     * bounds go as single strings, and every pair in filters is appended as an extra query
     * parameter.
     */
    @GET("explore/show")
    suspend fun getExplore(
        @Query("auth_token") token: String?,
        @Query("path") path: String,
        @Query("sort_by") sortBy: MelroNixSortType,
        @Query("modifiers") modifiers: String,
        @Query("adults") adults: Int?,
        @Query("kids_ages") kidsAges: String,
        @Query("start_date_from") startDateFrom: String,
        @Query("start_date_till") startDateTill: String,
        @Query("end_date_from") endDateFrom: String,
        @Query("end_date_till") endDateTill: String,
        @QueryMap filters: Map<String, String>
    ): ApiResult<ExploreShowResponse, ExploreErrorResponse>

    /**
     * Without JvmSuppressWildcards, Kotlin would expose the body type to Java as a Map with a
     * wildcard value type. Retrofit rejects parameter types that contain wildcards when it builds
     * the call.
     */
    @POST("explore/grouped_hotels")
    suspend fun getGroupedHotels(
        @Query("auth_token") token: String?,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): ApiResult<ExploreGroupedHotelsResponse, Error>
}
