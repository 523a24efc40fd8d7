/*
 * Bundles the initial and result parts with the nearest departures list.
 */
package level.travel.model.dto.explore

class ExploreNearestDeparturesDto(
        val initial: ExploreNearestDeparturesInitialDto,
        val result: ExploreNearestDeparturesResultDto,
        val nearestDepartures: List<ExploreNearestDepartureDto>
)
