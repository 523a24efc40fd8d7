package level.travel.presentation.components.features.explore.components.alternative

import level.travel.model.dto.explore.ExploreNearestDeparturesDto

/**
 * Holds one nearest-departure result with its two flags; nothing here validates them.
 */
class NearestDepartureState(
    val nearestDeparture: ExploreNearestDeparturesDto,
    val isAlternative: Boolean,
    val isLoaded: Boolean,
) {
    companion object {
        /**
         * The block of a response that fell back to other dates ([fallbackSearch]) or to the
         * whole region ([regionalSearch]).
         */
        operator fun invoke(dto: ExploreNearestDeparturesDto, fallbackSearch: Boolean, regionalSearch: Boolean) =
            NearestDepartureState(nearestDeparture = dto, isAlternative = fallbackSearch, isLoaded = regionalSearch)
    }
}
