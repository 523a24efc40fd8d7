/*
 * Copies only the text and link of each destination region into a DTO, one output per input, in
 * the same order.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkDestinationRegionDto
import level.travel.model.plain_object.explore.ExploreLinkDestinationRegionPlainObject

object ExploreLinkDestinationRegionMapper {

    fun toDtoList(from: List<ExploreLinkDestinationRegionPlainObject>): List<ExploreLinkDestinationRegionDto> {
        return from.map { d ->
            ExploreLinkDestinationRegionDto(
                text = d.text,
                link = d.link
            )
        }
    }
}
