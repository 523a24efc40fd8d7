package level.travel.presentation.user_story.tour_feed.modules.feed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di2.ResultsHost
import app.di2.SearchGraph
import environment.EndpointProvider
import java.lang.reflect.Proxy
import java.util.Date
import level.travel.R
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.start.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The results feed (job 6) as the app opens it in a tab host: the feed fragment with the presenter,
 * interactor and view model its injector builds, over the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelroNixFeedTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: ApiServer
    private lateinit var graph: SearchGraph

    /** What the feed asked the tab host's router for. */
    private val hostCalls = mutableListOf<String>()

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty(EndpointProvider.URL_PROPERTY, server.baseUrl())
        graph = SearchGraph(app)
        // The app's remote config, as the app starts it (the feed reads its experiments).
        graph.experiment()
    }

    @After
    fun tearDown() {
        System.clearProperty(EndpointProvider.URL_PROPERTY)
        server.stop()
    }

    private fun hostRouter(host: Fragment) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MelroNixRouter::class.java)) { _, m, _ ->
        hostCalls += m.name; if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as MelroNixRouter

    /** Opens the feed for a search from [from] to [to] in a week, for 7 nights, in a tab host. */
    private fun openFeed(from: Int, to: Int): Pair<ResultsHost, MelroNixFragment> {
        val request = FlexibleTourRequestFactory.createRequest().apply {
            departureCityId = from
            departureCountryId = 1
            destinationCountryId = to
            flightDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = ResultsHost(graph, ::hostRouter)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val feed = MelroNixFragment.newInstance(request)
        host.childFragmentManager.beginTransaction().add(R.id.fragment_placeholder, feed).commitNow()
        return host to feed
    }

    private fun MelroNixFragment.hotels(): List<GroupedHotelDto> = presenter.state.hotels

    @Test
    fun searchShowsGroupedHotelsSortsThemAndAHotelOpensItsDetails() {
        val (host, feed) = openFeed(from = 1, to = 2)
        val model = feed.presenter.viewModel
        assertTrue("hotels ${feed.hotels().size} progress ${model.isProgressVisible} loading ${model.isLoadingVisible}",
            StartDriver.idleUntil(20_000) { feed.hotels().isNotEmpty() && !model.isProgressVisible })
        assertTrue(feed.presenter.viewModel.adapter.itemCount > 0)
        assertFalse(feed.presenter.viewModel.isEmpty)

        feed.presenter.showSortType(MelroNixSortType.PRICE_ASC)
        assertTrue(StartDriver.idleUntil(20_000) { feed.presenter.state.sortType == MelroNixSortType.PRICE_ASC && feed.hotels().isNotEmpty() })
        val prices = feed.hotels().map { it.minPrice }
        assertEquals(prices.sorted(), prices)

        val hotel = feed.hotels().first()
        val opened = mutableListOf<Fragment>()
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) { opened += f }
        }, false)
        feed.presenter.onClickItem(hotel)
        // Hotel details is not in the dispatching map yet (its injector waits on the hotel part), so
        // its screen stops at its missing presenter once attached; what the feed opened is checked.
        runCatching { StartDriver.idleUntil(2_000) { opened.isNotEmpty() } }
        val details = opened.single() as HotelDetailsFragment
        @Suppress("DEPRECATION")
        assertEquals(hotel.hotel.id, (details.requireArguments().getParcelable<GroupedHotelDto>("GROUPED_HOTEL"))!!.hotel.id)
    }

    @Test
    fun aSearchWithoutToursShowsTheEmptyFeed() {
        // Kazan has no flights to Thailand in the stand-in's data.
        val (_, feed) = openFeed(from = 3, to = 5)
        val model = feed.presenter.viewModel
        // The search ends without hotels: the feed shows its empty state (no filters to drop).
        assertTrue("empty ${model.isEmpty} progress ${model.isProgressVisible} loading ${model.isLoadingVisible}",
            StartDriver.idleUntil(20_000) { model.hasNoFilteredTours() && feed.binding.emptyWithoutFilters.isShown })
        assertTrue(feed.hotels().isEmpty())
        assertEquals(0, model.adapter.itemCount)
        assertFalse(feed.binding.toursList.isShown)
    }
}
