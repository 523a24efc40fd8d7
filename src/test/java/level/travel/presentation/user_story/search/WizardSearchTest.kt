/*
 * Drives SearchViewModel without any UI. Each test builds a view model with a real
 * TourNavigatorImpl, a recording FragmentNavigator and SearchGraph's save and land pieces, all
 * backed by a fresh ApiServer. setUp collects the navigator's events into `routes` and decodes the
 * request each route carries into `last`. Later steps are built from `last`, so each one continues
 * the request the previous step produced. The router puts the result screens into `opened`. setUp
 * must start the server and set the endpoint property before the graph is built, and tearDown
 * undoes both after the collection is cancelled.
 */
package level.travel.presentation.user_story.search

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di2.SearchGraph
import app.navigation.FragmentNavigator
import app.tour.navigation.TourNavigatorImpl
import environment.EndpointProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.core.LinkAction
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.popup.CouponDto
import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.components.search.SearchAction
import level.travel.presentation.user_story.components.search.SearchState
import level.travel.presentation.user_story.components.search.SearchViewModel
import level.travel.presentation.user_story.components.search.SearchViewModelFactory
import level.travel.start.StartDriver
import navtype.ClassNavType
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The Compose search wizard: its steps (type, destination, departure, dates, travellers) through
 * SearchViewModel and the wizard's navigator, the search over the API stand-in, and where it lands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WizardSearchTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph
    private val navigator = TourNavigatorImpl()
    /**
     * Holds one name per navigator event: a Navigate event's first path segment, or "back" or
     * "clear".
     */
    private val routes = mutableListOf<String>()
    private val opened = mutableListOf<String>()
    /**
     * Unconfined starts the collector at once in setUp's thread, so the subscription exists before
     * any test action runs.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Set only by Navigate events. Reading it before the first event throws, and clearing `routes`
     * does not reset it.
     */
    private lateinit var last: TourRequestPlainObject

    /** The tab host's routes that the wizard uses to show its results. */
    private val router = object : FragmentNavigator {
        override fun openMelroNix(tourRequest: TourRequestPlainObject) { opened += "feed ${tourRequest.query}" }
        override fun openExplore(uri: Uri) { opened += "explore $uri" }
        override fun openHotelDetails(tourRequest: TourRequestPlainObject) { opened += "hotel ${tourRequest.destinationHotelId}" }
        // Link, coupon, picker and close calls are not recorded, so `opened` only ever holds feed,
        // explore and hotel entries.
        override fun openDeepLink(linkAction: LinkAction) = Unit
        override fun showCoupon(coupon: CouponDto) = Unit
        override fun showDestinationSearch(tourRequest: TourRequestPlainObject) = Unit
        override fun showDepartureSearch(tourRequest: TourRequestPlainObject) = Unit
        override fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean) = Unit
        override fun showTravellersSearch(tourRequest: TourRequestPlainObject) = Unit
        override fun close() = Unit
    }

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
        // The route carries the request on to the next step, as the wizard's NavHost reads it.
        navigator.events.onEach {
            // For a URL "calendar/x" the route is "calendar" and `last` is parsed from the decoded
            // "x". A URL with no slash gives the whole URL to both calls.
            routes += when (it) {
                is TourNavigatorImpl.NavEvent.Navigate -> it.route.url.substringBefore('/').also { _ ->
                    last = ClassNavType(TourRequestPlainObject::class.java, false).parseValue(Uri.decode(it.route.url.substringAfter('/')))
                }
                TourNavigatorImpl.NavEvent.Back -> "back"
                TourNavigatorImpl.NavEvent.Clear -> "clear"
            }
        }.launchIn(scope)
    }

    @After
    fun tearDown() {
        // Collection is stopped and the property cleared before the server goes, so no later test
        // sees this URL.
        scope.cancel()
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /**
     * Every call builds a new view model with an empty SavedStateHandle, but it shares the
     * navigator and router, so `routes` and `opened` keep growing across wizards.
     */
    private fun wizard(): SearchViewModel =
        SearchViewModelFactory.newInstance(SavedStateHandle(), navigator, router, graph.searchSave(), graph.searchLand())

    /**
     * Sends the action and waits up to 10 s for a new route, then checks the newest route. The
     * wait's result is ignored: on a timeout the assertion fails against the previous route, or
     * throws if `routes` is empty.
     */
    private fun SearchViewModel.step(action: SearchAction, route: String) {
        val before = routes.size
        setEvent(action)
        StartDriver.idleUntil(10_000) { routes.size > before }
        assertEquals(route, routes.last())
    }

    /**
     * For dates(21, 7, flex = 2): start is midnight 21 days on and end is 7 days later. The six
     * values are start, start−2, start+2, end, end−2 and end+2. With flex 0, each triple holds one
     * date three times.
     */
    private fun dates(daysAhead: Int, nights: Int, flex: Int = 0): CalendarDatesDto {
        val start = DateTime().withTimeAtStartOfDay().plusDays(daysAhead)
        val end = start.plusDays(nights)
        return CalendarDatesDto(start.toDate(), start.minusDays(flex).toDate(), start.plusDays(flex).toDate(),
            end.toDate(), end.minusDays(flex).toDate(), end.plusDays(flex).toDate())
    }

    /**
     * Blocks on the suspend call; a failed Result fails the test here.
     */
    private fun autocomplete(query: String, type: SearchType = SearchType.PACKAGE) =
        runBlocking { graph.autocomplete()(query, type) }.getOrThrow()

    /** Type, destination from the autocomplete, departure, dates, travellers: the search opens the feed. */
    private fun searchTurkey(vm: SearchViewModel, kids: List<Int>) {
        vm.step(SearchAction.SearchTypeSelected(TourRequestFactory.createDefaultTourRequest(), SearchType.PACKAGE), "destination")
        // single() requires "Тур" to find exactly one country.
        vm.step(SearchAction.DestinationSelected(last, autocomplete("Тур").countries.single()), "departure")
        val moscow = runBlocking { graph.departures().fetchClientDepartures(last) }.getOrThrow().first { it.nameEn == "Moscow" }
        vm.step(SearchAction.DepartureSelected(last, moscow), "calendar")
        vm.step(SearchAction.DatesSelected(last, dates(21, 7, flex = 2)), "people")
        // The travellers step ends the wizard with "back" instead of another step.
        vm.step(SearchAction.AdultsAndKidsSelected(last, AdultsAndKidsDto(2, kids)), "back")
    }

    @Test
    fun aPackageSearchRunsThroughTheStepsAndOpensTheFeed() {
        val vm = wizard()
        searchTurkey(vm, listOf(5))

        assertEquals(listOf("destination", "departure", "calendar", "people", "back"), routes)
        // Exactly one result opened, and it is the feed with a non-empty query.
        assertEquals(1, opened.size)
        assertTrue(opened.single(), opened.single().startsWith("feed ") && opened.single().length > "feed ".length)
        assertEquals(SearchState.Idle, vm.state)
    }

    @Test
    fun theSearchIsKeptInTheDestinationHistoryAndAHistoryEntrySearchesAtOnce() {
        searchTurkey(wizard(), listOf(5, 9))
        // The wait's result is ignored; the asserts below fail if nothing was saved.
        StartDriver.idleUntil(5_000) { runBlocking { graph.history().search("", SearchType.PACKAGE) }.isNotEmpty() }

        // Exactly one history entry, and it keeps both kids' ages, 5 and 9.
        val history = autocomplete("Тур").history.single()
        assertEquals("Турция", history.destinationCountryNameRu)
        assertEquals(listOf(5, 9), history.kids)

        // Picking the history entry skips departure, dates and travellers.
        routes.clear(); opened.clear()
        // The lists were just cleared because the shared navigator and router still held the first
        // search.
        val vm = wizard()
        // Even from a default request, a history entry goes straight to "back" and the feed.
        vm.step(SearchAction.DestinationSelected(TourRequestFactory.createDefaultTourRequest(), history), "back")
        assertEquals(listOf("back"), routes)
        assertTrue(opened.single().startsWith("feed "))
    }

    @Test
    fun aHotelOpensItsDetailsAndHotelSearchSkipsTheDeparture() {
        val vm = wizard()
        vm.step(SearchAction.SearchTypeSelected(TourRequestFactory.createDefaultTourRequest(), SearchType.HOTEL), "destination")
        val hotel = autocomplete("Kemer Pine", SearchType.HOTEL).hotels.single()
        // A hotel destination goes to "calendar" directly, skipping "departure".
        vm.step(SearchAction.DestinationSelected(last, hotel), "calendar")
        vm.step(SearchAction.DatesSelected(last, dates(14, 5)), "people")
        vm.step(SearchAction.AdultsAndKidsSelected(last, AdultsAndKidsDto(2, emptyList())), "back")
        assertEquals(listOf("hotel 101"), opened)
    }

    @Test
    fun aFailedSearchShowsItsErrorUntilDismissed() {
        val vm = wizard()
        // Country 999 "Atlantis" is sent straight to the travellers step; no earlier step runs, so
        // `routes` stays empty.
        val unknown = TourRequestFactory.createDefaultTourRequest().apply {
            destinationCountryId = 999; destinationCountryNameEn = "Atlantis"
        }
        vm.setEvent(SearchAction.AdultsAndKidsSelected(unknown, AdultsAndKidsDto(2, emptyList())))
        StartDriver.idleUntil(10_000) { vm.state is SearchState.Failed }

        assertTrue(vm.state is SearchState.Failed)
        // A failed search neither navigates nor opens a result.
        assertTrue(opened.isEmpty() && routes.isEmpty())
        // Dismissing the error returns the state to Idle.
        vm.setEvent(SearchAction.DismissError)
        StartDriver.idleUntil(2_000) { vm.state == SearchState.Idle }
        assertEquals(SearchState.Idle, vm.state)
    }
}
