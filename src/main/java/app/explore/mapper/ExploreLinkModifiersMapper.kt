/*
 * Copies only the text and link of each modifier link into a DTO, keeping the input order.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkModifiersDto
import level.travel.model.plain_object.explore.ExploreLinkModifiersPlainObject

object ExploreLinkModifiersMapper {

    fun toDtoList(from: List<ExploreLinkModifiersPlainObject>): List<ExploreLinkModifiersDto> {
        return from.map { m ->
            ExploreLinkModifiersDto(
                text = m.text,
                link = m.link
            )
        }
    }
}
