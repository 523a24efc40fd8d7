/*
 * Similar-tours lookup in two calls: a POST sends a request object and returns a response, and a
 * GET fetches results for a request id.
 */
package level.travel.business_logic.service

import io.reactivex.Single
import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostResponsePlainObject

interface SimilarToursApi {
    fun postSimilarTours(request: SimilarToursPostRequestPlainObject): Single<SimilarToursPostResponsePlainObject>
    fun getSimilarTours(requestId: String): Single<SimilarToursGetResponsePlainObject>
}
