/*
 * Describes a country: names, ISO two-letter code, priority, closed flag, visa type, and an
 * optional passport format and image URL.
 */
package level.travel.model.dto.search

import level.travel.model.plain_object.CountryVisaType

class CountryDto(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val iso2: String,
    val priority: Int,
    val passportFormat: String?,
    val closed: Boolean,
    val imageUrl: String?,
    val visaType: CountryVisaType
)
