package level.travel.presentation.user_story.tour_feed.modules.feed

import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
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
 * The results feed (job 6) from the app's start: a search on the search tab opens the feed, which
 * polls the search until done and shows its hotels; a sort reorders them; a hotel opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MelroNixSearchTest {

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
    fun aSearchOpensTheFeedWhichSortsItsHotelsAndOpensOne() {
        val main = StartDriver.launchApp()
        val (tab, feed) = ResultsStart.feed(main)
        val kemer = "Kemer Pine Resort"; val alanya = "Alanya Sun Beach"; val belek = "Belek Golf Palace"
        // The search's hotels, grouped by hotel, once the search is done.
        assertEquals(ResultsStart.TURKEY.toSet(), ResultsStart.hotelsShown(feed).toSet())
        StartDriver.dump("feed", main)

        // The sort menu's choices reorder the list from its first page.
        val sorted = listOf(MelroNixSortType.PRICE_ASC to listOf(alanya, kemer, belek),
            MelroNixSortType.PRICE_DESC to listOf(belek, kemer, alanya),
            MelroNixSortType.RATING_DESC to listOf(belek, kemer, alanya))
        for ((sort, order) in sorted) {
            feed.binding.sortView.onChange!!(sort)
            assertTrue("$sort: ${ResultsStart.hotelsShown(feed)}", StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == order })
        }

        // A hotel's card opens its details.
        assertTrue(ResultsStart.tapText(feed.binding.toursList, belek))
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is HotelDetailsFragment } })

    }
}
