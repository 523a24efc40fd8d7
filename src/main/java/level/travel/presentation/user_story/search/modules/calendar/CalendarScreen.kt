/*
 * Composable screen that joins a calendar view model to a shared search view model. On first
 * composition it sends a Search event to the calendar model. It then watches the calendar's effect
 * flow and passes each Apply effect, with its tour request and dates, to the search model as a
 * DatesSelected action. The top bar, departure label, calendar and confirm button all render from
 * one collected uiState, and their clicks go back to the calendar model as events.
 */
package level.travel.presentation.user_story.search.modules.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.calendar.CalendarConfirmButton
import level.travel.presentation.components.features.calendar.CalendarView
import level.travel.presentation.components.features.search.departure.SearchDepartureLabel
import level.travel.presentation.components.features.search.top.SearchDestinationTopBar
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchComponent
import level.travel.presentation.user_story.components.search.SearchViewModel

@Composable
fun CalendarScreen(
    calendarViewModel: CalendarViewModel,
    searchViewModel: SearchViewModel
) {

    // Keyed on calendarViewModel, so Search is sent once per model instance rather than on every
    // recomposition, and a new instance sends it again.
    LaunchedEffect(calendarViewModel) {
        calendarViewModel.setEvent(CalendarEvent.Search)
    }

    // Only Apply effects are acted on here; any other effect from the calendar model is dropped by
    // this collector.
    calendarViewModel.effectFlow.collectAsEffect {
        if (it is CalendarEffect.Apply) {
            searchViewModel.setEvent(SearchAction.DatesSelected(it.tourRequest, it.dates))
        }
    }

    // Reading state.value inside the Scaffold lambdas lets those parts recompose whenever uiState
    // emits a new value.
    val state = calendarViewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            SearchDestinationTopBar(
                tourRequest = state.value.tourRequest,
                onClickBack = {
                    calendarViewModel.setEvent(CalendarEvent.Back)
                },
                onClickClose = {
                    calendarViewModel.setEvent(CalendarEvent.Close)
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxSize()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    )
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SearchDepartureLabel(
                    text = state.value.departureCityName,
                    modifier = Modifier
                )
                // Box stacks its children, so the confirm button, aligned to BottomCenter, is
                // drawn over the lower edge of the calendar rather than below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 8.dp)
                ) {
                    // A new CalendarViewCallbacks wrapping calendarViewModel is built each time
                    // this block recomposes.
                    CalendarView(
                        state = state.value.viewState,
                        callbacks = CalendarViewCallbacks(calendarViewModel),
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Reads the same viewState as the calendar; a click only sends Apply, and the
                    // dates reach the search model through the Apply effect handled above.
                    CalendarConfirmButton(
                        state = state.value.viewState,
                        onClick = {
                            calendarViewModel.setEvent(CalendarEvent.Apply)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 8.dp)
                    )
                }
            }
        },
    )

    // Emitted after the Scaffold at the same level, and shares searchViewModel with the
    // DatesSelected forwarding above.
    SearchComponent(
        viewModel = searchViewModel
    )
}
