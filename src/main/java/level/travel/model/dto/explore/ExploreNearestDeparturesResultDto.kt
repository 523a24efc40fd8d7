/*
 * Holds a minimum price, plus a departure name and destination list that are both nullable.
 */
package level.travel.model.dto.explore

class ExploreNearestDeparturesResultDto(
        val minPrice: Int,
        val departureNameForm2: String?,
        val destinations: List<ExploreNearestDestinationDto>?
)
