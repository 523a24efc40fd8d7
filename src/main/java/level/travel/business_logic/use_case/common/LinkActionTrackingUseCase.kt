/*
 * Records where an opened link came from: the link's utm query parameters are stored as a traffic
 * source, then its aflt parameter, if present, is saved as an affiliate marker with the full link.
 */
package level.travel.business_logic.use_case.common

import app.affiliate.AffiliateMarkerRepository
import android.net.Uri
import hits.HitStorageFacade
import level.travel.model.core.LinkAction
import level.travel.model.dto.AffiliateMarkerDto
import level.travel.model.dto.TrafficSourceDto
import level.travel.presentation.util.extensions.getQueryParameters

class LinkActionTrackingUseCase(
    private val affiliateMarkerFacade: AffiliateMarkerRepository,
    private val hitStorageFacade: HitStorageFacade
) : LinkActionTracker {

    /**
     * An exception in either step ends the call as a failed Result, so a failure while storing the
     * traffic source skips the affiliate marker.
     */
    override suspend operator fun invoke(action: LinkAction): Result<Unit> = runCatching {
        trackTrafficSource(action)
        trackAffiliateMarker(action)
    }

    private fun trackTrafficSource(action: LinkAction) {
        val link = Uri.parse(action.link)
        link.getQueryParameters().let {
            // Built even when the link has no utm parameters, leaving every field null.
            TrafficSourceDto(
                it["utm_campaign"],
                it["utm_content"],
                it["utm_medium"],
                it["utm_referrer"],
                it["utm_source"],
                it["utm_term"],
            )
        }.also(hitStorageFacade::storeTrafficSource)
    }

    private fun trackAffiliateMarker(action: LinkAction) {
        val link = action.link
        val marker = Uri.parse(link).getQueryParameters()["aflt"] ?: return
        affiliateMarkerFacade.save(AffiliateMarkerDto(marker, link))
    }

}
