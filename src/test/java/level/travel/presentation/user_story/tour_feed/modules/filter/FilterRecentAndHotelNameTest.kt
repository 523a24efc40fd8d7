package level.travel.presentation.user_story.tour_feed.modules.filter

import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.FilterRatingBinding
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment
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
 * The filters (job 7) from the app's start: a filter applied on the feed is kept, and the next search's feed
 * offers it as a recent filter, which applies it again; the filter screen's hotel search finds a hotel by its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FilterRecentAndHotelNameTest {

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

        private fun filterScreen(feed: MelroNixFragment): TorlaVelFragment {
            feed.presenter.viewModel().onSettingsClick!!()
            val screen = { ResultsStart.all(feed).filterIsInstance<TorlaVelFragment>().firstOrNull { it.view != null } }
            assertTrue(StartDriver.idleUntil { screen() != null && screen()!!.binding.filterList.childCount > 0 })
            return screen()!!
        }
    }

    @Test
    fun anAppliedFilterIsOfferedAgainOnTheNextSearch() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        assertTrue("no recent filters yet", StartDriver.visibleText(feed.binding.toursList).none { "Недавние фильтры" in it })

        // The four-star row, applied.
        val screen = filterScreen(feed)
        val list = screen.binding.filterList
        val row = { (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? FilterRatingBinding }.firstOrNull { it.model?.id == 4 } }
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { list.scrollBy(0, 300); false } })
        row()!!.checkBox.performClick()
        assertTrue(StartDriver.idleUntil { StartDriver.visibleText(screen.requireView()).any { "Показать 1 отел" in it } })
        screen.binding.containerLayout.performClick()
        assertTrue(StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == listOf("Alanya Sun Beach") })

        // The search tab again (back to its form), the same search: its feed starts unfiltered and offers the recent filter.
        val (_, next) = ResultsStart.feed(main)
        assertTrue(next !== feed)
        assertEquals(3, ResultsStart.hotelsShown(next).size)
        assertTrue("the recent filter: ${StartDriver.visibleText(next.binding.toursList)}",
            StartDriver.idleUntil(15_000) { StartDriver.visibleText(next.binding.toursList).any { "Недавние фильтры" in it } })
        assertTrue(ResultsStart.tapText(next.binding.toursList, "Применить"))
        assertTrue(ResultsStart.hotelsShown(next).toString(), StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(next) == listOf("Alanya Sun Beach") })
    }

    @Test
    fun theFiltersHotelSearchFindsAHotelByName() {
        val main = StartDriver.launchApp()
        val (tab, feed) = ResultsStart.feed(main)
        val screen = filterScreen(feed)
        val list = screen.binding.filterList
        val row = { StartDriver.findText(main, "Поиск отеля по названию") }
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { list.scrollBy(0, 300); false } })
        (row()!!.parent as android.view.View).performClick()
        val search = { ResultsStart.all(tab).filterIsInstance<SearchHotelFragment>().firstOrNull { it.view != null } }
        assertTrue("the hotel search opens", StartDriver.idleUntil(10_000) { search() != null })
        search()!!.requireView().findViewById<EditText>(R.id.search_view_incremental).setText("golf")
        val found = { StartDriver.visibleText(search()!!.requireView()) }
        assertTrue("found: ${found()}", StartDriver.idleUntil(15_000) { found().any { "Belek Golf Palace" in it } })
        assertTrue(found().none { "Kemer Pine Resort" in it || "Alanya Sun Beach" in it })
        StartDriver.dump("filter_hotel_search", main)
        // The hotel picked opens the feed of that hotel.
        var hotel: android.view.View? = StartDriver.findText(main, "Belek Golf Palace")
        while (hotel != null && !hotel.hasOnClickListeners()) hotel = hotel.parent as? android.view.View
        hotel!!.performClick()
        val hotelFeed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().lastOrNull { it.view != null && it !== feed } }
        assertTrue("the hotel's feed: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) {
            hotelFeed()?.let { ResultsStart.hotelsShown(it) == listOf("Belek Golf Palace") } == true
        })
    }
}
