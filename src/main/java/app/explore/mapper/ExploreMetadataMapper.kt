/*
 * Copies the header, title and short description of the explore metadata into its DTO, field by
 * field, with no defaults or checks.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.model.plain_object.explore.ExploreMetadataPlainObject

object ExploreMetadataMapper {

    fun toDto(from: ExploreMetadataPlainObject): ExploreMetadataDto = with(from) {
        ExploreMetadataDto(
            header = header,
            title = title,
            shortDescription = shortDescription
        )
    }
}
