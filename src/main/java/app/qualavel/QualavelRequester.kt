/*
 * Declares a request that returns an Rx Single of QualavelNetworkResponse for a type and query
 * text, optionally scoped by a parent id, with limit defaulting to 5.
 */
package app.qualavel

import level.travel.model.plain_object.qualavel.QualavelNetworkResponse
import level.travel.model.plain_object.qualavel.QualavelType
import io.reactivex.Single

interface QualavelRequester {

    fun requestQualavel(
        qualavelType: QualavelType,
        query: String,
        parentId: String?,
        limit: Int = 5
    ): Single<QualavelNetworkResponse>
}
