/*
 * Builds deep links by delegating to a deep-link source: the social title, description and
 * optional image form one DTO, the four traffic values form another, and the source's resolved Uri
 * is returned as is.
 */
package level.travel.business_logic.use_case.common

import android.net.Uri
import app.gateway.DeepLinkSource
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto

/**
 * trafficContent is passed on as the traffic DTO's aflt field, so by default aflt is app-share.
 */
class DeepLinkUseCase(
    private val deepLinkFacade: DeepLinkSource
) : DeepLinkBuilder {

    /**
     * Interface defaults apply here. Arguments are split into a social-metadata DTO and a
     * traffic-source DTO.
     */
    override suspend fun buildDeepLink(
        link: String,
        socialTitle: String,
        socialDescription: String,
        socialImageUrl: String?,
        trafficMedium: String,
        trafficSource: String,
        trafficCampaign: String,
        trafficContent: String,
    ): Uri = deepLinkFacade.resolveDeepLink(
        link,
        DeepLinkSocialMetadataDto(socialTitle, socialDescription, socialImageUrl),
        DeepLinkTrafficSourceDto(campaign = trafficCampaign, medium = trafficMedium, source = trafficSource, aflt = trafficContent)
    )

}
