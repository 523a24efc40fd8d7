/*
 * Shows a Compose screen for choosing how many adults and kids travel, and passes the applied
 * choice up to a parent view model. UI actions and the people view's callbacks become
 * AdultsAndKidsEvent values sent to this screen's own view model. The screen draws from that view
 * model's uiState and reacts to its effectFlow. The effect collector only runs while the view is
 * at least started.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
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
import androidx.lifecycle.lifecycleScope
import level.travel.R
import level.travel.model.enums.search.SearchPlace
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.core.app_bar.ReferenceAppBar
import level.travel.presentation.components.features.core.button.BlueTextButton
import level.travel.presentation.components.features.search.people.KidsListListener
import level.travel.presentation.components.features.search.people.PeopleView
import level.travel.presentation.parentViewModels
import level.travel.presentation.util.theme.LevelTravelTheme
import reference.AdultsAndKidsFragmentViewModel

class AdultsAndKidsFragment : ViewModelLayoutFragment() {

    companion object {
        /**
         * Builds the arguments from the tour request: the adult count, a copy of the kids list
         * (null when the request has none), a fixed compact search place and the request itself.
         */
        fun newInstance(tourRequest: TourRequestPlainObject) = AdultsAndKidsFragment().apply {
            arguments = bundleOf(
                "SEARCH_PLACE" to SearchPlace.Compact,
                "ADULTS" to tourRequest.adults,
                "KIDS" to tourRequest.kidsNumberAndAges?.toMutableList(),
                "TOUR_REQUEST" to tourRequest
            )
        }
    }

    /**
     * Shared with the parent, so a value written here can be read by the screen that opened this
     * one.
     */
    private val parentViewModel by parentViewModels<AdultsAndKidsFragmentViewModel>()
    /**
     * Scoped to this fragment, so its state lasts only as long as this screen.
     */
    private val viewModel by viewModels<AdultsAndKidsViewModel>()

    /**
     * Created once per fragment and reused on every recomposition, so PeopleView always gets the
     * same listener.
     */
    private val peopleCallback = PeopleCallback()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view lifecycle, so collection pauses below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectEvents() }
    }

    private fun createComposeView() = ComposeView(requireContext()).apply {
        // A clickable root takes touches itself, so they do not reach views lying behind this
        // screen.
        isClickable = true
        isFocusableInTouchMode = true
        setContent {
            LevelTravelTheme {
                // Keyed on the view model, so Shown is sent once when the content enters
                // composition, not on every recomposition.
                LaunchedEffect(viewModel) { viewModel.setEvent(AdultsAndKidsEvent.Shown) }
                // Recomposes whenever the view model emits a new state.
                val uiState by viewModel.uiState.collectAsState()
                Scaffold(topBar = {
                    ReferenceAppBar(
                        title = stringResource(id = R.string.search_tourists_count_text),
                        onClickClose = { viewModel.setEvent(AdultsAndKidsEvent.BackClicked) })
                }) { paddingValues ->
                    PeopleView(
                        uiState.viewState,
                        peopleCallback,
                        Modifier
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .background(Color.White)
                    ) {
                        // Apply only sends an event; the chosen values reach the parent through
                        // the Apply effect collected below.
                        BlueTextButton(
                            text = stringResource(id = R.string.common_apply_action),
                            onClick = { viewModel.setEvent(AdultsAndKidsEvent.ApplyClicked) }
                        )
                    }
                }
            }
        }
    }

    // Hands the applied selection to the parent screen, then closes this one
    private suspend fun collectEvents() {
        viewModel.effectFlow.collect { event ->
            when (event) {
                is AdultsAndKidsEffect.Apply -> {
                    // The parent's value is set before BackClicked is sent, so the selection is
                    // already stored when that event is handled.
                    parentViewModel.adultsAndKids.value = event.adultsAndKids
                    viewModel.setEvent(AdultsAndKidsEvent.BackClicked)
                }
            }
        }
    }

    /**
     * Turns PeopleView callbacks into view model events.
     */
    private inner class PeopleCallback : KidsListListener {

        override fun onKidRemoved(position: Int) {
            viewModel.setEvent(AdultsAndKidsEvent.AdultsChanged(position))
        }

        /**
         * Forwards the whole current list of kid ages, not only the age that changed.
         */
        override fun onAgesChanged(kids: List<Int>) {
            viewModel.setEvent(AdultsAndKidsEvent.KidsChanged(kids))
        }
    }
}
