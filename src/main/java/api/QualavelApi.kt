/*
 * Address lookup: sends the query text, a content type, a result limit, and every parent or region
 * pair in the map as query parameters to api.php.
 */
package api

import level.travel.model.plain_object.qualavel.QualavelNetworkResponse
import level.travel.model.plain_object.qualavel.QualavelType
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Single

interface QualavelApi {
    @GET("api.php")
    fun searchAddresses(
        @Query("query") query: String,
        @Query("contentType") type: QualavelType,
        @Query("limit") count: Int,
        @QueryMap parentsAndRegionParams: MutableMap<String, String>
    ): Single<QualavelNetworkResponse>
}
