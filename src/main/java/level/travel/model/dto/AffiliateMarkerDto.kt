/*
 * Pairs a marker with an optional link and stamps its creation time.
 */
package level.travel.model.dto

import java.util.Date

data class AffiliateMarkerDto(
        val mark: String,
        val link: String?
) {
    val creationDate: Date = Date()
}
