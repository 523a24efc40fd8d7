/*
 * Holds a title, a description and an optional image link.
 */
package level.travel.model.dto

class DeepLinkSocialMetadataDto(
        val title: String,
        val description: String,
        val imageLink: String?
)
