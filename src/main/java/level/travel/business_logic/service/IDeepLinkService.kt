/*
 * Builds a deep link Uri from a path plus social and traffic-source metadata, and resolves a
 * source string asynchronously through an Rx Single.
 */
package level.travel.business_logic.service

import android.net.Uri
import io.reactivex.Single
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto

interface IDeepLinkService {

    suspend fun buildDeepLink(
        path: String,
        socialMetadataDto: DeepLinkSocialMetadataDto,
        trafficSourceDto: DeepLinkTrafficSourceDto
    ): Uri

    fun resolveSource(source: String): Single<String>
}
