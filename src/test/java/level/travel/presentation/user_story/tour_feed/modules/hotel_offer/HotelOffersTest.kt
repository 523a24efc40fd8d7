/*
 * Tests the hotel offers flow: NorreNoInteractor builds a single-date request for a hotel and
 * searches through MelroNixFacade, and the hotel data comes from HotelApi. NorreNoViewModel
 * receives the result through onOffersCome and exposes it as HotelOfferState.Content, with columns
 * by date, operator filters and selection callbacks. Filters, the error state and the room
 * description presenter are also checked. The search objects are rebuilt for each test in start,
 * and assertions on the view model poll with api.idleUntil because its state is updated
 * asynchronously.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import java.util.Date
import level.travel.GsonJsonConverter
import level.travel.business_logic.facade.tour_feed.MelroNixFacade
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import factory.AffiliateMarkerService
import level.travel.business_logic.service.hit_storage.HitStorageService
import level.travel.business_logic.service.search_tour.MelroNixNetworkService
import level.travel.business_logic.service.search_tour.SearchTourFactory
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.filter.OperatorFilterDto
import level.travel.network.NetworkModule
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.HotelApi
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor.NorreNoInteractor
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferState
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.user_story.tour_feed.modules.room_details.presenter.RoomDetailsPresenter
import offers.HotelOffersModel
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import roomdata.RoomDetailsDataSource
import roomdetails.RoomDetailsView

/**
 * Hotel offers: the hotel's rooms and meal plans with prices come from the API stand-in's
 * search through NorreNoInteractor; the offers view model lays them out by date with an operator
 * filter; a room opens its description.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotelOffersTest {

    private lateinit var api: HotelApi
    private lateinit var interactor: NorreNoInteractor
    /**
     * Meal plans passed to onSelectedOffer, in the order they were picked.
     */
    private val picked = mutableListOf<Pension>()

    /** Moscow to Turkey in a week, for 7 nights, in hotel 101. */
    private val flightDate: Date = DateTime().plusDays(7).withTimeAtStartOfDay().toDate()
    private val request = FlexibleTourRequestFactory.createRequest().apply {
        destinationCountryId = 2
        // The qualified this sets the request's flightDate from the test's field rather than
        // assigning the property to itself.
        flightDate = this@HotelOffersTest.flightDate
        nights = 7
    }

    @Before
    fun start() {
        api = HotelApi()
        val module = NetworkModule()
        // The bookings source is built by NetworkModule's debug provider.
        val source = module.provideDebugLevelTravelSource(module.provideRequestParams(GsonJsonConverter()))
        // The search records no hits here: its storage is never reached by enqueue and status polls.
        val hits = HitStorageService(partOf(), partOf(), partOf(), AffiliateMarkerService(partOf(), partOf()), partOf(), partOf(), partOf(), partOf(), partOf())
        // The facade runs the tour search through the bookings API source built above.
        val search = MelroNixFacade(hits, SearchTourFactory.newInstance(), MelroNixNetworkService(module.provideBookingsApi(source)), partOf())
        // The hotel data comes from HotelApi's hotels service.
        interactor = NorreNoInteractor(partOf(), search, api.hotels())
    }

    @After
    fun stop() = api.close()

    private fun offers(hotelId: Int): HotelRoomOffersDto =
        interactor.createNoFlexRequest(request, hotelId).flatMapSingle { interactor.requestMelroNix(it, hotelId) }.blockingFirst()

    /**
     * Every callback is given a value; only onSelectedOffer records anything.
     */
    private fun viewModel() = NorreNoViewModel(SavedStateHandle()).apply {
        onClickOperatorFilter = { _, _ -> }
        onShowRoomDescription = {}
        onClickGallery = { _, _ -> }
        onClickTooltipLabel = {}
        onClickTooltipOtherOffers = {}
        onSelectedOffer = { picked += it }
        onClickTooltipBonus = {}
        onClickRetry = {}
        onClickTourBuyBanner = {}
        onClickTourBuyBannerClose = {}
        onFiltersApply = {}
        onChangeSearchType = {}
    }

    /**
     * Polls until the state is Content, then returns it.
     */
    private fun NorreNoViewModel.content(): HotelOfferState.Content {
        assertTrue(api.idleUntil { uiState is HotelOfferState.Content })
        return uiState as HotelOfferState.Content
    }

    @Test
    fun roomsWithPricesByDateAndTheOperatorFilter() {
        val offers = offers(101)
        val model = viewModel()
        // The returned stream is subscribed to, or the view model does nothing with the offers.
        model.onOffersCome(offers, flightDate, 7).subscribe()

        val content = model.content()
        // The flight date's column (the other dates of the range load later, empty so far).
        val (header, rooms) = content.offers.entries.single { it.value.isNotEmpty() }
        // Every room has offers, and every meal plan has a minimum price above zero.
        assertTrue(rooms.all { room -> room.offers.isNotEmpty() && room.pensions.all { it.minPrice > 0 } })
        // The operators that sell the hotel on that date, none chosen yet.
        val operators = header.operatorFilters
        // Operators 1, 2 and 3 are the ones with offers on that date.
        assertEquals(setOf(1, 2, 3), operators.filter { it.offersCount > 0 }.map { it.operatorId }.toSet())

        // Picking a meal plan hands its offer on (to checkout).
        content.onSelectedOffer(rooms.first().pensions.first())
        assertEquals(1, picked.size)

        // A Friday from Kazan, which flies on Tuesdays, Thursdays and Saturdays: the hotel has no tours
        // that day (the API's "No tours loaded"), no offers and no error.
        val friday = TourRequestFactory.copy(request).apply {
            departureCityId = 3
            flightDate = DateTime().plusDays(14).withDayOfWeek(DateTimeConstants.FRIDAY).withTimeAtStartOfDay().toDate()
            // The search sends the request's own dates where it has them (the default request's, two weeks ahead).
            startDate = null; startDateFrom = null; startDateTo = null; endDate = null; endDateFrom = null; endDateTo = null
        }
        // The day with no tours gives an empty room map rather than an error.
        assertTrue(interactor.createNoFlexRequest(friday, 101).flatMapSingle { interactor.requestMelroNix(it, 101) }.blockingFirst().rooms.isEmpty())
    }

    @Test
    fun operatorFilterKeepsOnlyThatOperatorsOffersAndResetBringsAllBack() {
        val model = viewModel()
        model.onOffersCome(offers(101), flightDate, 7).subscribe()
        // Every meal plan across all date columns before any filter is applied.
        val all = model.content().offers.values.flatten().flatMap { it.pensions }

        // Only operator 1 is marked as chosen.
        model.applyFilters(listOf(OperatorFilterDto(1, "", true), OperatorFilterDto(2, "", false), OperatorFilterDto(3, "", false)))
        // Waits until the filter has been applied, which shows as fewer meal plans.
        assertTrue(api.idleUntil { (model.uiState as HotelOfferState.Content).offers.values.flatten().flatMap { it.pensions }.size < all.size })
        val filtered = (model.uiState as HotelOfferState.Content).offers.values.flatten().flatMap { it.pensions }
        // Every meal plan left belongs to operator 1, and at least one is left.
        assertTrue(filtered.isNotEmpty() && filtered.all { it.operatorId == 1 })

        (model.uiState as HotelOfferState.Content).onClickResetFilters()
        // Resetting brings back as many meal plans as there were before filtering.
        assertTrue(api.idleUntil { (model.uiState as HotelOfferState.Content).offers.values.flatten().flatMap { it.pensions }.size == all.size })
    }

    @Test
    fun aFailedSearchShowsTheErrorState() {
        val model = viewModel()
        // Showing an error moves the state to Error, and clearState returns it to the Initial
        // object itself.
        model.showError(IOException("no connection"))
        assertTrue(model.uiState is HotelOfferState.Error)
        model.clearState()
        assertTrue(model.uiState === HotelOfferState.Initial)
    }

    @Test
    fun roomOpensItsDescriptionAndClosesBack() {
        // The description of the first room from a real search of hotel 101.
        val room: RoomDescriptionDto = offers(101).rooms.values.flatten().first().roomDescription
        val events = mutableListOf<String>()
        val routes = mutableListOf<String>()
        // logEvent is the tracker's one abstract call; its default methods build on it.
        val analytics = java.lang.reflect.Proxy.newProxyInstance(analytics2.AnalyticsTracker::class.java.classLoader, arrayOf(analytics2.AnalyticsTracker::class.java)) { proxy, m, args ->
            if (m.isDefault) java.lang.reflect.InvocationHandler.invokeDefault(proxy, m, *args) else { events += args[0] as String; null }
        } as analytics2.AnalyticsTracker
        // Records each route called, by method name, and does nothing else.
        val router = java.lang.reflect.Proxy.newProxyInstance(MelroNixRouter::class.java.classLoader, arrayOf(MelroNixRouter::class.java)) { _, m, _ ->
            routes += m.name; null
        } as MelroNixRouter
        val model = HotelOffersModel()
        var bound: HotelOffersModel? = null
        // Captures the model that the presenter binds to the view.
        val view = object : RoomDetailsView { override fun bind(viewModel: HotelOffersModel) { bound = viewModel } }

        // Binding the room fills the model and its click callbacks, and logs a screen view.
        RoomDetailsPresenter(view, model, router, RoomDetailsDataSource(analytics)).bindRoom(room)

        assertTrue(bound === model)
        assertEquals(room, model.room)
        assertEquals(room.nameRu, model.title)
        // A media tap opens the gallery; the close tap goes back and logs the back click.
        model.onMediaClick!!.invoke(arrayListOf(), 0)
        model.onCloseClick!!.invoke()
        assertEquals(listOf("openGallery", "goBack"), routes)
        // Events are logged in call order: the screen view at bind, then the back button.
        assertEquals(listOf("screen_view", "button.back click"), events)
    }
}
