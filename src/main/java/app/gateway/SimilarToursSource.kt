package app.gateway

import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostResponsePlainObject
import tb.v_2

/**
 * Two steps: postSimilarTours sends the request, and getSimilarTours fetches by request id.
 */
interface SimilarToursSource {
    fun postSimilarTours(request: SimilarToursPostRequestPlainObject): v_2<SimilarToursPostResponsePlainObject>

    fun getSimilarTours(requestId: String): v_2<SimilarToursGetResponsePlainObject>
}
