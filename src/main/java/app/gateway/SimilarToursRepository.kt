/*
 * Implements SimilarToursSource by passing each request straight to SimilarToursApi.
 */
package app.gateway

import level.travel.business_logic.service.SimilarToursApi
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject

class SimilarToursRepository(
    private val networkService: SimilarToursApi
) : SimilarToursSource {
    /**
     * Return types are inferred from the api, so they must match the Single types that
     * SimilarToursSource declares.
     */
    override fun postSimilarTours(request: SimilarToursPostRequestPlainObject) = networkService.postSimilarTours(request)
    override fun getSimilarTours(requestId: String) = networkService.getSimilarTours(requestId)
}
