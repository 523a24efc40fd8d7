package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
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
 * Explore (job 9) from the app's start: a metaregion picked on the search tab's form is searched;
 * the search answers with the metaregion's explore page, which the tab opens with its hotels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ExploreFromStartTest {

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
    fun aMetaregionSearchOpensItsExplorePageWithItsHotels() {
        val main = StartDriver.launchApp()
        // The destination picker hands a metaregion back with its id and name only.
        val tab = ResultsStart.search(main, DestinationDto(metaregionId = 901, metaregionName = "Анталийское побережье"))
        val explore = { ResultsStart.all(tab).filterIsInstance<ExploreFragment>().firstOrNull { it.view != null } }
        assertTrue("explore opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { explore() != null })
        val shown = { StartDriver.visibleText(explore()!!.requireView()) }
        assertTrue("the metaregion's hotels: ${shown()}", StartDriver.idleUntil(30_000) { ResultsStart.TURKEY.any { name -> shown().any { name in it } } })
        StartDriver.dump("explore", main)
    }
}
