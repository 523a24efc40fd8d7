/*
 * Two Robolectric tests run the app from launch to the feed through ResultsStart.feed, open the
 * filter screen and use its hotel-name search row: typing "golf" lists Belek Golf Palace, and
 * tapping it opens a second feed. The first test checks that the search shows that hotel and
 * neither of the other two, and that the new feed shows only it. The second goes back from that
 * feed to the filter screen and checks that the free-cancellation choice still counts 2 hotels.
 * One ApiServer serves both tests, and each test launches the app anew.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import android.widget.EditText
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The filter screen's hotel search from the app's start finds a hotel by its name. Its own class (its own JVM
 * and stand-in): after it, in one class, the recent-filters test's next search offered no recent filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FilterHotelNameFromStartTest {

    /**
     * The server is started once before the class's tests and stopped once after them, so both
     * tests share its state.
     */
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
    fun theFiltersHotelSearchFindsAHotelByName() {
        val main = StartDriver.launchApp()
        val (tab, feed) = ResultsStart.feed(main)
        val screen = ResultsStart.filterScreen(feed)
        val list = screen.binding.filterList
        val row = { StartDriver.findText(main, "Поиск отеля по названию") }
        // The row may lie below the rows laid out. Each failed poll scrolls the list 300 px and
        // returns false, so idleUntil polls again until the text appears or 5 000 ms pass. The
        // click goes to the text view's parent, the row itself.
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { list.scrollBy(0, 300); false } })
        (row()!!.parent as android.view.View).performClick()
        // The hotel search is looked up among all of the tab's fragments, not only the feed's
        // children.
        val search = { ResultsStart.all(tab).filterIsInstance<SearchHotelFragment>().firstOrNull { it.view != null } }
        assertTrue("the hotel search opens", StartDriver.idleUntil(10_000) { search() != null })
        search()!!.requireView().findViewById<EditText>(R.id.search_view_incremental).setText("golf")
        val found = { StartDriver.visibleText(search()!!.requireView()) }
        // Waits up to 15 s for the incremental search to list the match; the next line checks once
        // that no other hotel is listed.
        assertTrue("found: ${found()}", StartDriver.idleUntil(15_000) { found().any { "Belek Golf Palace" in it } })
        assertTrue(found().none { "Kemer Pine Resort" in it || "Alanya Sun Beach" in it })
        StartDriver.dump("filter_hotel_search", main)
        // The hotel picked opens the feed of that hotel.
        var hotel: android.view.View? = StartDriver.findText(main, "Belek Golf Palace")
        // findText gives the text view, so this climbs parents to the first view with a click
        // listener. If none has one, hotel ends null and the next line throws.
        while (hotel != null && !hotel.hasOnClickListeners()) hotel = hotel.parent as? android.view.View
        hotel!!.performClick()
        // Excluding the first feed by identity makes lastOrNull return only the feed the picked
        // hotel opened.
        val hotelFeed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().lastOrNull { it.view != null && it !== feed } }
        assertTrue("the hotel's feed: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) {
            // The == true turns a missing second feed (null) into a failed poll.
            hotelFeed()?.let { ResultsStart.hotelsShown(it) == listOf("Belek Golf Palace") } == true
        })
    }

    /** Back from the picked hotel's feed, the filter screen's choices still count hotels (free cancellation: 2). */
    @Test
    fun backFromThePickedHotelsFeedTheFilterStillCounts() {
        val main = StartDriver.launchApp()
        val (tab, feed) = ResultsStart.feed(main)
        ResultsStart.filterScreen(feed)
        val row = { StartDriver.findText(main, "Поиск отеля по названию") }
        // The filter screen is looked up again on each call because it goes away while the hotel's
        // feed shows and comes back after back.
        val screen = { ResultsStart.all(feed).filterIsInstance<TorlaVelFragment>().firstOrNull { it.view != null } }
        // screen()!! relies on filterScreen having opened the screen on the line above.
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { screen()!!.binding.filterList.scrollBy(0, 300); false } })
        (row()!!.parent as android.view.View).performClick()
        val search = { ResultsStart.all(tab).filterIsInstance<SearchHotelFragment>().firstOrNull { it.view != null } }
        assertTrue("the hotel search opens", StartDriver.idleUntil(10_000) { search() != null })
        search()!!.requireView().findViewById<EditText>(R.id.search_view_incremental).setText("golf")
        assertTrue(StartDriver.idleUntil(15_000) { StartDriver.findText(main, "Belek Golf Palace") != null })
        var hotel: android.view.View? = StartDriver.findText(main, "Belek Golf Palace")
        while (hotel != null && !hotel.hasOnClickListeners()) hotel = hotel.parent as? android.view.View
        hotel!!.performClick()
        // Waits for both the filter screen to close and a second feed to show before pressing
        // back.
        assertTrue("the hotel's feed", StartDriver.idleUntil(30_000) { screen() == null && ResultsStart.all(tab).any { it is MelroNixFragment && it.view != null && it !== feed } })
        main.onBackPressed()
        assertTrue("the filter again: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(10_000) { screen() != null })
        val list = screen()!!.binding.filterList
        val freeCancel = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> StartDriver.visibleText(r).any { "Только с бесплатной отменой" in it } } }
        assertTrue(StartDriver.idleUntil(5_000) { freeCancel() != null || run { list.scrollBy(0, 300); false } })
        // The radio button inside the free-cancellation row; after it, the screen must still count
        // 2 hotels.
        freeCancel()!!.findViewById<android.view.View>(R.id.radio_button_instant)!!.performClick()
        assertTrue(StartDriver.visibleText(screen()!!.requireView()).toString(),
            StartDriver.idleUntil { StartDriver.visibleText(screen()!!.requireView()).any { "Показать 2 отел" in it } })
    }
}
