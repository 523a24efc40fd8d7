/*
 * Composes the departure picker as a top bar with back and close actions over a departure list,
 * followed by the shared search component. User taps become DepartureEvents on the departure view
 * model. Its DepartureSelected effect is forwarded to the search view model as a SearchAction, so
 * the choice reaches the search flow through that second view model.
 */
package level.travel.presentation.user_story.search.modules.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.search.top.SearchDestinationTopBar
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.user_story.components.departure.DepartureComponent
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchComponent
import level.travel.presentation.user_story.components.search.SearchViewModel

@Composable
fun DepartureScreen(
    departureViewModel: DepartureViewModel,
    searchViewModel: SearchViewModel
) {
    // Keyed on the view model, so the page-view event fires when this enters composition or the
    // view model instance changes, not on every recomposition.
    LaunchedEffect(departureViewModel) {
        departureViewModel.setEvent(DepartureEvent.ScreenOpened)
    }

    // Turns the departure effect into a search action, because the departure view model only emits
    // the effect and never touches search state itself.
    departureViewModel.effectFlow.collectAsEffect { effect ->
        when(effect) {
            is DepartureEffect.DepartureSelected -> searchViewModel.setEvent(
                SearchAction.DepartureSelected(effect.tourRequest, effect.departure)
            )
        }
    }

    // state.value is read inside the slot lambdas, so each slot picks up the latest tour request
    // and component view model when the state changes.
    val state = departureViewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            SearchDestinationTopBar(
                tourRequest = state.value.tourRequest,
                onClickBack = { departureViewModel.setEvent(DepartureEvent.BackClicked) },
                onClickClose = { departureViewModel.setEvent(DepartureEvent.CloseClicked) }
            )
        },
        content = { paddingValues ->
            DepartureComponent(
                viewModel = state.value.componentViewModel,
                onClickDeparture = {
                    departureViewModel.setEvent(DepartureEvent.DepartureClicked(departure = it))
                },
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxWidth()
                    .background(
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                        color = Color.White
                    )
            )
        }
    )
    // Drawn after the Scaffold with the same search view model that receives the forwarded
    // departure.
    SearchComponent(viewModel = searchViewModel)
}
