/*
 * Renders a departure-city picker: a search field over a result area that shows either the
 * departure list or an error screen. DepartureView hands the SearchDepartureViewModel's query,
 * loading and state flows down, and routes item taps and retries to the
 * DepartureSelectionListener. DepartureContent collects the content flow as Compose state and
 * crossfades whenever the DepartureState value changes. DeparturePreview supplies no-op callbacks
 * so the view can be shown without real handlers.
 */
package level.travel.presentation.components.features.search.departure

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.features.core.field.SearchTextField
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun DepartureContent(
    loadingFlow: MutableStateFlow<Boolean>,
    contentFlow: MutableStateFlow<DepartureState>,
    onClickItem: (ClientDepartureDto) -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState subscribes to the flow while this composable is in composition and recomposes
    // on each new value.
    val departureState = contentFlow.collectAsState()

    // Reads the snapshot value here, so Crossfade gets a plain DepartureState as its target.
    val contentState = contentStateOf(departureState)

    // Any DepartureState other than Success or Error draws nothing, so the area stays blank while
    // such a state is current.
    Crossfade(
        targetState = contentState
    ) { state ->
        when (state) {
            is DepartureState.Success -> DeparturesList(
                loadingFlow = loadingFlow,
                departures = state.departures,
                onClickItem = onClickItem,
                modifier = modifier
            )

            is DepartureState.Error -> ErrorContent(
                error = state.error,
                onClickRetry = onClickRetry
            )

            else -> {}
        }
    }
}

private fun contentStateOf(state: State<DepartureState>): DepartureState =
    state.value

@Composable
fun DeparturePreview(
    state: SearchDepartureViewModel
) {
    LevelTravelTheme {
        DepartureView(
            modifier = Modifier.fillMaxSize(),
            state = state,
            callbacks = object : DepartureSelectionListener {
                override fun onClickRetry() = Unit
                override fun onClickDeparture(departure: ClientDepartureDto) = Unit
            }
        )
    }
}

@Composable
fun DepartureView(
    modifier: Modifier = Modifier,
    state: SearchDepartureViewModel,
    callbacks: DepartureSelectionListener
) {
    Column(
        modifier = modifier,
    ) {
        // Each keystroke is written into state.query, the same flow passed in as valueFlow.
        SearchTextField(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 6.dp)
                .fillMaxWidth(),
            valueFlow = state.query,
            placeholder = stringResource(R.string.search_departure_city_hint),
            loadingFlow = state.loading,
            onValueChange = { query ->
                state.query.value = query
            }
        )
        // No modifier is passed, so DeparturesList gets the default Modifier rather than the
        // Column's.
        DepartureContent(
            loadingFlow = state.loading,
            contentFlow = state.state,
            onClickItem = callbacks::onClickDeparture,
            onClickRetry = callbacks::onClickRetry
        )
    }
}
