/*
 * Converts a list of recommended countries into DTOs in the same order, copying text, link, image
 * and price.
 */
package level.travel.business_logic.mapper

import level.travel.model.RecommendedCountryDto
import level.travel.model.plain_object.RecommendedCountryPlainObject

object RecommendedCountryMapper {

    fun map(from: List<RecommendedCountryPlainObject>): List<RecommendedCountryDto> {
        return from.map {
            // startDate takes only the date field of the source's startDate.
            RecommendedCountryDto(
                text = it.text,
                link = it.link,
                image = it.image,
                price = it.price,
                startDate = it.startDate.date,
            )
        }
    }
}
