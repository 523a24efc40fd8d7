/*
 * Lets the user pick a departure city and hands the choice back to a parent screen. The fragment
 * builds a Compose view that reports ScreenShown once, draws DepartureComponent from the view
 * model's UI state, and turns each city tap into a CitySelected event. When the view model emits
 * ConfirmDeparture, the fragment writes the departure into the shared parent view model and then
 * sends BackPressed.
 */
package level.travel.presentation.user_story.reference.modules.departure_city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import reference.AdultsAndKidsFragmentViewModel
import level.travel.R
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.core.app_bar.ReferenceAppBar
import level.travel.presentation.components.features.utils.extentions.collectAsEffect
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.components.departure.DepartureComponent
import level.travel.presentation.util.theme.LevelTravelTheme

class DepartureCityListFragment : ViewModelLayoutFragment() {
    /**
     * The departure field of this view model is how the chosen city reaches the parent screen.
     */
    private val parentViewModel: AdultsAndKidsFragmentViewModel by parentViewModels()
    /**
     * Scoped to this fragment, so the screen's state lives only as long as the fragment does.
     */
    private val viewModel: DepartureCityListViewModel by viewModels()

    companion object {

        // The bundle keys are fixed strings, and the search place is always Compact, so anything
        // that reads these arguments must use exactly "TOUR_REQUEST" and "SEARCH_PLACE".
        fun newInstance(tourRequest: TourRequestPlainObject): DepartureCityListFragment =
            DepartureCityListFragment().apply {
                arguments = bundleOf("TOUR_REQUEST" to tourRequest, "SEARCH_PLACE" to SearchPlace.Compact)
            }
    }

    private fun compose(): ComposeView =
        ComposeView(requireContext()).apply {
            // A clickable view takes the touches itself, so taps don't pass through to views
            // underneath.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    // Keyed on the view model, so recomposition doesn't resend ScreenShown; only a
                    // newly created view does.
                    LaunchedEffect(viewModel) {
                        viewModel.setEvent(DepartureCityEvent.ScreenShown)
                    }

                    // ConfirmDeparture is the only effect handled here.
                    viewModel.effectFlow.collectAsEffect { effect ->
                        when (effect) {
                            is DepartureCityNavigation.ConfirmDeparture -> {
                                // Hand the chosen departure to the parent screen, then close this one
                                parentViewModel.departure.value = effect.departure

                                // Confirming reuses the close button's BackPressed event, so both
                                // ways of leaving the screen go through one path.
                                viewModel.setEvent(DepartureCityEvent.BackPressed)
                            }
                        }
                    }

                    // Every new UI state recomposes the content with its latest
                    // departureComponentViewModel.
                    val state by viewModel.uiState.collectAsState()
                    Scaffold(
                        topBar = {
                            ReferenceAppBar(
                                title = stringResource(R.string.search_departure_city_title),
                                onClickClose = { viewModel.setEvent(DepartureCityEvent.BackPressed) }
                            )
                        },
                        content = { paddingValues ->
                            DepartureComponent(
                                viewModel = state.departureComponentViewModel,
                                onClickDeparture = { departure ->
                                    viewModel.setEvent(DepartureCityEvent.CitySelected(departure))
                                },
                                modifier = Modifier
                                    .padding(bottom = paddingValues.calculateBottomPadding())
                                    .fillMaxWidth()
                                    .background(Color.White)
                            )
                        }
                    )
                }
            }
        }

    /**
     * Each call builds a new ComposeView and does not use the inflater or container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = compose()
}
