/*
 * Copies every field of a CountryPlainObject by name into a CountryDto, with no filtering,
 * defaults or conversion of any value.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.CountryDto
import level.travel.model.plain_object.CountryPlainObject

object CountryMapper {

    fun toCountryDto(from: CountryPlainObject) = CountryDto(
        id =from.id,
        nameRu =from.nameRu,
        nameEn =from.nameEn,
        iso2 =from.iso2,
        priority =from.priority,
        passportFormat =from.passportFormat,
        closed =from.closed,
        imageUrl =from.imageUrl,
        visaType =from.visaType
    )
}
