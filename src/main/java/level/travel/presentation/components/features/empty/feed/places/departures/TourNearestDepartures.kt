/*
 * Shows the nearest-departures block in one of three ways: a skeleton placeholder while loading,
 * the departure list once loaded, and nothing when empty. It cross-fades whenever the state
 * changes.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import level.travel.model.dto.NearDepartureDto
import level.travel.presentation.components.features.skeleton.SkeletonNearestDepartures

@Composable
fun TourNearestDepartures(
    state: TourNearestDeparturesState,
    onClickDeparture: (NearDepartureDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // Loaded is a plain class, so each new Loaded instance counts as a new target and triggers a
    // fade, even if the list is the same.
    Crossfade(targetState = state) { uiState ->
        when (uiState) {
            is TourNearestDeparturesState.Loading -> SkeletonNearestDepartures()
            is TourNearestDeparturesState.Loaded -> TourNearestDeparturesContent(
                departures = uiState.departures,
                onClickDeparture = onClickDeparture,
                modifier = modifier,
            )

            is TourNearestDeparturesState.Empty -> { }
        }
    }
}
