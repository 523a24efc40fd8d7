/*
 * Drives the flight filters screen: events arriving through handleEvent update private fields and
 * the flows inside a Loaded state. Initialize stores the package id, flights and package info and
 * publishes Loaded. Each filter change reloads flights through the loader, chaining loads through
 * job so they run one at a time. Successful results overwrite both the flights field and its flow.
 * Submit emits those flights as an effect, closes the screen and logs analytics; Back closes and
 * logs, and Reset only logs.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.checkout.FlightsLoader
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator

class FlightFiltersViewModel(
    private val loadFlightsUseCase: FlightsLoader,
    private val savedStateHandle: SavedStateHandle,
    private val router: CheckoutNavigator,
    private val logEvent: EventLogger,
) : BaseViewModel<FlightFiltersEvent, FlightFiltersState, FlightFiltersEffect>() {
    /**
     * Set by Initialize and null before it; while null, filter changes throw and analytics logging
     * is skipped.
     */
    private var packageId: Int? = null
    /**
     * Latest flights: the initial ones, then each successful load's result. This is what Submit
     * sends back.
     */
    private var flights: PackageFlightsDto? = null
    private var packagesInfo: PackagesInfoDto? = null
    /**
     * Last launched load; the next filter change waits on it, so loads run one at a time.
     */
    private var job: Job? = null

    override fun createInitialState(): FlightFiltersState = FlightFiltersState.Idle

    override fun handleEvent(event: FlightFiltersEvent) {
        when (event) {
            is FlightFiltersEvent.Initialize -> initialize(
                packageId = event.packageId,
                flights = event.packageFlights,
                packagesInfo = event.packagesInfo,
            )
            is FlightFiltersEvent.FiltersChanged -> changed(event.filters)
            FlightFiltersEvent.Back -> onBack()
            FlightFiltersEvent.Reset -> onReset()
            FlightFiltersEvent.Submit -> submit()
            is FlightFiltersEvent.PackagesInfoLoaded -> applyPackagesInfo(event.packagesInfo)
        }
    }

    private fun changed(filters: PackageFlightsRequestDto) {
        // Filter changes are only valid after Initialize has set the package id.
        val packageId = packageId ?: throw IllegalArgumentException("Undefined packageId")
        val previous = job
        // Example: with changes A then B in quick succession, B's coroutine joins A's job. A
        // parent job completes only after its children, so B starts loading only after A's result
        // has been applied.
        job = viewModelScope.launch {
            // Wait for the previous load to finish before starting a new one
            previous?.join()
            // The job is assigned before the wait, so each load starts after the
            // one before it has finished.
            launch(Dispatchers.Main) {
                showLoading()
                // tourIds comes from the keys of the latest package info and is null when no info
                // is set.
                val result = loadFlightsUseCase.loadFlights(
                    packageId = packageId,
                    tourIds = packagesInfo?.info?.keys,
                    filters = filters,
                )
                // Success replaces the flights and ends loading; failure ends loading and records
                // the exception.
                result
                    .onSuccess(::applyFlights)
                    .onFailure(::showError)
            }
        }
    }

    private fun onBack() {
        navigateBack()
        packageId?.let {
            logEvent.logEvents(
                AnalyticsEventFactory.trackFlightsFiltersCancel(packageId = it),
            )
        }
    }

    /**
     * When the state is not Loaded, the early return also skips recording the exception.
     */
    private fun showError(e: Throwable) {
        (state as? FlightFiltersState.Loaded)?.let { state ->
            state.isLoadingFlow.value = false
        } ?: return

        TravelLogger.recordException(e)
    }

    private fun initialize(
        packageId: Int,
        flights: PackageFlightsDto,
        packagesInfo: PackagesInfoDto,
    ) {
        this.packageId = packageId
        this.flights = flights
        this.packagesInfo = packagesInfo

        // Each Initialize replaces the state with a fresh Loaded that has its own flows, so later
        // writes go to the new flows.
        updateState {
            FlightFiltersState.Loaded(
                isLoadingFlow = MutableStateFlow(false),
                flightsFlow = MutableStateFlow(flights),
                packagesInfoFlow = MutableStateFlow(packagesInfo),
            )
        }
    }

    /**
     * Stores the info used for tourIds in the next load; the flow is updated only once the state
     * is Loaded.
     */
    private fun applyPackagesInfo(packagesInfo: PackagesInfoDto) {
        this.packagesInfo = packagesInfo
        (state as? FlightFiltersState.Loaded)?.let {
            it.packagesInfoFlow.value = packagesInfo
        }
    }

    private fun showLoading() {
        (state as? FlightFiltersState.Loaded)?.isLoadingFlow?.value = true
    }

    private fun navigateBack() {
        router.closeFlightFiltersIfOpen()
    }

    /**
     * Logs the reset event, but only once Initialize has set packageId.
     */
    private fun onReset() {
        packageId?.let {
            logEvent.logEvents(
                AnalyticsEventFactory.trackFlightsFiltersReset(packageId = it),
            )
        }
    }

    private fun submit() {
        // Nothing happens before Initialize, since there are no flights to submit.
        val flights = this.flights ?: return
        // The effect is set before closing so the caller receives the last loaded flights. The
        // analytics filters come from those same flights.
        setEffect { FlightFiltersEffect.SubmitEffect(flights) }
        navigateBack()
        packageId?.let {
            logEvent.logEvents(
                AnalyticsEventFactory.trackFlightsFiltersSubmit(
                    packageId = it,
                    filters = flights.filters,
                ),
            )
        }
    }

    /**
     * The field is updated even when the state is not Loaded, so Submit still sends this result.
     */
    private fun applyFlights(flights: PackageFlightsDto) {
        this.flights = flights
        (state as? FlightFiltersState.Loaded)?.let {
            it.flightsFlow.value = flights
            it.isLoadingFlow.value = false
        }
    }
}
