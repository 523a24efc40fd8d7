/*
 * Hosts the checkout flight-filter screen as a Compose view and links its own view model to the
 * parent checkout view model. Arguments packed by newInstance are read in onCreate and sent as an
 * Initialize event, then the UI renders the filter state and turns each user action into an event.
 * Once the view is started, three collectors run: packages info and actualization results flow in
 * as events, and submit effects flow out as applyFlights calls. The two view models never talk to
 * each other directly; this fragment passes everything between them.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.result.ResultState
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.checkout.flight_filters.FlightFiltersInitial
import level.travel.presentation.components.features.checkout.flight_filters.FlightFiltersReady
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

internal class FlightFiltersFragment : ViewModelLayoutFragment() {

    /**
     * Obtained through parentViewModels, this is the checkout view model that receives the chosen
     * flights and supplies packages info and actualization results.
     */
    private val checkoutViewModel: CheckoutViewModel by parentViewModels()
    /**
     * Scoped to this fragment, so the filter state lives as long as this screen and survives
     * configuration changes.
     */
    private val flightFiltersViewModel: FlightFiltersViewModel by viewModels()

    private fun observePackagesInfo(scope: CoroutineScope) {
        // Null values are skipped, so the filters keep the packages info passed at creation until
        // a non-null update arrives.
        checkoutViewModel.packagesInfo.onEach { packagesInfo ->
            if (packagesInfo != null) {
                flightFiltersViewModel.setEvent(FlightFiltersEvent.PackagesInfoLoaded(packagesInfo))
            }
        }.launchIn(scope)
    }

    // Leaves the filters when the actualized package is rotten or actualization failed
    private fun observeBroadcast(scope: CoroutineScope) {
        checkoutViewModel.actualizeFlow.onEach { actualizeResult ->
            when (actualizeResult) {
                is ResultState.Success -> {
                    // A fresh package leaves the screen open; only a rotten one or a failure (next
                    // branch) closes it, and Loading is ignored.
                    if (actualizeResult.data.isRotten) flightFiltersViewModel.setEvent(FlightFiltersEvent.Back)
                }
                is ResultState.Failure -> flightFiltersViewModel.setEvent(FlightFiltersEvent.Back)
                is ResultState.Loading -> {}
            }
        }.launchIn(scope)
    }

    private fun observeEvents(scope: CoroutineScope) {
        // Submit is the only effect handled here, and it hands the selected package flights back
        // to checkout.
        flightFiltersViewModel.effectFlow.onEach { effect ->
            when (effect) {
                is FlightFiltersEffect.SubmitEffect -> {
                    checkoutViewModel.applyFlights(effect.packageFlights)
                }
            }
        }.launchIn(scope)
    }

    companion object {
        fun newInstance(
            packageId: Int,
            flights: PackageFlightsDto,
            packagesInfo: PackagesInfoDto
        ) = FlightFiltersFragment().apply {
            // Keys must match the getters in onCreate. "PACKAGE" carries the package id the
            // filters load flights for.
            arguments = bundleOf(
                "PACKAGE" to packageId,
                "FLIGHT_FILTER" to flights,
                "PACKAGES_INFO" to packagesInfo
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both parcelables are force-unwrapped, so creating the fragment without newInstance
        // throws here. onCreate also runs on recreation, so the view model may receive Initialize
        // more than once.
        requireArguments().apply {
            flightFiltersViewModel.setEvent(
                FlightFiltersEvent.Initialize(
                    getInt("PACKAGE"),
                    getParcelable("FLIGHT_FILTER")!!,
                    getParcelable("PACKAGES_INFO")!!
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Clickable and focusable so touches and focus are taken by this screen rather than by
            // views beneath it.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    val viewState by flightFiltersViewModel.uiState.collectAsState()
                    when(viewState) {
                        is FlightFiltersState.Idle -> FlightFiltersInitial()
                        is FlightFiltersState.Loaded -> with(viewState as FlightFiltersState.Loaded) {
                            // The four lambdas are positional: filter change, back, submit, then
                            // reset. Their order must match the FlightFiltersReady parameters, or
                            // actions would fire the wrong events.
                            FlightFiltersReady(
                                isLoadingFlow,
                                packagesInfoFlow,
                                flightsFlow,
                                { filters ->
                                    flightFiltersViewModel.setEvent(FlightFiltersEvent.FiltersChanged(filters))
                                },
                                {
                                    flightFiltersViewModel.setEvent(FlightFiltersEvent.Back)
                                },
                                {
                                    flightFiltersViewModel.setEvent(FlightFiltersEvent.Submit)
                                },
                                {
                                    flightFiltersViewModel.setEvent(FlightFiltersEvent.Reset)
                                }
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors launch as children of this coroutine, so they stop with the view
        // lifecycle and do not outlive the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeBroadcast(this)
            observePackagesInfo(this)
            observeEvents(this)
        }
    }
}
