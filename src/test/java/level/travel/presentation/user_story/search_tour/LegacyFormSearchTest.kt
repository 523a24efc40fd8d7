/*
 * Drives the legacy search screen and its compact form together under Robolectric, against an
 * ApiServer started for each test. The server's base URL goes into a system property before
 * SearchGraph is built. open() wires the two presenters through a shared SearchSubjectsViewModel,
 * then waits until the screen hands its stored request to the form. Each test picks an experiment
 * variant before open(), feeds the form through its update and click methods, and polls with
 * StartDriver.idleUntil for loading, validation errors or the routes that TabRoutes records.
 */
package level.travel.presentation.user_story.search_tour

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di2.SearchGraph
import environment.EndpointProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.model.remote_config.isNewSearch
import level.travel.presentation.user_story.search.TabRoutes
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourView
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.CompactSearchPresenter
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import stubs.api.ApiServer

/**
 * The legacy search form: SearchTourPresenter (stored request, where a search lands)
 * with its compact search form (fields, validation, search over the API stand-in), wired as the
 * fragments wire them; the remote-config experiment set through the config's own defaults.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyFormSearchTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph
    /**
     * Collects the routes the presenters open as strings in opened, such as "destination", "dates
     * true" and "feed …"; the tests assert on that list.
     */
    private val tab = TabRoutes()
    /**
     * Shared by both presenters and cancelled first in tearDown, so their coroutines stop before
     * the property is cleared and the server stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var viewModel: CompactSearchViewModel
    private lateinit var form: CompactSearchPresenter
    private lateinit var coupons: CouponViewModel
    // The presenters hold their views weakly, as the fragments that are the views outlive them; the
    // test keeps its views, or a collection during a test clears them and the presenters skip every call.
    private lateinit var formView: CompactSearchView
    private lateinit var screenView: SearchTourView

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // Set before SearchGraph is built, so the graph's network calls go to this server.
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /** The screen and its form as SearchTourFragment and CompactSearchFragment join them. */
    private fun open() {
        // The channel between the two presenters: the form view pushes changed requests, search
        // signals and updated requests into these subjects, and bindViewModel hands them to the
        // screen.
        val subjects = SearchSubjectsViewModel(SavedStateHandle())
        viewModel = graph.compactSearchViewModel()
        formView = object : CompactSearchView {
            override fun bindViewModel(viewModel: CompactSearchViewModel) = Unit
            override fun onTourRequestChanged(tourRequest: TourRequestPlainObject) = subjects.selectedTourRequestSubject.onNext(tourRequest)
            override fun onSearchRequested() = subjects.signalSubject.onNext(Unit)
            override fun onTourRequestUpdated(tourRequest: TourRequestPlainObject) = subjects.tourRequestSubject.onNext(tourRequest)
        }
        // Built before the screen, because the screen view's openCompactSearch calls straight into
        // form.
        form = graph.compactSearch(formView, viewModel, tab, scope)
        var shown = false
        coupons = graph.couponViewModel()
        screenView = object : SearchTourView {
            override fun openCompactSearch(tourRequest: TourRequestPlainObject) {
                // Configure comes before onScreenShown, so the form is shown already holding the
                // request.
                form.configure(tourRequest, CompactSearchMode.MAIN)
                form.onScreenShown()
                shown = true
            }
            override fun setVideoPlaying(playing: Boolean) = Unit
            override fun setupWithViewModel(viewModel: CouponViewModel) = Unit
        }
        val screen = graph.searchTour(screenView, coupons, tab, scope)
        // Bound before initialize, so the subjects are in place when the screen starts and opens
        // the form.
        screen.bindViewModel(subjects)
        screen.onViewReady()
        screen.initialize()
        // Polls the shown flag for up to 30 seconds; the assertion below fails the test if the
        // form never opened.
        StartDriver.idleUntil(30_000) { shown }
        assertTrue("the form opens with the stored request", shown)
    }

    private fun fillTurkeyFromMoscow() {
        form.updateDestination(DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR"))
        form.updateDeparture(DepartureDto(225, "Россия", 213, "Москва", "RU", "из Москвы", "Moscow"))
        // Both updates work asynchronously; the wait ends only when loading is off and searching
        // is enabled, so later reads see the settled state.
        StartDriver.idleUntil(10_000) { !viewModel.loading.get() && viewModel.searchEnabled.get() }
    }

    @Test
    fun aSearchFromTheFormOpensTheFeed() {
        graph.experiment()
        assertFalse(graph.remoteConfig().experiment.isNewSearch())
        open()
        form.onDestinationFieldClick()
        form.onDatesFieldClick()
        assertEquals(listOf("destination", "dates true"), tab.opened)
        // Cleared so that the single() check below sees only the route opened by the search.
        tab.opened.clear()

        fillTurkeyFromMoscow()
        assertNull(viewModel.validationError)
        assertEquals("Турция", viewModel.getDestination())
        form.onSearchClicked()
        StartDriver.idleUntil(30_000) { tab.opened.isNotEmpty() }

        // "feed " is 5 characters, so length > 5 requires something after the prefix; any extra
        // route fails single().
        assertTrue(tab.opened.toString(), tab.opened.single().startsWith("feed ") && tab.opened.single().length > 5)
    }

    @Test
    fun anEmptyDestinationShowsItsErrorAndAFailedSearchShowsItsError() {
        graph.experiment()
        open()
        // An empty DestinationDto sets DESTINATION_IS_EMPTY asynchronously, hence the poll.
        form.updateDestination(DestinationDto())
        StartDriver.idleUntil(10_000) { viewModel.validationError != null }
        assertEquals(TourRequestValidationError.DESTINATION_IS_EMPTY, viewModel.validationError)

        fillTurkeyFromMoscow()
        // With the server stopped, the search request fails, so the form must show an error, stop
        // loading and open no route.
        server.stop()
        form.onSearchClicked()
        StartDriver.idleUntil(15_000) { viewModel.error.get() != null }
        assertNotNull(viewModel.error.get())
        assertFalse(viewModel.loading.get())
        assertTrue(tab.opened.isEmpty())
    }

    /** Both variants of the experiment: the old form shows nights, the new one the range of return dates. */
    @Test
    fun theNewSearchExperimentShowsDateRangesInTheForm() {
        val day = LocalDate.now().plusDays(30)
        // The 7 is what the old form shows as its nights text; the other dates surround day.
        val dates = ElroLiaDto(day.toDate(), 7, 2, 2, day.toDate(), day.minusDays(2).toDate(), day.plusDays(2).toDate(),
            day.plusDays(7).toDate(), day.plusDays(5).toDate(), day.plusDays(9).toDate())
        graph.experiment()
        open()
        form.updateElroLia(dates)
        assertTrue(viewModel.getNightsText(), viewModel.getNightsText()!!.startsWith("7 ноч"))

        // Switching the variant and calling open() again builds fresh presenters and views from
        // the same graph.
        graph.experiment("new_search_new_components")
        assertTrue(graph.remoteConfig().experiment.isNewSearch() && graph.remoteConfig().experiment.isNewCompactSearch())
        open()
        form.updateElroLia(dates)
        val range = viewModel.getNightsText()!!
        assertTrue(range, range.contains("\u2026") && range.startsWith("${day.plusDays(5).dayOfMonth} "))
    }

    /** The new form: three nights from a Tuesday out of Kazan (flights on Tue, Thu, Sat) come back on no flight. */
    @Test
    fun theNewFormShowsTheDatesAndNightsErrorForNightsWithNoReturnFlight() {
        graph.experiment("new_search_new_components")
        graph.storeCities()
        open()
        // plusWeeks(5) followed by withDayOfWeek(TUESDAY) moves to the Tuesday of that ISO week,
        // which lands 30 to 36 days from today.
        val day = LocalDate.now().plusWeeks(5).withDayOfWeek(DateTimeConstants.TUESDAY)
        form.updateDestination(DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR"))
        form.updateDeparture(DepartureDto(225, "Россия", 3, "Казань", "RU", "из Казани", "Kazan"))
        // Tuesday plus 3 nights returns on a Friday, and the zeros allow no flexibility that could
        // reach a flight day.
        form.updateElroLia(ElroLiaDto(day.toDate(), 3, 0, 0, day.toDate(), day.toDate(), day.toDate(),
            day.plusDays(3).toDate(), day.plusDays(3).toDate(), day.plusDays(3).toDate()))
        // Waits for loading to end as well, so the error read below is the final one.
        StartDriver.idleUntil(10_000) { !viewModel.loading.get() && viewModel.validationError != null }
        assertEquals(TourRequestValidationError.FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE, viewModel.validationError)
        assertEquals("На эти даты и ночи нет туров", viewModel.getFlightDateErrorText())
    }
}
