/*
 * Forwards a search to QualavelApi.searchAddresses and turns the parent id into a query parameter
 * that depends on the type. buildQueryParams picks the key and pairs it with parentId, and
 * requestQualavel then drops null-valued entries before passing the params as a HashMap.
 */
package app.qualavel

import api.QualavelApi
import level.travel.model.plain_object.qualavel.QualavelNetworkResponse
import level.travel.model.plain_object.qualavel.QualavelType
import io.reactivex.Single

/**
 * Implementation of [QualavelRequester]
 * @see [QualavelRequester.requestQualavel]
 */
class QualavelRequesterImpl(
    private val qualavelApi: QualavelApi
) : QualavelRequester {

    /**
     * REGION has no key, so the map is empty; CITY keys parentId as regionId and STREET as cityId,
     * even when parentId is null.
     */
    private fun buildQueryParams(qualavelType: QualavelType, parentId: String?): Map<String, String?> =
        when (qualavelType) {
            QualavelType.REGION -> null
            QualavelType.CITY -> "regionId"
            QualavelType.STREET -> "cityId"
        }?.let { mapOf(it to parentId) } ?: emptyMap()

    override fun requestQualavel(
        qualavelType: QualavelType,
        query: String,
        parentId: String?,
        limit: Int
    ): Single<QualavelNetworkResponse> {
        val queryParams = buildQueryParams(qualavelType, parentId)
        // For example, CITY with a null parentId yields {regionId=null}, which is filtered to an
        // empty map, so no parent parameter is passed.
        return qualavelApi.searchAddresses(
            query = query,
            type = qualavelType,
            count = limit,
            parentsAndRegionParams = queryParams.entries.mapNotNull { e -> e.value?.let { e.key to it } }.toMap(HashMap())
        )
    }
}
