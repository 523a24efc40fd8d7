/*
 * Implements the similar-tours calls by passing each one straight to the network api, with no
 * caching or mapping added.
 */
package level.travel.business_logic.service

import io.reactivex.Single
import level.travel.model.plain_object.similar_tours.SimilarToursGetResponsePlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostRequestPlainObject
import level.travel.model.plain_object.similar_tours.SimilarToursPostResponsePlainObject

/**
 * The constructor parameter is the api package's SimilarToursApi, a different type from the
 * interface implemented here.
 */
class SimilarToursRepository(
    private val networkService: api.SimilarToursApi,
) : SimilarToursApi {

    /**
     * The POST maps onto the network's createSimilarTours.
     */
    override fun postSimilarTours(request: SimilarToursPostRequestPlainObject): Single<SimilarToursPostResponsePlainObject> =
        networkService.createSimilarTours(request)

    override fun getSimilarTours(requestId: String): Single<SimilarToursGetResponsePlainObject> =
        networkService.getSimilarTours(requestId)
}
