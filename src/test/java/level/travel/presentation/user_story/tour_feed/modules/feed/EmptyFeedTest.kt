package level.travel.presentation.user_story.tour_feed.modules.feed

import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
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
 * The feed's empty-result blocks (job 6) from the app's start: Kazan has no flights to Thailand, so the search
 * finds no hotels; the feed says so and offers the other departures to Thailand and the other countries from
 * Kazan; a country there opens its explore page (job 9, from the feed) with its hotels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EmptyFeedTest {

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
    fun aSearchWithoutHotelsOffersOtherDeparturesAndCountries() {
        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, DestinationDto(countryId = 5, countryName = "Таиланд", countryCode = "TH"),
            DepartureDto(1, "Россия", 3, "Казань", "RU", "из Казани", "Kazan"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed() != null })
        val shown = { StartDriver.visibleText(feed()!!.requireView()).joinToString("\n") }
        // The other departures that fly to Thailand and the other countries Kazan flies to.
        assertTrue("the empty blocks: ${shown()}", StartDriver.idleUntil(30_000) { "Вылет из Москвы" in shown() && "Турция" in shown() })
        assertTrue(shown(), ResultsStart.hotelsShown(feed()!!, listOf("Phuket", "Karon", "Patong", "Kata")).isEmpty())
        StartDriver.dump("feed_empty", main)

        // Turkey among the countries opens its explore page from Kazan.
        assertTrue(ResultsStart.tapText(feed()!!.requireView(), "Турция"))
        val explore = { ResultsStart.all(tab).filterIsInstance<ExploreFragment>().firstOrNull { it.view != null } }
        assertTrue("explore opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { explore() != null })
        assertTrue("Turkey's hotels: ${StartDriver.visibleText(explore()!!.requireView())}", StartDriver.idleUntil(30_000) {
            ResultsStart.TURKEY.any { name -> StartDriver.visibleText(explore()!!.requireView()).any { name in it } }
        })
    }
}
