/*
 * Plain holder for a deep link's campaign, medium, source and aflt values.
 */
package level.travel.model.dto

class DeepLinkTrafficSourceDto(
    val campaign: String?,
    val medium: String?,
    val source: String?,
    val aflt: String?
)
