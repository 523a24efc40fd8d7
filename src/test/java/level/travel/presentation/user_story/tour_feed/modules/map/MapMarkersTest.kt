/*
 * Checks the results map presenter end to end against a local ApiServer: the hotel markers for a
 * search, the card a tapped marker shows, and the route a card opens. Each test points
 * EndpointProvider at the server and builds a SearchGraph. It then builds a presenter whose view
 * and router are objects in this class that only record what they receive into markers, card and
 * opened. The tests wait through StartDriver.idleUntil for the MapLoadingState's progress to reach
 * 100 and for those recorded fields, and destroy the presenter at the end.
 */
package level.travel.presentation.user_story.tour_feed.modules.map

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.ExploreGraph
import app.di2.SearchGraph
import app.storage2.RateAppPrefs
import app.storage2.TorlaVelPrefs
import environment.EndpointProvider
import id.MelroNixMapFacade
import io.reactivex.Single
import java.util.Date
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.presentation.user_story.tour_feed.modules.map.interactor.MelroNixMapInteractor
import level.travel.presentation.user_story.tour_feed.modules.map.map.HotelMarker
import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapPresenter
import level.travel.presentation.user_story.tour_feed.modules.map.view.TourMapView
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.start.StartDriver
import map.loading.MapLoadingState
import markers.HotelMarkerEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recent_filters.RecentFiltersSave
import router.TourFeedMapRouter
import stubs.api.ApiServer

/**
 * The results map: hotel markers from the place's map data and the search's grouped hotels,
 * a tapped marker's card, and the card opening hotel details, over the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapMarkersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph

    private var markers: List<HotelMarkerEntry> = emptyList()
    private var card: GroupedHotelDto? = null
    private val opened = mutableListOf<String>()

    /**
     * Both showHotelDetails and showHotelPreview store the hotel in card, so either one counts as
     * the tapped hotel's card. hideHotelPreview clears it, and the bounds and filter calls are
     * ignored.
     */
    private val view = object : TourMapView {
        override fun showHotels(hotels: List<HotelMarkerEntry>) { markers = hotels }
        override fun fitBounds(lat1: Double, lng1: Double, lat2: Double, lng2: Double) = Unit
        override fun showHotelDetails(hotel: GroupedHotelDto, requestPlainObject: TourRequestPlainObject, centerMap: Boolean, animate: Boolean) { card = hotel }
        override fun showFilters(mapLoadingState: MapLoadingState) = Unit
        override fun clearMarkers() { markers = emptyList() }
        override fun showHotelPreview(hotel: GroupedHotelDto) { card = hotel }
        override fun hideHotelPreview() { card = null }
    }

    private val router = object : TourFeedMapRouter {
        // Each route is recorded as "hotel <id>" so the whole list can be compared at once.
        override fun routeHotel(request: TourRequestPlainObject, hotel: GroupedHotelDto, tour: HotelTourDto?) { opened += "hotel ${hotel.hotel.id}" }
    }

    @Before
    fun setUp() {
        // The base URL is read back from the server rather than built from the argument.
        server = ApiServer.start(0)
        // The property is set before SearchGraph is built and cleared in tearDown. A system
        // property lasts for the whole JVM, so leaving it set would point later tests at a stopped
        // server.
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
        graph.experiment()
    }

    @After
    fun tearDown() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /** The map presenter as the map screen gets it, over the stand-in. */
    private fun presenter(loading: MapLoadingState): MelroNixMapPresenter {
        val c = ExploreGraph(graph)
        // A WishListFacadeApi that answers getSavedWishListId with "w1" and fetchWishList with an
        // already-completed Single for that list.
        val wishLists = partOf<level.travel.business_logic.facade.wish_list.WishListFacadeApi>("getSavedWishListId" to "w1",
            "fetchWishList" to Single.just(WishListResponsePlainObject(true, "w1", emptyList(), null)))
        val interactor = MelroNixMapInteractor(c.searches(), MelroNixMapFacade(c.references()), c.hotels(), wishLists, RateAppPrefs(app))
        // The presenter reports to the view and router above, which is how its results reach the
        // asserts.
        return MelroNixMapPresenter(interactor, c.networkListener, view, loading, WishListViewModel(), router,
            c.eventLogger, RecentFiltersSave(TorlaVelPrefs(app)))
    }

    /** Moscow to Turkey in a week. */
    private fun request() = FlexibleTourRequestFactory.createRequest().apply {
        destinationCountryId = 2
        // 7 * 86_400_000 ms is 604,800,000 ms, seven days from now. The L suffix keeps the product
        // a Long.
        flightDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
    }

    @Test
    fun markersShowTheHotelsAndACardOpensHotelDetails() {
        val loading = MapLoadingState(partOf("isEnabled" to false), ExploreGraph(graph).resources)
        val presenter = presenter(loading)
        // The four-star filter set here is what the last assert expects back, as setOf(4), from
        // the saved recent filters.
        val filter = TorlaVelDto().apply { pushStars(4, true) }
        presenter.loadTours(request(), filter, emptyList())

        // The place's hotel points first, then the search's prices on them.
        assertTrue(StartDriver.idleUntil(30_000) { loading.progress.get() == 100 })
        // Progress reaching 100 alone does not prove that hotels arrived, so this checks that the
        // view was given markers.
        assertTrue(markers.isNotEmpty())

        // A tapped marker shows its hotel's card.
        val hotelId = markers.first().hotelId
        presenter.onHotelClicked(hotelId)
        assertTrue(StartDriver.idleUntil(15_000) { card?.hotel?.id == hotelId })

        // The card opens hotel details, and the map's filter is kept as the recent one.
        presenter.onHotelSelected(card!!)
        assertEquals(listOf("hotel $hotelId"), opened)
        // A new TorlaVelPrefs reads what was actually saved, not a copy the presenter keeps in
        // memory.
        assertTrue(StartDriver.idleUntil { TorlaVelPrefs(app).loadFilters()?.stars == setOf(4) })
        presenter.destroy()
    }

    @Test
    fun aHotelWithoutToursShowsAsUnavailable() {
        val loading = MapLoadingState(partOf("isEnabled" to false), ExploreGraph(graph).resources)
        val presenter = presenter(loading)
        // Kazan has no flights to the UAE: the place's hotel gets a grey marker, and no tour.
        presenter.loadTours(request().apply { departureCityId = 3; destinationCountryId = 4 }, TorlaVelDto(), emptyList())
        assertTrue(StartDriver.idleUntil(30_000) { loading.progress.get() == 100 })
        // The bar fills in 15 s; the search that finds nothing ends after its 16 empty polls, 2 s apart.
        StartDriver.idleUntil(25_000)

        // The tapped grey marker's card, once the hotel's own search finds nothing, says so.
        val hotelId = markers.first { it.marker() == HotelMarker.DISABLED }.hotelId
        presenter.onHotelClicked(hotelId)
        assertTrue(StartDriver.idleUntil(15_000) { card?.hotel?.id == hotelId })
        // The card appears first and its state changes later, hence this second and longer wait.
        // On failure, the message shows the last state.
        assertTrue("card: ${card?.state}", StartDriver.idleUntil(45_000) { card?.state == GroupedHotelState.UNAVAILABLE })
        presenter.destroy()
    }

    @Test
    fun aPlaceWithoutHotelsShowsNoMarkers() {
        val loading = MapLoadingState(partOf("isEnabled" to false), ExploreGraph(graph).resources)
        val presenter = presenter(loading)
        // A country id for which the test expects no hotels.
        presenter.loadTours(request().apply { destinationCountryId = 999 }, TorlaVelDto(), emptyList())
        // There is nothing to wait for here. The result is ignored, and the 3 seconds only let any
        // loading run.
        StartDriver.idleUntil(3_000)
        assertTrue(markers.isEmpty())
        // With no markers nothing could be tapped, so no card should appear either.
        assertTrue(card == null)
        presenter.destroy()
    }
}
