/*
 * Holds two Retrofit calls: a POST whose body the configured converter serializes to create
 * similar tours, and a GET that reads them by request_id. Both return Singles that fail on HTTP
 * error statuses.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostResponsePlainObject
import io.reactivex.Single

interface SimilarToursApi {

    @POST("similar_tours/create")
    fun createSimilarTours(@Body request: SimilarToursPostRequestPlainObject): Single<SimilarToursPostResponsePlainObject>

    @GET("similar_tours/show")
    fun getSimilarTours(@Query("request_id") requestId: String): Single<SimilarToursGetResponsePlainObject>
}
