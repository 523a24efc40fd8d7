/*
 * Describes an origin by id, kind, names in several forms and country code. The country names may
 * be null.
 */
package level.travel.model.dto.explore

class ExploreOriginDto(
        val id: Int,
        val kind: String,
        val nameRu: String,
        val nameEn: String,
        val nameRuForm3: String,
        val countryCode: String,
        val countryNameRu: String?,
        val countryNameEn: String?
)
