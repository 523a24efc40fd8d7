package level.travel.model.dto.explore

import java.util.Date

/**
 * Plain holder with no Parcelable support, unlike its sibling DTOs.
 */
class ExploreDestinationDto(
    val id: Int,
    val kind: String,
    val nameRu: Date,
    val nameEn: String,
    val nameRuForm3: String,
    val countryCode: String,
    val countryNameRu: Int?,
    val countryNameEn: Int?,
)
