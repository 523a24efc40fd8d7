/*
 * Implements DeepLinkSource by forwarding each call unchanged to IDeepLinkService and keeps no
 * state of its own.
 */
package app.gateway

import level.travel.business_logic.service.IDeepLinkService
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto

class DeepLinkRepository(
    private val service: IDeepLinkService
) : DeepLinkSource {
    /**
     * Delegates to resolveSource. The return type is fixed by DeepLinkSource as Single<String>.
     */
    override fun resolveFastLink(fastLink: String) = service.resolveSource(fastLink)

    /**
     * The Uri return type is fixed by DeepLinkSource, so buildDeepLink must yield a Uri, and this
     * call suspends for as long as buildDeepLink does.
     */
    override suspend fun resolveDeepLink(
        link: String,
        socialMetadata: DeepLinkSocialMetadataDto,
        trafficSource: DeepLinkTrafficSourceDto
    ) = service.buildDeepLink(link, socialMetadata, trafficSource)
}
