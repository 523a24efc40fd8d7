package level.travel.checkout

import android.app.Application
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import api.PackageApi
import api.SearchApi
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.business_logic.use_case.checkout.LoadFlightsUseCase
import level.travel.model.analytic_objects.HitEvent
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.network.NetworkModule
import level.travel.presentation.components.features.checkout.flight_filters.FlightFilterState
import level.travel.presentation.components.features.checkout.flight_filters.FlightFiltersReadyFilterChangeAction
import level.travel.presentation.components.features.checkout.flight_filters.FlightFiltersReadyResetAction
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersEffect
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersEvent
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersFactory
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters.FlightFiltersState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout's flight filters: the filters view model over the app's LoadFlightsUseCase and the
 * API stand-in, fed by the screen's change and reset actions the way FlightFiltersFragment wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightFiltersTest {

    private lateinit var api: HotelApi
    private lateinit var packages: HotelPackageFacade
    /**
     * One log shared by both proxies, so a single list holds navigator method names and hit names
     * together.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        api = HotelApi()
        val module = NetworkModule()
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        packages = HotelPackageFacade(
            HotelPackageNetworkService(source.createService(SearchApi::class), source.createService(PackageApi::class), partOf("getToken" to Unit))
        )
    }

    /**
     * Set by the test that closes the backend itself, so stop does not close it a second time.
     */
    private var closed = false

    @After
    fun stop() {
        if (!closed) api.close()
    }

    /** Records navigator calls by name and logged hits by event name. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += (args?.firstOrNull() as? Array<*>)?.map { (it as HitEvent).name } ?: listOf(method.name)
            // The call above logs each HitEvent name when the first argument is an array,
            // otherwise the method name. Every call then returns null, which suits methods
            // returning nothing or a reference; a primitive return type would fail on unboxing.
            null
        } as T

    /**
     * Total flight options across all groups: groups holding 2, 1 and 3 flights give 6.
     */
    private fun PackageFlightsDto.count() = flights.values.flatten().sumOf { it.flights.size }

    /**
     * Twelve empty maps, so nothing is ticked until a test puts an entry into one of them.
     */
    private fun emptyLocal() = FlightFilterState(
        mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(),
        mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf(), mutableStateMapOf()
    )

    @Test
    fun airlineNarrowsTheFlightsResetRestoresThemSubmitHandsThemOver() {
        // Forty days ahead in yyyyMMdd form, embedded in the tour id.
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = packages.packageDetails("101.1011.AI.1.$date.7.213.1.", "").blockingGet()
        val loader = LoadFlightsUseCase(packages)
        // Loaded outside the view model to serve as the baseline for both the count comparisons
        // and the identity checks.
        val all = runBlocking { loader.loadFlights(pkg.packageId) }.getOrThrow()
        val vm = FlightFiltersFactory.newInstance(loader, SavedStateHandle(), recorder(), recorder())
        val effects = mutableListOf<FlightFiltersEffect>()
        // Started before any event is sent, so the submit effect emitted later is not missed.
        val collector = CoroutineScope(Dispatchers.Main).launch { vm.effectFlow.collect { effects += it } }

        vm.setEvent(FlightFiltersEvent.Initialize(pkg.packageId, all, PackagesInfoDto(mutableMapOf())))
        assertTrue(api.idleUntil { vm.state is FlightFiltersState.Loaded })
        val loaded = vm.state as FlightFiltersState.Loaded
        // Compares by reference, because the reload may produce equal content in a new object;
        // also requires the spinner to be off.
        fun settledOn(before: PackageFlightsDto) = api.idleUntil { loaded.flightsFlow.value !== before && !loaded.isLoadingFlow.value }

        // One forward airline ticked: only its flights stay, and the option comes back selected
        val airline = all.filters.forwardAirlines.first { it.suitableFlights < all.count() }
        val local = mutableStateOf(emptyLocal())
        local.value.forwardAirlines[airline.id] = true
        val change = { filters: PackageFlightsRequestDto ->
            vm.setEvent(FlightFiltersEvent.FiltersChanged(filters))
        }
        // The action reads the local ticks, builds a request from them and posts FiltersChanged
        // through change.
        FlightFiltersReadyFilterChangeAction(change, local).invoke()
        assertTrue(settledOn(all))
        val narrowed = loaded.flightsFlow.value
        assertEquals(airline.suitableFlights, narrowed.count())
        assertTrue(narrowed.filters.forwardAirlines.single { it.id == airline.id }.selected)

        // Reset clears the ticks, reloads with no filter and logs the reset
        FlightFiltersReadyResetAction(change, { vm.setEvent(FlightFiltersEvent.Reset) }, local).invoke()
        // Checked without waiting: the reset action clears the local ticks synchronously, before
        // any reload.
        assertTrue(local.value.forwardAirlines.isEmpty())
        assertTrue(settledOn(narrowed))
        assertEquals(all.count(), loaded.flightsFlow.value.count())
        assertTrue(calls.toString(), "flights_filters_reset" in calls)

        // Submit hands the last loaded flights to the checkout and closes the filters
        vm.setEvent(FlightFiltersEvent.Submit)
        assertTrue(api.idleUntil { effects.isNotEmpty() })
        // Exactly one effect, carrying the very object currently shown rather than a fresh load.
        assertTrue((effects.single() as FlightFiltersEffect.SubmitEffect).packageFlights === loaded.flightsFlow.value)
        assertTrue(calls.toString(), calls.containsAll(listOf("closeFlightFiltersIfOpen", "flights_filters_submit")))
        // The scope is not tied to the test, so the collector is cancelled by hand.
        collector.cancel()
    }

    @Test
    fun failedLoadKeepsTheShownFlights() {
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        val pkg = packages.packageDetails("101.1011.AI.1.$date.7.213.1.", "").blockingGet()
        val all = runBlocking { LoadFlightsUseCase(packages).loadFlights(pkg.packageId) }.getOrThrow()
        val vm = FlightFiltersFactory.newInstance(LoadFlightsUseCase(packages), SavedStateHandle(), recorder(), recorder())
        vm.setEvent(FlightFiltersEvent.Initialize(pkg.packageId, all, PackagesInfoDto(mutableMapOf())))
        assertTrue(api.idleUntil { vm.state is FlightFiltersState.Loaded })
        val loaded = vm.state as FlightFiltersState.Loaded
        val seen = mutableListOf<Boolean>()
        // Records every loading value, beginning with the current false.
        val collector = CoroutineScope(Dispatchers.Main).launch { loaded.isLoadingFlow.collect { seen += it } }

        // The backend is gone: the load fails, the spinner stops and the shown flights stay
        api.close().also { closed = true }
        // A single operator tick is enough to make the change action request a reload.
        val local = mutableStateOf(emptyLocal()).apply { value.operators[1] = true }
        FlightFiltersReadyFilterChangeAction({ vm.setEvent(FlightFiltersEvent.FiltersChanged(it)) }, local).invoke()
        // Expected sequence: false as the starting value, true once the load starts, false again
        // after it fails.
        assertTrue(seen.toString(), api.idleUntil { seen == listOf(false, true, false) })
        // Same reference as the initial flights, so the failure left the shown list untouched.
        assertTrue(loaded.flightsFlow.value === all)
        collector.cancel()
    }
}
