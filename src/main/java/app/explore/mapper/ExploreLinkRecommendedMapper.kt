/*
 * Copies the text, link and price of each recommended link into a DTO in input order. No price
 * segment is computed here, unlike for month links.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkRecommendedDto
import level.travel.model.plain_object.explore.ExploreLinkRecommendedPlainObject

object ExploreLinkRecommendedMapper {

    fun toDtoList(from: List<ExploreLinkRecommendedPlainObject>): List<ExploreLinkRecommendedDto> {
        return from.map { r ->
            ExploreLinkRecommendedDto(
                text = r.text,
                link = r.link,
                price = r.price
            )
        }
    }
}
