package level.travel.presentation.user_story.search

import level.travel.R
import level.travel.presentation.user_story.search.SearchUser.shown
import level.travel.presentation.user_story.search.SearchUser.tap
import level.travel.presentation.user_story.search.SearchUser.tapText
import level.travel.presentation.user_story.search.SearchUser.texts
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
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

/** The Compose search wizard's result routing from the app's start: a metaregion opens explore, not the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WizardExploreFromStartTest {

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

    /** A metaregion's search lands on its explore link, which the wizard opens in place of the feed. */
    @Test
    fun aMetaregionsSearchOpensExplore() {
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("new_search_new_components") })
        SearchUser.oneHeightTabs(main)
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val root = { ResultsStart.all(tab).filterIsInstance<SearchFragment>().last { it.view != null }.requireView() }
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is SearchFragment && it.view != null } && tapText(root(), "Куда хотите поехать?") })
        assertTrue(StartDriver.idleUntil(10_000) { SearchUser.type(root(), "Анта") })
        assertTrue("the metaregion: ${shown(root())}", StartDriver.idleUntil(15_000) { tapText(root(), "Анталийское побережье") })
        assertTrue("Moscow: ${shown(root())}", StartDriver.idleUntil(15_000) {
            tap(root()) { all -> all.lastOrNull { n -> texts(n).any { it.startsWith("Москва") } } }
        })
        val depart = LocalDate.now().plusDays(10)
        assertTrue("dates: ${shown(root())}", StartDriver.idleUntil(10_000) { SearchUser.pickDates(root(), depart, depart.plusDays(7)) })
        assertTrue("confirm: ${shown(root())}", StartDriver.idleUntil(5_000) { SearchUser.confirmDates(root()) })
        assertTrue("search: ${shown(root())}", StartDriver.idleUntil(5_000) { tapText(root(), "Найти путешествия") })
        assertTrue("explore opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}",
            StartDriver.idleUntil(30_000) { ResultsStart.all(tab).any { it is ExploreFragment } })
        assertTrue(ResultsStart.all(tab).none { it is MelroNixFragment })
    }
}
