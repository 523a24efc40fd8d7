/*
 * Copies the text, link and price of each region link into a DTO in input order.
 * ExploreLinkCountryMapper uses this for a country's linked regions.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkRegionDto
import level.travel.model.plain_object.explore.ExploreLinkRegionPlainObject

object ExploreLinkRegionMapper {

    fun toDtoList(from: List<ExploreLinkRegionPlainObject>): List<ExploreLinkRegionDto> {
        return from.map { r ->
            ExploreLinkRegionDto(
                text = r.text,
                link = r.link,
                price = r.price
            )
        }
    }
}
