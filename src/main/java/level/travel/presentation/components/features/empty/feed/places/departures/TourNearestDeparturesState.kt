/*
 * Models the nearest-departures block as loading, empty, or loaded with a list, and marks each
 * state as a NavigationMarker.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import level.travel.model.dto.NearDepartureDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class TourNearestDeparturesState : NavigationMarker {

    object Loading : TourNearestDeparturesState()

    object Empty : TourNearestDeparturesState()

    class Loaded(
        val departures: List<NearDepartureDto>,
    ) : TourNearestDeparturesState()

    /**
     * A Loaded state with an empty list also reports true here, while Loading never does.
     */
    val isEmpty: Boolean
        get() = when (this) {
            is Empty -> true
            is Loaded -> departures.isEmpty()
            is Loading -> false
        }
}
