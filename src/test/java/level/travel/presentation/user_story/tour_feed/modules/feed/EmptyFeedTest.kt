package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import level.travel.presentation.user_story.search.SearchUser
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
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

/**
 * The feed's empty-result blocks from the app's start: Kazan has no flights to Thailand, so the search
 * (in the search wizard) finds no hotels; the feed says so and offers the other departures to Thailand and the other countries from
 * Kazan; a country there opens its explore page (from the feed) with its hotels.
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

    /** Scrolls the shown vertical lists under [root] item by item until [done] holds. */
    private fun scroll(root: View, done: () -> Boolean): Boolean {
        fun nodes(v: View): List<SemanticsNode> = when {
            !v.isShown -> emptyList()
            v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        val lists = nodes(root).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        return lists.any { list ->
            (0 until 30).any { i ->
                runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }
                StartDriver.idleUntil(60)
                done()
            }
        }
    }

    @Test
    fun aSearchWithoutHotelsOffersOtherDeparturesAndCountries() {
        // The search wizard: the form's check keeps its search off for a departure that does not fly there.
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("new_search_new_components") })
        // Kazan flies on Tuesdays, Thursdays and Saturdays (stubs/api/data.json): the search takes the first such day in two weeks.
        var day = LocalDate.now().plusDays(14)
        while (day.dayOfWeek !in listOf(2, 4, 6)) day = day.plusDays(1)
        val tab = ResultsStart.wizardSearch(main, "Таи", "Таиланд", "Казань", day)
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed() != null })
        assertTrue("nothing found", StartDriver.idleUntil(30_000) { StartDriver.visibleText(feed()!!.requireView()).any { "Туры не найдены" in it } })
        StartDriver.dump("feed_empty", main)
        // Further down the empty screen: the other departures that fly to Thailand and the other countries Kazan flies to.
        val seen = LinkedHashSet<String>()
        assertTrue(StartDriver.idleUntil(30_000) {
            scroll(feed()!!.requireView()) { seen += StartDriver.visibleText(feed()!!.requireView()); false }
            seen.any { "Вылет из Москвы" in it } && seen.any { "Турция" in it }
        }.also { if (!it) println("the empty blocks: $seen") })
        assertTrue(ResultsStart.hotelsShown(feed()!!, listOf("Phuket", "Karon", "Patong", "Kata")).isEmpty())

        // Turkey among the countries opens its explore page from Kazan.
        assertTrue(scroll(feed()!!.requireView()) { ResultsStart.tapText(feed()!!.requireView(), "Турция") })
        val explore = { ResultsStart.all(tab).filterIsInstance<ExploreFragment>().firstOrNull { it.view != null } }
        assertTrue("explore opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { explore() != null })
        // The hotels follow the page's kits and sections: scrolled to, as a user does.
        assertTrue(StartDriver.idleUntil(30_000) {
            scroll(explore()!!.requireView()) { ResultsStart.TURKEY.any { name -> StartDriver.visibleText(explore()!!.requireView()).any { name in it } } }
        }.also { if (!it) println("Turkey's page: ${StartDriver.visibleText(explore()!!.requireView())}") })
    }
}
