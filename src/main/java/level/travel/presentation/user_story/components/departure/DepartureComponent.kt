/*
 * Shows the departure list from the view model's state and reports a chosen departure to the
 * caller. UI callbacks become actions on the view model, and the view model answers a selection
 * with an effect that is collected here. The click therefore goes click → action → effect →
 * onClickDeparture.
 */
package level.travel.presentation.user_story.components.departure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.features.search.departure.DepartureSelectionListener
import level.travel.presentation.components.features.search.departure.DepartureView
import level.travel.presentation.components.features.utils.extentions.collectAsEffect

@Composable
fun DepartureComponent(
    viewModel: DepartureComponentViewModel,
    onClickDeparture: (ClientDepartureDto) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The callback is only reached through this effect; calling it directly from the click handler
    // would skip the view model's handling of the selection.
    viewModel.effectFlow.collectAsEffect {
        when (it) {
            is DepartureEvent.SelectDeparture -> onClickDeparture(it.departure)
        }
    }
    val state by viewModel
        .uiState.collectAsState()
    DepartureView(
        modifier = modifier,
        state = state.state,
        callbacks = object : DepartureSelectionListener {
            override fun onClickRetry() {
                // Empty is the retry action, and the view model answers it by reloading with the
                // last saved query.
                viewModel.setEvent(DepartureAction.Empty)
            }

            override fun onClickDeparture(departure: ClientDepartureDto) {
                viewModel.setEvent(DepartureAction.Selected(departure))
            }
        }
    )
}
