/*
 * Converts search places into a DTO of countries, attractions and directions, each mapped one by
 * one.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.PlacesDto
import level.travel.model.plain_object.search.PlacesPlainObject

object PlacesMapper {
    fun map(from: PlacesPlainObject): PlacesDto {
        // A missing attraction description becomes an empty string. Directions become Region
        // entries, and fields are passed by position.
        return PlacesDto(
            countries = from.countries.map { PlacesDto.Country(it.id, it.nameEn, it.name, it.iso2, it.budget, it.visaType, it.image, it.closed) },
            attractions = from.attractions.map { PlacesDto.Attraction(it.id, it.name, it.description ?: "", it.icon) },
            directions = from.directions.map { PlacesDto.Region(it.id, it.name, it.nameEn, it.countryId) },
        )
    }
}
