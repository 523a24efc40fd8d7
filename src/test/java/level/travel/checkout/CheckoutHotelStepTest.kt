/*
 * Runs the checkout's hotel step on real fetched data rather than mocks. Before each test a
 * CheckoutUseCase is wired over a HotelPackageFacade built on the debug network source, and a new
 * HotelApi is opened, then closed after the test. A test fetches hotel 101's package by a tour id
 * derived from today's date and binds it to a fresh CheckoutHotelViewModel. It then reads the
 * adapter's items in order. One test also binds flights and their prices. The other marks the
 * package archived and expects the archive card alone.
 */
package level.travel.checkout

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import api.PackageApi
import api.SearchApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.hotel.HotelPackageFacade
import level.travel.business_logic.service.hotel_package.HotelPackageNetworkService
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.enums.SearchType
import level.travel.network.NetworkModule
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutUseCase
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutFlightsPairItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHeaderItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutPackageArchivedItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelViewModel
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
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown

/**
 * Checkout, hotel step: a package of hotel 101 (Moscow, a week in forty days) and its
 * flights come from the API stand-in through the app's CheckoutUseCase; the hotel step's view model
 * lays out the package header and a card per flight pair, the way CheckoutHotelFragment feeds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutHotelStepTest {

    /**
     * Replaced before every test and closed in stop; its app also backs the view model's
     * AppResourceProvider.
     */
    private lateinit var api: HotelApi
    /**
     * Only getHotelPackage and obtainFlightsPackage are used, so every other constructor argument
     * is a bare partOf().
     */
    private lateinit var checkout: CheckoutUseCase

    @Before
    fun start() {
        api = HotelApi()
        val module = NetworkModule()
        // The SearchApi and PackageApi services below are created from this source, which uses the
        // Gson converter for its request parameters.
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        val packages = HotelPackageFacade(
            HotelPackageNetworkService(source.createService(SearchApi::class), source.createService(PackageApi::class), partOf("getToken" to Unit))
        )
        checkout = CheckoutUseCase(partOf(), packages, partOf(), partOf(), partOf(), partOf(), partOf(), partOf(), partOf())
    }

    @After
    fun stop() = api.close()

    /** The tour id the stand-in's search gives hotel 101's week from Moscow. */
    private fun tourId(): String {
        // BASIC_ISO_DATE gives eight digits (year, month, day) with no separators. The id
        // therefore changes daily, and each run asks for a date forty days ahead of the run.
        val date = LocalDate.now().plusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        return "101.1011.AI.1.$date.7.213.1."
    }

    /**
     * Each call builds an independent view model with an empty SavedStateHandle, so no state
     * carries between tests.
     */
    private fun hotelStep() = CheckoutHotelViewModel(
        AppResourceProvider(api.app), partOf("logEvents" to Unit), partOf(),
        TourBuyBannerEnabled(partOf("isBannerEnabled" to false)), CloseTourBuyBanner(partOf()),
        TourBuyBannerShown(partOf()), TourBuyBannerIsShown(partOf()), SavedStateHandle()
    )

    /**
     * Reads every position from 0 to itemCount − 1 in adapter order. An empty adapter yields an
     * empty list.
     */
    private fun CheckoutHotelViewModel.rows() = (0 until adapter.itemCount).map { adapter.getItem(it) }

    @Test
    fun hotelAndFlightsSummaryOfAChosenPackage() {
        // blockingGet waits on the use case's result, and any error it carries fails the test
        // here.
        val pkg: HotelPackageDto = checkout.getHotelPackage("", tourId()).blockingGet()
        assertEquals(101, pkg.hotelId)
        assertEquals(SearchType.PACKAGE, pkg.searchType)
        // All twelve request fields and the other arguments are null, so no filter narrows the
        // flights.
        val flights: PackageFlightsDto = checkout.obtainFlightsPackage(pkg.packageId, null, PackageFlightsRequestDto(null, null, null, null, null, null, null, null, null, null, null, null), null).blockingGet()
        assertTrue(flights.flightsCount > 0)

        val step = hotelStep()
        step.bindHotelPackage(pkg)
        // The tour package's header above the hotel card
        assertEquals(1, step.rows().filterIsInstance<CheckoutHeaderItem>().size)

        // Prices of the package's tours, as the actualization gives them to the shared checkout model
        val tours = flights.flights.values.flatten().flatMap { it.flights }.map { it.tourId }.toSet()
        // Tour ids are collected across every flight group, and duplicates collapse in the set.
        // Each id gets the same entry: a PACKAGE search type and a price of 50000.
        step.bindPackagesInfo(PackagesInfoDto(tours.associateWith { PackageInfoDto(searchType = SearchType.PACKAGE, tourPrice = 50000) }.toMutableMap()))
        // The package infos are bound before the flights are applied, and the test keeps that
        // order.
        step.applyFlights(flights)
        val cards = step.rows().filterIsInstance<CheckoutFlightsPairItem>()
        assertTrue("flight cards: ${cards.size}", cards.isNotEmpty())
    }

    @Test
    fun archivedPackageShowsTheArchiveCardAndNoFlights() {
        // A copy of the fetched package with only archivedState changed to PAST.
        val pkg = checkout.getHotelPackage("", tourId()).blockingGet().copy(archivedState = ArchivedPackageState.PAST)
        val step = hotelStep()
        step.bindHotelPackage(pkg)
        val rows = step.rows()
        assertEquals(1, rows.filterIsInstance<CheckoutPackageArchivedItem>().size)
        // Besides the single archive card, neither the package header nor any flight pair card may
        // appear.
        assertTrue(rows.none { it is CheckoutHeaderItem || it is CheckoutFlightsPairItem })
    }
}
