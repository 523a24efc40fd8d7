package level.travel.presentation.components.features.explore.components.alternative

import level.travel.model.dto.explore.ExploreNearestDeparturesDto

/**
 * Holds one nearest-departure result with its two flags; nothing here validates them.
 */
class NearestDepartureState(
    val nearestDeparture: ExploreNearestDeparturesDto,
    val isAlternative: Boolean,
    val isLoaded: Boolean,
)
