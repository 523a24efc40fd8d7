package level.travel.presentation.user_story.tour_feed.modules.feed

import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The feed's paging (job 6) from the app's start: Egypt has 30 hotels on the stand-in; the feed shows its
 * first page of 25, and scrolling to its end loads the next page with the other 5.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeedPagingTest {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, DestinationDto(countryId = 3, countryName = "Египет", countryCode = "EG"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        val tours = { feed()!!.presenter.viewModel().toursCount }
        assertTrue("the first page", StartDriver.idleUntil(30_000) { feed() != null && tours() == 25 })
        StartDriver.idleUntil(2_000)
        assertEquals(25, tours())

        // The user scrolls down to the end of the list.
        val list = feed()!!.binding.toursList
        val state = { feed()!!.presenter.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(feed()!!.presenter).let { st ->
            listOf("page", "totalCount", "loading", "hotels").joinToString { f -> "$f=" + st.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(st).let { (it as? List<*>)?.size ?: it } } } }
        assertTrue("the next page: ${tours()} ${runCatching { state() }}", StartDriver.idleUntil(20_000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.scrollBy(0, 200)
            tours() == 30
        })
        val names = (1..28).map { "Marsa Alam Resort $it" } + listOf("Hurghada Coral Bay", "Sharm Royal Gardens")
        val shown = ResultsStart.hotelsShown(feed()!!, names.sortedByDescending { it.length })
        assertEquals(shown.toString(), 30, shown.size)
    }
}
