package level.travel.presentation.user_story.search

import level.travel.R
import level.travel.presentation.user_story.search.SearchUser.shown
import level.travel.presentation.user_story.search.SearchUser.tap
import level.travel.presentation.user_story.search.SearchUser.tapText
import level.travel.presentation.user_story.search.SearchUser.texts
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** The Compose search wizard's hotel route from the app's start: a hotel picked as the destination opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WizardHotelFromStartTest {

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

    /** "Найти отели", a hotel typed and picked, its dates and travellers: the search opens the hotel's details. */
    @Test
    fun aHotelsSearchOpensItsDetails() {
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("new_search_new_components") })
        SearchUser.oneHeightTabs(main)
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val root = { ResultsStart.all(tab).filterIsInstance<SearchFragment>().last { it.view != null }.requireView() }
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is SearchFragment && it.view != null } && tapText(root(), "Найти отели") })
        assertTrue(StartDriver.idleUntil(10_000) { tapText(root(), "Куда хотите поехать?") })
        assertTrue(StartDriver.idleUntil(10_000) { SearchUser.type(root(), "Kemer") })
        // The hotel's row carries its stars after the name ("Kemer Pine Resort [icon]"); hotels skip the departure.
        assertTrue("the hotel: ${shown(root())}", StartDriver.idleUntil(15_000) { tapText(root(), "Kemer Pine Resort", prefix = true) })
        val depart = LocalDate.now().plusDays(10)
        assertTrue("dates: ${shown(root())}", StartDriver.idleUntil(10_000) { SearchUser.pickDates(root(), depart, depart.plusDays(7)) })
        assertTrue("confirm: ${shown(root())}", StartDriver.idleUntil(5_000) { SearchUser.confirmDates(root()) })
        assertTrue("travellers: ${shown(root())}", StartDriver.idleUntil(5_000) { shown(root()).flatten().any { it == "Добавить ребёнка" } })
        // A hotel search's button reads "Найти отели", as the main screen's type does.
        assertTrue("search: ${shown(root())}", tap(root()) { all -> all.lastOrNull { "Найти отели" in texts(it) } })
        val details = { ResultsStart.all(tab).filterIsInstance<HotelDetailsFragment>().firstOrNull { it.view != null } }
        assertTrue("details open: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { details() != null })
        assertTrue("the hotel: ${StartDriver.visibleText(details()!!.requireView())}",
            StartDriver.idleUntil(20_000) { "Kemer Pine Resort" in StartDriver.visibleText(details()!!.requireView()) })
    }
}
