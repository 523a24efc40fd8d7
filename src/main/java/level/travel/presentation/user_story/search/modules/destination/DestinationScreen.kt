/*
 * Composes the destination picker screen and connects it to the search flow. It reports screen
 * start, back presses and picks to DestinationViewModel. It then relays each ApplySelection effect
 * from that model to SearchViewModel as a DestinationSelected action. The list itself is drawn
 * from the autocomplete component view model held in the destination state.
 */
package level.travel.presentation.user_story.search.modules.destination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.search.top.SearchDestinationTopBar
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.user_story.components.destination.DestinationComponent
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchComponent
import level.travel.presentation.user_story.components.search.SearchViewModel

@Composable
fun DestinationScreen(
    destinationViewModel: DestinationViewModel,
    searchViewModel: SearchViewModel
) {
    // Keyed on the view model instance, so ScreenStarted is sent once when this enters
    // composition, not on every recomposition, and again only if a different instance is passed
    // in.
    LaunchedEffect(destinationViewModel) {
        destinationViewModel.setEvent(DestinationEvent.ScreenStarted)
    }
    // The when has a single branch because ApplySelection is the only DestinationEffect subtype.
    destinationViewModel.effectFlow.collectAsEffect { effect ->
        when (effect) {
            is DestinationEffect.ApplySelection -> {
                searchViewModel.setEvent(
                    SearchAction.DestinationSelected(
                        tourRequest = effect.tourRequest,
                        destination = effect.destination
                    )
                )
            }
        }
    }

    val state by destinationViewModel.uiState.collectAsState()

    // Only the Scaffold's bottom inset is applied to the component under the top bar. Back taps
    // become BackPressed events instead of navigating directly.
    Scaffold(
        topBar = {
            SearchDestinationTopBar(onClickBack = {
                destinationViewModel.setEvent(DestinationEvent.BackPressed)
            })
        }
    ) { padding ->
        DestinationComponent(
            modifier = Modifier
                .padding(bottom = padding.calculateBottomPadding())
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 8.dp, topEnd = 8.dp
                    )
                ),
            viewModel = state.componentViewModel,
            onClickDestination = {
                destinationViewModel.setEvent(DestinationEvent.DestinationPicked(destination = it))
            }
        )
    }
    // Composed as a sibling after the Scaffold, using the same SearchViewModel that receives the
    // forwarded DestinationSelected actions.
    SearchComponent(viewModel = searchViewModel)
}
