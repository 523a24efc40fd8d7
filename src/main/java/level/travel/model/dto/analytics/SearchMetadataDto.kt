/*
 * Holds the shown minimum and maximum prices plus optional search statuses keyed by string.
 */
package level.travel.model.dto.analytics

class SearchMetadataDto(
    val shownMinPrice: Int,
    val shownMaxPrice: Int,
    val searchStatuses: Map<String, String>?,
)
