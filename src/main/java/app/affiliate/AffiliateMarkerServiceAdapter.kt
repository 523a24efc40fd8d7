/*
 * Implements the marker repository by forwarding both calls unchanged to the injected
 * AffiliateMarkerService.
 */
package app.affiliate

import factory.AffiliateMarkerService
import level.travel.model.dto.AffiliateMarkerDto

class AffiliateMarkerServiceAdapter(
    private val service: AffiliateMarkerService
) : AffiliateMarkerRepository {
    override fun save(marker: AffiliateMarkerDto) {
        service.save(marker)
    }

    /**
     * Returns whatever the service returns, null included.
     */
    override fun get(): AffiliateMarkerDto? {
        return service.get()
    }
}
