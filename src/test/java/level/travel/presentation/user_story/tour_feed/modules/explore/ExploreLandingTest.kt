/*
 * Drives the explore page's view model under Robolectric against a local ApiServer that is started
 * and stopped around each test. setUp points EndpointProvider's URL property at that server before
 * it builds the SearchGraph. Each test then builds a fresh ExploreViewModel through explore(link),
 * whose SavedStateHandle carries the page's URI. Navigation calls go to a recording
 * ExplorePresenter. Tests wait on state through StartDriver.idleUntil conditions, apart from one
 * fixed settle in the paging test.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.explore.mapper.ExploreUriMapper
import app.di2.ExploreGraph
import app.di2.NativeAdLoaderFactory
import app.di2.PresentationModule
import app.di2.SearchGraph
import app.storage2.OnboardingAvailabilityPrefs
import app.storage2.PurchaseBannerPrefs
import app.storage2.TorlaVelPrefs
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerShown
import tour_buy_banner.CloseTourBuyBanner
import environment.EndpointProvider
import events.FilterApplied
import feed.FeedItemsUseCase
import injected_config.LoadInjectedConfig
import recent_filters.RecentFiltersSave
import recent_filters.RecentFiltersFetch
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import level.travel.business_logic.use_case.core.NativeAdProvider
import level.travel.business_logic.use_case.explore.ExploreGroupHotelsUseCase
import level.travel.business_logic.use_case.explore.ExploreShowUseCase
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherCountryState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.partOf
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.start.StartDriver
import onboarding_availability.OnboardingAvailabilitySession
import onboarding_availability.OnboardingAvailabilityViewed
import onboarding_availability.OnboardingAvailabilityClosed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Explore and the filters applied to it: the landing page of a destination, as
 * ExploreFragment's view model loads it from the API stand-in through ExploreShow and ExploreGroupHotels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreLandingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph
    /**
     * Each navigator call appends one string here, e.g. "hotel 103" for a grouped hotel whose id
     * is 103. It is shared by every view model a test builds.
     */
    private val opened = mutableListOf<String>()

    /** Where the page leads: ExplorePresenter over the screen's navigator. */
    private val router = ExplorePresenter(object : ExploreNavigator {
        override fun goBack() { opened += "back" }
        override fun navigateToHotelDetails(tourRequest: TourRequestPlainObject, groupedHotel: GroupedHotelDto?, hotelTour: HotelTourDto?, filter: TorlaVelDto?) { opened += "hotel ${groupedHotel?.hotel?.id}" }
        override fun navigateToFilter(exploreRequest: ExploreTourRequest, presenterParams: ExplorePresenterParamsDto, tourRequest: TourRequestPlainObject, filter: TorlaVelPayload) { opened += "filters ${filter.hotels}" }
        override fun navigateToAnother(state: ExploreAnotherState) { opened += "another ${state.title}" }
        override fun navigateToMap(exploreRequest: ExploreTourRequest, presenterParams: ExplorePresenterParamsDto, tourRequest: TourRequestPlainObject, hotels: List<GroupedHotelDto>) { opened += "map ${hotels.size}" }
        override fun showOnboardingTourBuy() = Unit
    })

    @Before
    fun setUp() {
        // baseUrl() is read only after start, so the property set next carries the address the
        // running server reports.
        server = ApiServer.start(0)
        // Set before SearchGraph is created, so anything the graph reads from EndpointProvider
        // while it is built sees this test's server.
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
        graph.experiment()
    }

    @After
    fun tearDown() {
        // Cleared so a later test does not pick up the address of the server stopped on the next
        // line.
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    /**
     * Builds an ExploreGraph over the shared graph on every call. It feeds both the view model's
     * two explore use cases and the direct groupedHotels request in the filter test.
     */
    private fun facade() = ExploreGraph(graph).explore()

    /** The view model as ExploreViewModelFactory builds it for a page opened with [link]. */
    private fun explore(link: String): ExploreViewModel {
        val c = ExploreGraph(graph)
        val facade = facade()
        val onboarding = OnboardingAvailabilityPrefs(app)
        val banners = PurchaseBannerPrefs(app)
        val filters = TorlaVelPrefs(app)
        // Each prefs object is shared by its group of use cases, e.g. all four banner use cases
        // use the one PurchaseBannerPrefs, so what one writes the others read. The link goes into
        // the SavedStateHandle as a Uri under the key "URL".
        return ExploreViewModelFactory.newInstance(CompactSearchViewModelState(), c.networkListener, c.resources,
            router, partOf(), c.eventLogger, partOf("notifyFeedback" to Unit), ExploreShowUseCase(facade), ExploreGroupHotelsUseCase(facade),
            FeedItemsUseCase(partOf("getSavedHotelIds" to Observable.just(emptySet<Int>()))), partOf(),
            LoadInjectedConfig(graph.remoteConfig(), partOf("shouldShowSurvey" to false)),
            OnboardingAvailabilityClosed(onboarding), OnboardingAvailabilityViewed(onboarding), OnboardingAvailabilitySession(onboarding),
            TourBuyBannerEnabled(banners), TourBuyBannerShown(banners), TourBuyBannerIsShown(banners), CloseTourBuyBanner(banners),
            NativeAdProvider(app, NativeAdLoaderFactory.provide(PresentationModule(), app)), RecentFiltersFetch(filters), RecentFiltersSave(filters), partOf(), graph.remoteConfig(),
            SavedStateHandle(mapOf("URL" to Uri.parse(link))))
    }

    private fun ExploreViewModel.content(): ExploreContract.State.Content {
        // Keeps idling until the state is Content with at least one hotel. Loading, error or an
        // empty Content keeps it waiting, and a false result from idleUntil fails the assert.
        assertTrue(StartDriver.idleUntil { (state as? ExploreContract.State.Content)?.hotels()?.isNotEmpty() == true })
        // The cast repeats the check the wait has just passed.
        return state as ExploreContract.State.Content
    }

    /**
     * Reads contentFlow's current value on every call, so a later call sees items changed by
     * events. Feed items other than HotelFeedItem are dropped before mapping.
     */
    private fun ExploreContract.State.Content.hotels() =
        (contentFlow.value as ExploreStateContent).items.value.filterIsInstance<HotelFeedItem>().map { it.hotel }

    @Test
    fun aResortPageShowsItsHotelsAndOtherCountries() {
        // The path names departure, country and resort, and the page opens on that resort's
        // hotels.
        val page = explore("https://level.travel/explore/Moscow-Turkey-Kemer").content()

        // The hotels found in Kemer, from Moscow.
        assertTrue(page.hotels().size <= 20)
        // The title names the departure city.
        assertTrue(page.metadataFlow.value.title.contains("Москвы"))
        // The other countries flown to from Moscow, Turkey left out.
        val countries = page.componentsFlow.value.anotherCountries as ExploreAnotherCountryState
        val names = countries.countryList.map { it.text }
        assertTrue(names.isNotEmpty())
        // The page's own country must be left out of the list.
        assertTrue("Турция" !in names)
    }

    @Test
    fun anAppliedFilterIsShownAndOfferedAgainAsRecent() {
        val viewModel = explore("https://level.travel/explore/Moscow-Turkey")
        val page = viewModel.content()
        // This star value becomes the filter's only star choice, so every hotel shown afterwards
        // must have it.
        val stars = page.hotels().first().hotel.stars
        // What the filter screen hands back: the filter and the hotels it found.
        val filter = TorlaVelDto().apply { pushStars(stars, true) }
        // Built from the same URI as the page, so the filtered request keeps its departure and
        // country. copy changes only the filters.
        val request = ExploreUriMapper.fromUri(Uri.parse("https://level.travel/explore/Moscow-Turkey")).copy(filters = filter)
        // Fetched directly so the event carries real results, as the filter screen would hand them
        // back.
        val found = runBlocking { facade().groupedHotels(request, page.presenterParams, 0, 20) } as ExploreGroupedHotelsDto
        viewModel.setEvent(ExploreAction.ResultReceived(FilterApplied(filter, found)))

        // page is the Content captured before the event. This check therefore passes only if the
        // view model updates that same instance's contentFlow.
        assertTrue(StartDriver.idleUntil { page.hotels().isNotEmpty() && page.hotels().all { it.hotel.stars == stars } })
        // Saved as the recent filter: the page opened again offers it.
        assertTrue(StartDriver.idleUntil { TorlaVelPrefs(app).loadFilters()?.stars == setOf(stars) })
        // A second view model for the same link reads the same prefs, so it should offer the saved
        // filter.
        val again = explore("https://level.travel/explore/Moscow-Turkey")
        again.content()
        // The recent filter can arrive after the hotels, so it gets its own wait before the value
        // is read.
        assertTrue(StartDriver.idleUntil { (again.state as ExploreContract.State.Content).recentFiltersFlow.value != null })
        assertEquals(setOf(stars), (again.state as ExploreContract.State.Content).recentFiltersFlow.value!!.filters.stars)
    }

    @Test
    fun aSortReloadsTheHotelsInItsOrder() {
        val viewModel = explore("https://level.travel/explore/Moscow-Turkey")
        val page = viewModel.content()
        viewModel.setEvent(ExploreAction.SortChanged(MelroNixSortType.PRICE_ASC))
        // The page's grouped hotels again, from the first page, cheapest first.
        assertTrue(StartDriver.idleUntil {
            val prices = page.hotels().map { it.minPrice }
            // The sort flow must show the new order, there must be more than one price so order
            // means something, and prices must not decrease. For example, [100, 200, 200] passes
            // and [200, 100] does not.
            page.sortByFlow.value == MelroNixSortType.PRICE_ASC && prices.size > 1 && prices == prices.sorted()
        })
    }

    @Test
    fun aFastFlingLoadsTheNextPageOnlyOnce() {
        val viewModel = explore("https://level.travel/explore/Moscow-Egypt")
        val page = viewModel.content()
        // The size of the first loaded page, the baseline for the next page's arrival.
        val first = page.hotels().size
        // A fast fling reaches the end of the list several times while the next page is still loading.
        repeat(4) { viewModel.setEvent(ExploreAction.Scroll) }
        assertTrue(StartDriver.idleUntil { page.hotels().size > first })
        // Lets any further page load land as well.
        StartDriver.idleUntil(2_000)
        val ids = page.hotels().map { it.hotel.id }
        // A page appended twice would repeat ids. For example, [1, 2, 3, 3] has distinct ids [1,
        // 2, 3], and the comparison fails.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun anUnknownPlaceShowsTheErrorState() {
        val viewModel = explore("https://level.travel/explore/Moscow-Atlantis")
        // No hotels are expected here, so the test waits for the error state rather than for
        // content.
        assertTrue(StartDriver.idleUntil { viewModel.state is ExploreContract.State.ErrorState })
        assertNotNull((viewModel.state as ExploreContract.State.ErrorState).error)
    }
}
