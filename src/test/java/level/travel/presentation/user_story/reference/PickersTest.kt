/*
 * Drives the picker view models directly, with no fragments, against a fresh ApiServer for each
 * test. setUp puts that server's URL into a system property before it builds the SearchGraph.
 * tearDown cancels the effect collectors, clears the property and stops the server. For each
 * picker, effects() collects the effects into a list, the test idles until that list fills, and
 * then it reads the single effect and hands its payload to the form or asserts on it. TabRoutes
 * records every route that is asked for, as strings in its opened list.
 */
package level.travel.presentation.user_story.reference

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di2.SearchGraph
import environment.EndpointProvider
import feedback.FeedbackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.use_case.FeedbackUseCaseImpl
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsEffect
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsEvent
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsViewModelFactory
import level.travel.presentation.user_story.reference.modules.calendar.CalendarEvent
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarEffect
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarViewModelFactory
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityEvent
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListViewModelFactory
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityNavigation
import level.travel.presentation.user_story.search.TabRoutes
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The Compose parameter pickers (dates with flexible days and nights, travellers with kids' ages,
 * departure city) built by their view model factories; the chosen values go back to the compact
 * search form and into its search over the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickersTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph
    /**
     * One instance is shared by the form and every picker of a test, so opened lists all their
     * routes in the order they were asked for.
     */
    private val tab = TabRoutes()
    /**
     * With Dispatchers.Unconfined a collector starts at once in the calling thread, without
     * waiting for a dispatch, so it is already collecting when the test goes on to send events.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /** The form holds its view weakly (the fragment in the app): kept here through the test. */
    private lateinit var formView: CompactSearchView

    /**
     * The graph is built after the URL is in the system property, so anything it reads from
     * EndpointProvider while it is being built sees this test's server.
     */
    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
    }

    @After
    fun tearDown() {
        // The collectors are stopped first, before the property they may depend on is cleared and
        // the server goes down.
        scope.cancel()
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /**
     * Each test calls this right after it creates a view model and before it sends the events
     * whose effects it expects.
     */
    private fun <E : NavigationState> BaseViewModel<*, *, E>.effects(): MutableList<E> =
        mutableListOf<E>().also { list -> effectFlow.onEach { list += it }.launchIn(scope) }

    /**
     * Each call builds a new request, so a test that needs two view models to share state passes
     * them one SavedStateHandle rather than calling this twice.
     */
    private fun turkeyFromMoscow() = TourRequestFactory.createDefaultTourRequest().apply {
        searchType = SearchType.PACKAGE
        destinationCountryId = 2; destinationCountryNameRu = "Турция"; destinationCountryNameEn = "Turkey"; destinationCountryCode = "TR"
    }

    /**
     * The picker factories take their input from this handle: the request under "TOUR_REQUEST",
     * plus extra keys such as "HAS_FLEX".
     */
    private fun handle(request: TourRequestPlainObject, vararg more: Pair<String, Any?>) =
        SavedStateHandle(mapOf("TOUR_REQUEST" to request, *more))

    private fun calendar(hasFlex: Boolean = true) = ReferenceCalendarViewModelFactory.newInstance(
        handle(turkeyFromMoscow(), "HAS_FLEX" to hasFlex), tab, FeedbackUseCaseImpl(FeedbackService(app)), graph.eventLogger())

    @Test
    fun datesAndTravellersChosenInThePickersGoBackToTheFormAndItsSearch() {
        // The experiment is set before the view model is made from the graph.
        graph.experiment("new_search_new_components")
        val viewModel = graph.compactSearchViewModel()
        var searched: TourRequestPlainObject? = null
        formView = object : CompactSearchView {
            override fun bindViewModel(viewModel: CompactSearchViewModel) = Unit
            override fun onTourRequestChanged(tourRequest: TourRequestPlainObject) = Unit
            override fun onSearchRequested() = Unit
            override fun onTourRequestUpdated(tourRequest: TourRequestPlainObject) { searched = tourRequest }
        }
        val form = graph.compactSearch(formView, viewModel, tab, CoroutineScope(Dispatchers.Main))
        form.configure(turkeyFromMoscow(), CompactSearchMode.MAIN)
        form.onDatesFieldClick()
        form.onTravellersFieldClick()
        // Clicking the fields only asks TabRoutes for routes, and here the dates route carries
        // "true". The pickers below are then built by their factories rather than through these
        // routes.
        assertEquals(listOf("dates true", "travellers"), tab.opened)

        // Dates: departure in 20 days up to 2 days later, back 10 nights after.
        val dates = calendar()
        val chosenDates = dates.effects()
        val start = LocalDate.now().plusDays(20)
        // The view state is set as the calendar's taps would set it. ConfirmRequested then turns
        // it into a single ApplyDates effect.
        dates.state.viewState.apply { departureDate.value = start; arrivalDate.value = start.plusDays(10); departureEndOffset.value = 2 }
        dates.setEvent(CalendarEvent.ConfirmRequested)
        // The result of idleUntil is not checked. If no effect arrives, single() fails on the next
        // line instead.
        StartDriver.idleUntil(5_000) { chosenDates.isNotEmpty() }
        val elroLia = (chosenDates.single() as ReferenceCalendarEffect.ApplyDates).dates
        assertEquals(10, elroLia.nights)
        assertEquals(2, elroLia.flexDays)
        form.updateElroLia(elroLia)

        // Travellers: one adult with two kids of 4 and 11.
        val people = AdultsAndKidsViewModelFactory.newInstance(handle(turkeyFromMoscow()), tab, graph.eventLogger())
        val chosenPeople = people.effects()
        people.setEvent(AdultsAndKidsEvent.AdultsChanged(1))
        people.setEvent(AdultsAndKidsEvent.KidsChanged(listOf(4, 11)))
        people.setEvent(AdultsAndKidsEvent.ApplyClicked)
        StartDriver.idleUntil(5_000) { chosenPeople.isNotEmpty() }
        form.updateTravellers((chosenPeople.single() as AdultsAndKidsEffect.Apply).adultsAndKids)

        // The search starts only after the view model reports searchEnabled and not loading, once
        // both updates above have settled.
        StartDriver.idleUntil(5_000) { viewModel.searchEnabled.get() && !viewModel.loading.get() }
        form.onSearchClicked()
        // searched is set by the view's onTourRequestUpdated, which the form calls with the
        // request it searched.
        StartDriver.idleUntil(15_000) { searched != null }
        val request = searched!!
        assertTrue(request.query.isNotEmpty())
        assertEquals(10, request.nights)
        assertEquals(1, request.adults)
        // The kids' ages reach the request as given, in order: 4, 11.
        assertEquals(listOf(4, 11), request.kidsNumberAndAges)
    }

    @Test
    fun kidsAgesSurviveRecreationAndBackClosesThePicker() {
        // Both view models get this one handle, the way state is kept across a recreation, so the
        // second one sees the ages that the first one stored.
        val saved = handle(turkeyFromMoscow())
        val people = AdultsAndKidsViewModelFactory.newInstance(saved, tab, graph.eventLogger())
        people.setEvent(AdultsAndKidsEvent.KidsChanged(listOf(2, 7, 16)))
        StartDriver.idleUntil(2_000) { people.state.kidsAges.size == 3 }

        val again = AdultsAndKidsViewModelFactory.newInstance(saved, tab, graph.eventLogger())
        // Only the kids were changed, so the adults count is still 2.
        assertEquals(2, again.state.adultsCount)
        assertEquals(listOf(2, 7, 16), again.state.kidsAges)
        again.setEvent(AdultsAndKidsEvent.BackClicked)
        StartDriver.idleUntil(2_000) { tab.opened.isNotEmpty() }
        // Back records exactly one route, "close", and nothing else.
        assertEquals(listOf("close"), tab.opened)
    }

    @Test
    fun flexibleDaysGoUpToTwoAndOnlyWhereTheFormAllowsThem() {
        val start = LocalDate.now().plusDays(20)
        val flexible = calendar().state.viewState.apply { departureDate.value = start; arrivalDate.value = start.plusDays(7) }
        StartDriver.idleUntil(1_000)
        // Once both dates are set, the departure's end can be extended.
        assertTrue(flexible.canAddDepartureEnd.value)
        flexible.departureEndOffset.value = 2
        StartDriver.idleUntil(1_000)
        // At an offset of 2 it can be extended no further, so 2 is the upper bound.
        assertFalse(flexible.canAddDepartureEnd.value)

        val fixed = calendar(hasFlex = false).state.viewState.apply { departureDate.value = start; arrivalDate.value = start.plusDays(7) }
        StartDriver.idleUntil(1_000)
        // With HAS_FLEX false, no side of either date can be extended.
        assertFalse(fixed.canAddDepartureStart.value || fixed.canAddDepartureEnd.value || fixed.canAddArrivalStart.value || fixed.canAddArrivalEnd.value)
    }

    @Test
    fun aDepartureFromTheListGoesBackWithItsNames() {
        val picker = DepartureCityListViewModelFactory.newInstance(handle(turkeyFromMoscow()), tab,
            graph.departures(), graph.eventLogger())
        val chosen = picker.effects()
        // This fetches the same departures the picker uses, straight from this test's server.
        // getOrThrow fails the test if the fetch fails.
        val departures = kotlinx.coroutines.runBlocking { graph.departures().fetchClientDepartures(turkeyFromMoscow()) }.getOrThrow()
        val moscow = departures.first { it.nameEn == "Moscow" }
        assertTrue(moscow.isAvailable)
        picker.setEvent(DepartureCityEvent.CitySelected(moscow))
        StartDriver.idleUntil(5_000) { chosen.isNotEmpty() }
        val departure = (chosen.single() as DepartureCityNavigation.ConfirmDeparture).departure
        assertEquals(213, departure.cityId)
        assertEquals("Москва", departure.cityNameRu)
        // The effect carries the city's id and both Russian name forms; the second form is copied
        // from nameForm2.
        assertEquals(moscow.nameForm2, departure.cityNameRu2)
    }
}
