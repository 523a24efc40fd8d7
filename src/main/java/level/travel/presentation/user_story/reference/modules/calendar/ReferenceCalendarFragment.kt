/*
 * Hosts a Compose calendar screen in a fragment and turns user actions into CalendarEvent values
 * for its own ReferenceCalendarViewModel. Both the calendar and the confirm button draw from
 * uiState.viewState. Date, cancel and reset taps go through CalendarCallbacks, while the confirm
 * button and the app bar action send events directly. Effects from effectFlow are collected while
 * the view is started. An ApplyDates effect writes its dates into parentViewModel.elroLia and then
 * sends ResetRequested.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import reference.AdultsAndKidsFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.enums.search.CalendarDateClick
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.calendar.CalendarConfirmButton
import level.travel.presentation.components.features.calendar.CalendarView
import level.travel.presentation.components.features.core.app_bar.ReferenceAppBar
import level.travel.presentation.components.features.search.calendar.CalendarListener
import level.travel.presentation.parentViewModels
import level.travel.presentation.util.theme.LevelTravelTheme

class ReferenceCalendarFragment : ViewModelLayoutFragment() {

    /**
     * Scoped to this fragment, so each new fragment instance gets its own calendar state.
     */
    private val viewModel by viewModels<ReferenceCalendarViewModel>()
    /**
     * Receives the confirmed dates in observeEffects; this screen never reads from it.
     */
    private val parentViewModel by parentViewModels<AdultsAndKidsFragmentViewModel>()

    private fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            // A clickable view consumes touches, so taps land here instead of passing to views
            // underneath.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    // Keyed on viewModel, so it runs when this content first enters composition,
                    // including after the view is recreated, and not on later recompositions.
                    LaunchedEffect(viewModel) {
                        viewModel.setEvent(CalendarEvent.DismissRequested)
                    }
                    Scaffold(topBar = {
                        ReferenceAppBar(
                            stringResource(R.string.search_trip_dates_title),
                            { viewModel.setEvent(CalendarEvent.ResetRequested) })
                    }) { paddings ->
                        val uiState by viewModel.uiState.collectAsState()
                        Box(
                            modifier = Modifier
                                .padding(bottom = paddings.calculateBottomPadding())
                                .background(Color.White)
                                .padding(horizontal = 8.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            CalendarView(
                                state = uiState.viewState,
                                callbacks = calendarListener,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp)
                            )
                            // Declared after CalendarView in the same Box, so it is drawn on top
                            // of the calendar, pinned to the bottom edge.
                            CalendarConfirmButton(
                                state = uiState.viewState,
                                onClick = { viewModel.setEvent(CalendarEvent.ConfirmRequested) },
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 8.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Collection lives only as long as the given scope, which onViewCreated ties to the view
     * lifecycle.
     */
    private fun observeEffects(scope: CoroutineScope) {
        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is ReferenceCalendarEffect.ApplyDates -> {
                    parentViewModel.elroLia.value = effect.dates
                    // Runs only after the dates have been handed to the parent view model, so the
                    // reset cannot clear them first.
                    viewModel.setEvent(CalendarEvent.ResetRequested)
                }
            }
        }.launchIn(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends the block while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeEffects(this) }
    }

    /**
     * Each listener callback maps to exactly one CalendarEvent, with no logic of its own.
     */
    private inner class CalendarCallbacks : CalendarListener {
        override fun onCancel() {
            viewModel.setEvent(CalendarEvent.OpenRequested)
        }

        override fun onDateClick(type: CalendarDateClick) {
            viewModel.setEvent(CalendarEvent.DateClicked(type))
        }

        override fun onReset() {
            viewModel.setEvent(CalendarEvent.ClearRequested)
        }
    }

    /**
     * Initialized when the fragment is constructed, before onCreateView composes content that
     * reads it.
     */
    private val calendarListener = CalendarCallbacks()

    companion object {
        fun newInstance(tourRequest: TourRequestPlainObject, hasFlex: Boolean): ReferenceCalendarFragment {
            return ReferenceCalendarFragment().apply {
                // bundleOf throws for values it cannot store, so tourRequest must be a type a
                // Bundle accepts.
                arguments = bundleOf(
                    "TOUR_REQUEST" to tourRequest,
                    "HAS_FLEX" to hasFlex
                )
            }
        }
    }
}
