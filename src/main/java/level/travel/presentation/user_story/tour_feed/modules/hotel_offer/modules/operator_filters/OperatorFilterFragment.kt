/*
 * Shows an operator filter list as a Compose screen and connects two view models: a local
 * OperatorFilterViewModel that owns the list state, and a NorreNoViewModel shared with the parent
 * fragment. Arguments built by newInstance seed the local model in onCreate. While the view is
 * started, the parent's filter and banner flows are forwarded to it as events. Apply effects
 * coming back are turned into OperatorFilterDto lists and passed to the parent model, while the UI
 * draws only LoadedState and sends toggle, apply and back clicks as events.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.dto.filter.OperatorFilterDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.filter.OperatorFilterScreen
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class OperatorFilterFragment : ViewModelLayoutFragment() {
    /**
     * Scoped to this fragment, so its state survives configuration changes together with the
     * fragment.
     */
    private val operatorViewModel: OperatorFilterViewModel by viewModels()

    // Shared with the parent fragment
    private val norreNoViewModel: NorreNoViewModel by parentViewModels()

    /**
     * Sends every emission of the parent's offer filters to the local model as an event;
     * collection stops when the given scope is cancelled.
     */
    private fun observeFilters(coroutineScope: CoroutineScope) {
        norreNoViewModel.offerFilters
            .onEach { filters ->
                operatorViewModel.setEvent(
                    OperatorFilterEvent.FiltersChangedEvent(filters)
                )
            }.launchIn(coroutineScope)
    }

    /**
     * Uses the same forwarding pattern for banner visibility, which the local model receives as
     * FinalChangedEvent.
     */
    private fun observeFinalContent(coroutineScope: CoroutineScope) {
        norreNoViewModel.bannerVisible
            .onEach { visible ->
                operatorViewModel.setEvent(
                    OperatorFilterEvent.FinalChangedEvent(visible)
                )
            }.launchIn(coroutineScope)
    }

    private fun observeEvents(coroutineScope: CoroutineScope) {
        operatorViewModel.effectFlow
            .onEach { effect ->
                when (effect) {
                    is OperatorFilterEffect.ApplyFiltersEffect -> {
                        // Builds DTOs from operatorId, name and isSelected in list order. For
                        // example, two operators with only the second selected give a two-element
                        // list whose isSelected values are false and true.
                        val dtoList = effect.filters.map { filter ->
                            OperatorFilterDto(
                                filter.operatorId,
                                filter.name,
                                filter.isSelected
                            )
                        }
                        norreNoViewModel.applyFilters(dtoList)
                    }
                }
            }.launchIn(coroutineScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // On recreation the arguments still hold the first filters, so the model gets a restore
        // event instead of being initialised from them again.
        if (savedInstanceState != null) {
            operatorViewModel.setEvent(OperatorFilterEvent.RestoreEvent)
        } else if (args.containsKey("FILTERS")) {
            // The key check above means a list is expected here; the !! throws if the stored value
            // cannot be read as a parcelable list.
            val filters = args.getParcelableArrayList<OfferOperatorFilterDto>("FILTERS")!!
            val isFinal = args.getBoolean("IS_FINAL")
            operatorViewModel.setEvent(
                OperatorFilterEvent.InitEvent(
                    filters = filters,
                    isFinal = isFinal
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LevelTravelTheme {
                    // collectAsState recomposes on each new uiState; any state other than Loaded
                    // or Idle draws nothing.
                    when (val state = operatorViewModel.uiState.collectAsState().value) {
                        is OperatorFilterState.LoadedState -> {
                            OperatorFilterScreen(
                                filters = state.filters,
                                isFinal = state.isFinal,
                                onClickApply = {
                                    operatorViewModel.setEvent(OperatorFilterEvent.ApplyEvent)
                                },
                                onClickBack = {
                                    operatorViewModel.setEvent(OperatorFilterEvent.CloseEvent)
                                },
                                onCheckedChange = { index ->
                                    operatorViewModel.setEvent(
                                        OperatorFilterEvent.ToggleEvent(index)
                                    )
                                }
                            )
                        }
                        is OperatorFilterState.IdleState -> {
                            Box {}
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block starts once the view lifecycle reaches STARTED. The three collectors are
        // children of this coroutine, so they end when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeFilters(coroutineScope = this)
            observeFinalContent(coroutineScope = this)
            observeEvents(coroutineScope = this)
        }
    }

    companion object {
        fun newInstance(
            filters: List<OfferOperatorFilterDto>,
            isFinal: Boolean
        ): OperatorFilterFragment {
            val fragment = OperatorFilterFragment()
            // These keys must match the ones read in onCreate. The list is copied into an
            // ArrayList because the bundle stores it as a parcelable ArrayList.
            val args = bundleOf(
                "FILTERS" to ArrayList(filters),
                "IS_FINAL" to isFinal
            )
            fragment.arguments = args
            return fragment
        }
    }
}
