/*
 * Shows the step of a search where the traveller picks adults and kids, and links a people view
 * model to the shared search view model. User actions go to peopleViewModel through setEvent. When
 * it emits a ConfirmPeople effect, the screen hands the selection to searchViewModel as
 * AdultsAndKidsSelected. The search view model's Loading state disables the apply button, and
 * SearchComponent is composed after the Scaffold with that same instance.
 */
package level.travel.presentation.user_story.search.modules.peoples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.YellowButtonText
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.search.calendar.SearchElroLiaLabel
import level.travel.presentation.components.features.search.departure.SearchDepartureLabel
import level.travel.presentation.components.features.search.people.PeopleView
import level.travel.presentation.components.features.search.top.SearchDestinationTopBar
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchComponent
import level.travel.presentation.user_story.components.search.SearchState
import level.travel.presentation.user_story.components.search.SearchViewModel
import level.travel.presentation.util.extensions.formatDateRange

@Composable
internal fun PeopleScreen(
    peopleViewModel: PeopleViewModel,
    searchViewModel: SearchViewModel
) {

    // Keyed on the view model, so the open event is sent when the screen enters composition and
    // again only if a different instance is passed in, not on every recomposition.
    LaunchedEffect(peopleViewModel) {
        peopleViewModel.setEvent(PeopleEvent.TrackScreenOpened)
    }

    // The two view models share no state directly. The people view model only signals
    // confirmation, and this handler is the one place that relays it into the search flow.
    peopleViewModel.effectFlow.collectAsEffect { effect ->
        when (effect) {
            is PeopleEffect.ConfirmPeople -> {
                // Both the tour request and the chosen adults-and-kids come from the effect
                // itself, not from the current uiState, so the search gets exactly the values that
                // were confirmed.
                searchViewModel.setEvent(
                    SearchAction.AdultsAndKidsSelected(
                        effect.tourRequest,
                        effect.adultsAndKids
                    )
                )
            }
        }
    }


    // Kept as a State and read through .value inside each slot lambda, so a new uiState emission
    // recomposes the slots that read it.
    val state = peopleViewModel.uiState.collectAsState()


    // The content lambda applies only the Scaffold's bottom padding to the people view, and the
    // view gets a white background with rounded top corners.
    Scaffold(
        topBar = {
            SearchDestinationTopBar(
                tourRequest = state.value.tourRequest,
                onClickBack = {
                    peopleViewModel.setEvent(PeopleEvent.BackClicked)
                },
                onClickClose = {
                    peopleViewModel.setEvent(PeopleEvent.CloseClicked)
                }
            )
        },
        content = {
            PeopleView(
                state = state.value.viewState,
                callbacks = PeopleEventForwarder(peopleViewModel),
                modifier = Modifier
                    .padding(bottom = it.calculateBottomPadding())
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                header = {
                    SearchDepartureLabel(state.value.tourRequest.departureCityNameRu, modifier = Modifier.padding(top = 16.dp))
                    VerticalSpace(8)
                    SearchElroLiaLabel(
                        departureDates = formatDateRange(
                            state.value.tourRequest.startDateFrom,
                            state.value.tourRequest.startDateTo
                        ),
                        arrivingDates = formatDateRange(
                            state.value.tourRequest.endDateFrom,
                            state.value.tourRequest.endDateTo
                        )
                    )
                },
                action = {
                    val isLoading = searchViewModel.uiState.collectAsState().value is SearchState.Loading

                    YellowButtonText(
                        text = stringResource(
                            when (state.value.tourRequest.searchType) {
                                // The when is used as an expression over SearchType with no else
                                // branch, so a new enum value will not compile until it gets a
                                // label here.
                                SearchType.PACKAGE -> R.string.search_travels_action
                                SearchType.HOTEL -> R.string.search_find_hotels_action
                            }
                        ),
                        enabled = !isLoading,
                        contentPadding = PaddingValues(top = 4.dp, bottom = 6.dp),
                        onClick = { peopleViewModel.setEvent(PeopleEvent.ApplyClicked) }
                    )
                })
        }
    )
    // Composed outside the Scaffold, after it, using the same searchViewModel whose Loading state
    // drives the button above.
    SearchComponent(searchViewModel)
}
