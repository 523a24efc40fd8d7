package level.travel.rest

import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * "How to buy a tour" stories from the app's start: the results feed of a package search
 * with enough hotels (the stand-in's Thailand has five) places the stories banner where remote
 * config puts it (position 4 by default); its tap opens the stories, which go on to the last one, whose button closes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StoriesFromStartTest {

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
    fun theFeedsBannerOpensTheStories() {
        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, DestinationDto(countryId = 5, countryName = "Таиланд", countryCode = "TH"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed()?.binding?.toursList?.adapter?.itemCount ?: 0 > 5 })

        // The user scrolls down to the banner and taps it. The banner comes with a feed of enough hotels, which
        // the search's later status can bring while the user scrolls: the user scrolls through the feed again.
        val list = feed()!!.binding.toursList
        val tapped = StartDriver.idleUntil(30_000) {
            (0 until list.adapter!!.itemCount).any { i ->
                list.scrollToPosition(i)
                StartDriver.idleUntil(100)
                ResultsStart.tapText(list, "Как купить тур")
            }
        }
        assertTrue("the banner is shown: ${StartDriver.visibleText(list)}", tapped)

        val stories = Shell.opened(main, OnboardingTourBuyFragment::class.java)
        assertNotNull("the stories open", stories)
        val window = stories!!.requireDialog().window!!.decorView
        val titles = listOf("Выбор тура", "Оплата", "После оплаты", "Документы", "Поддержка в отпуске")
        assertTrue("a story: ${StartDriver.visibleText(window)}", StartDriver.idleUntil(10_000) { StartDriver.visibleText(window).any { it in titles } })
        // The stories go on to the last one, whose button closes them.
        assertTrue(StartDriver.idleUntil(30_000) { ResultsStart.tapText(window, "Всё ясно") })
        assertTrue("the stories close", StartDriver.idleUntil(5_000) { !stories.isAdded })
    }
}
