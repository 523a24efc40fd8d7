/*
 * Region name with an optional id and its minimum price.
 */
package level.travel.model.dto

class TourRegionDto(
    val name: String,
    val id: Int?,
    val minPrice: Int
)
