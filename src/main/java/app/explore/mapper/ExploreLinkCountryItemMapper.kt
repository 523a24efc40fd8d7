/*
 * Copies each country list item's text, link and iso2 into a DTO, keeping the input order; an
 * empty list gives an empty list.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkCountryItemDto
import level.travel.model.plain_object.explore.ExploreLinkCountryItemPlainObject

object ExploreLinkCountryItemMapper {

    fun toDtoList(from: List<ExploreLinkCountryItemPlainObject>): List<ExploreLinkCountryItemDto> {
        return from.map { item ->
            ExploreLinkCountryItemDto(
                text = item.text,
                link = item.link,
                iso2 = item.iso2
            )
        }
    }
}
