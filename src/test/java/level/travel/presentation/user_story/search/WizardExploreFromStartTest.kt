package level.travel.presentation.user_story.search

import android.webkit.WebView
import app.browser.BrowserFragment
import level.travel.R
import level.travel.presentation.user_story.search.SearchUser.shown
import level.travel.presentation.user_story.search.SearchUser.tap
import level.travel.presentation.user_story.search.SearchUser.tapText
import level.travel.presentation.user_story.search.SearchUser.texts
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreLinkTest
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The Compose search wizard's result routing from the app's start: a metaregion opens explore, not the feed, with its
 * months' prices; the start's hot price opens its tour's link when tapped, and only then.
 */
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
        // Its next months each show their cheapest price.
        val page = { ResultsStart.all(tab).filterIsInstance<ExploreFragment>().last().view }
        assertTrue("the months' prices: ${page()?.let { StartDriver.visibleText(it) }}",
            StartDriver.idleUntil(30_000) { page()?.let { ExploreLinkTest.monthPrices(it).all { p -> p != null } } == true })

        // The wizard's start again: its hot price turns to the next tour by itself and opens nothing; a tap opens the
        // shown tour's link (the stand-in's tour page, in the browser).
        StartDriver.openTab(main, R.id.navigation_search_tour)
        // Its country, once typed out ("Турция, Аланья").
        val country = { shown(root()).flatten().firstOrNull { it.startsWith("Подберите тур мечты\n") }?.lines()?.getOrNull(1)?.takeIf { ", " in it }?.substringBefore(", ") }
        assertTrue("the hot price: ${shown(root())}", StartDriver.idleUntil(10_000) { ResultsStart.all(tab).none { it is ExploreFragment } && country() != null })
        val first = country()!!
        assertTrue("the next hot price after $first", StartDriver.idleUntil(20_000) { country().let { it != null && it != first } })
        assertTrue("the turn opens no link", ResultsStart.all(tab).none { it is BrowserFragment })
        assertTrue(tap(root()) { all -> all.firstOrNull { n -> texts(n).any { it.startsWith("Подберите тур мечты\n") } } })
        val browser = { ResultsStart.all(tab).filterIsInstance<BrowserFragment>().firstOrNull { it.view != null } }
        assertTrue("the tour's link opens", StartDriver.idleUntil(10_000) { browser() != null })
        assertTrue(shadowOf(browser()!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("/tours/"))
    }
}
