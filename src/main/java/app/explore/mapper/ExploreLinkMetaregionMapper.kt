/*
 * Copies only the text and link of each metaregion link into a DTO, keeping the input order.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkMetaregionDto
import level.travel.model.plain_object.explore.ExploreLinkMetaregionPlainObject

object ExploreLinkMetaregionMapper {

    fun toDtoList(from: List<ExploreLinkMetaregionPlainObject>): List<ExploreLinkMetaregionDto> {
        return from.map { m ->
            ExploreLinkMetaregionDto(
                text = m.text,
                link = m.link
            )
        }
    }
}
