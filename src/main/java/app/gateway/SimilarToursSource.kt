/*
 * Declares similar-tours access as two reactive calls: a post that takes a request object and a
 * get keyed by a request id, each emitting a single response.
 */
package app.gateway

import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostResponsePlainObject
import io.reactivex.Single

interface SimilarToursSource {
    fun postSimilarTours(request: SimilarToursPostRequestPlainObject): Single<SimilarToursPostResponsePlainObject>

    fun getSimilarTours(requestId: String): Single<SimilarToursGetResponsePlainObject>
}
