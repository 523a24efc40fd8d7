/*
 * Plain holder for a destination's id, kind, localized names and country; only the two country
 * names may be null.
 */
package level.travel.model.dto.explore

class ExploreDestinationDto(
    val id: Int,
    val kind: String,
    val nameRu: String,
    val nameEn: String,
    val nameRuForm3: String,
    val countryCode: String,
    val countryNameRu: String?,
    val countryNameEn: String?,
)
