/*
 * Composable that renders DestinationView from the view model's UI state, passes destination picks
 * to the caller and routes retries back into the view model as a ClearQuery action.
 */
package level.travel.presentation.user_story.components.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.presentation.components.features.search.destination.DestinationCallbacks
import level.travel.presentation.components.features.search.destination.DestinationView

@Composable
fun DestinationComponent(
    viewModel: DestinationComponentViewModel,
    onClickDestination: (AutocompleteDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomposes whenever uiState emits; only its content object is handed to the view.
    val state by viewModel.uiState.collectAsState()
    DestinationView(
        modifier = modifier,
        state = state.content,
        callbacks = object : DestinationCallbacks {
            override fun onSelectDestination(destination: AutocompleteDestination) {
                onClickDestination(destination)
            }

            override fun onClickRetry() {
                // ClearQuery does not clear the text; the view model re-fetches autocomplete for
                // the current query.
                viewModel.setEvent(DestinationAction.ClearQuery)
            }
        }
    )

}
