/*
 * Contract for storing one affiliate marker and reading it back, possibly null.
 */
package app.affiliate

import level.travel.model.dto.AffiliateMarkerDto

interface AffiliateMarkerRepository {
    fun save(marker: AffiliateMarkerDto)
    fun get(): AffiliateMarkerDto?
}
