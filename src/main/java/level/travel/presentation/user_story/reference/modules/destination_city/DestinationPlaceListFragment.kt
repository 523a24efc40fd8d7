/*
 * Shows a Compose screen for picking a destination and relays what the user picks into a view
 * model obtained through parentViewModels. On first composition the content sends Apply to
 * DestinationViewModel, and taps on the close button or on a destination become Back or
 * DestinationSelected events. The fragment collects effectFlow, copies each Success result into
 * the parent view model and then sends Back, so the parent's values are set before the back event
 * is sent.
 */
package level.travel.presentation.user_story.reference.modules.destination_city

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import reference.AdultsAndKidsFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.components.features.core.app_bar.ReferenceAppBar
import level.travel.presentation.user_story.components.destination.DestinationComponent
import level.travel.presentation.util.theme.LevelTravelTheme

class DestinationPlaceListFragment : ViewModelLayoutFragment() {

    /**
     * Receives the chosen values: observeEffects writes its destination, departure, elroLia and
     * adultsAndKids fields.
     */
    private val parentViewModel: AdultsAndKidsFragmentViewModel by parentViewModels()
    private val destinationViewModel: DestinationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeEffects(this)
        }
    }

    private fun createComposeView(): ComposeView = ComposeView(requireContext()).apply {
        // A clickable root takes touches itself, so they do not reach views stacked beneath this
        // fragment.
        isClickable = true
        isFocusableInTouchMode = true
        setContent {
            LevelTravelTheme {
                // Keyed on the view model, this effect sends Apply once when the content enters
                // composition and again only if the key changes.
                LaunchedEffect(destinationViewModel) {
                    destinationViewModel.setEvent(DestinationEvent.Apply)
                }
                Scaffold(topBar = {
                    ReferenceAppBar(
                        title = stringResource(R.string.search_where_you_want_go_hint),
                        onClickClose = {
                            destinationViewModel.setEvent(DestinationEvent.Back)
                        }
                    )
                }) { paddingValues ->
                    val state = destinationViewModel.uiState.collectAsState().value
                    // The state is read through collectAsState, so this component recomposes
                    // whenever uiState emits a new value.
                    DestinationComponent(
                        viewModel = state.destinationComponentViewModel,
                        onClickDestination = {
                            destinationViewModel.setEvent(DestinationEvent.DestinationSelected(it))
                        },
                        modifier = Modifier
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .fillMaxWidth()
                            .background(Color.White)
                    )
                }
            }
        }
    }

    private fun observeEffects(scope: CoroutineScope) {
        destinationViewModel.effectFlow.onEach {
            // Only Success is acted on; every other result is ignored.
            when (it) {
                is DestinationResult.Success -> {
                    // The destination is always overwritten, but the next three fields are copied
                    // only when they are non-null, so the parent keeps its earlier values
                    // otherwise.
                    parentViewModel.destination.value = it.destination
                    it.departure?.let { departure -> parentViewModel.departure.value = departure }
                    it.elroLia?.let { elroLia -> parentViewModel.elroLia.value = elroLia }
                    it.adultsAndKids?.let { adultsAndKids -> parentViewModel.adultsAndKids.value = adultsAndKids }
                    destinationViewModel.setEvent(DestinationEvent.Back)
                }
                else -> {}
            }
        }.launchIn(scope)
    }

    companion object {
        /**
         * The request and the Compact search place are stored under these string keys, and any
         * reader of the arguments must use the same keys.
         */
        fun newInstance(tourRequest: TourRequestPlainObject) =
            DestinationPlaceListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("TOUR_REQUEST", tourRequest)
                    putSerializable("SEARCH_PLACE", SearchPlace.Compact)
                }
            }
    }

}
