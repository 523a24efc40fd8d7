/*
 * Holds a departure's nameForm2, its link and its minimum price.
 */
package level.travel.model.dto.explore

class ExploreNearestDepartureDto(
        val nameForm2: String,
        val link: String,
        val minPrice: Int
)
