/*
 * Declares deep link resolution: a fast link resolves reactively to a String, and a full link with
 * metadata suspends until it yields a Uri.
 */
package app.gateway

import android.net.Uri
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto
import io.reactivex.Single

interface DeepLinkSource {
    fun resolveFastLink(fastLink: String): Single<String>

    suspend fun resolveDeepLink(
        link: String,
        socialMetadata: DeepLinkSocialMetadataDto,
        trafficSource: DeepLinkTrafficSourceDto
    ): Uri
}
