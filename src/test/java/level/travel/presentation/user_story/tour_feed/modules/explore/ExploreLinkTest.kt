package level.travel.presentation.user_story.tour_feed.modules.explore

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import level.travel.presentation.user_story.search.SearchUser
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.rest.Shell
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
 * Explore (job 9) opened by a link from the app's start: the destination's page shows its hotels with the
 * "how to buy a tour" banner, which stays through the page's rebuilds; its other countries block lists the
 * other destinations, and one picked there fills the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ExploreLinkTest {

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

        private val THAILAND = listOf("Phuket Palm Village", "Karon Bay Resort", "Patong Beach Hotel", "Kata Garden Inn", "Phuket Lagoon Villas")

        private fun nodes(v: View): List<SemanticsNode> = SearchUser.nodes(v)

        /** Texts the page's list shows, scrolling it from top to end as a user does. */
        fun seen(root: View): Set<String> {
            val list = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } ?: return emptySet()
            val out = LinkedHashSet<String>()
            for (i in 0 until 40) {
                // The list's end: an index past it is refused.
                if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }.isFailure) break
                StartDriver.idleUntil(60)
                out += StartDriver.visibleText(root)
            }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
            StartDriver.idleUntil(60)
            return out
        }

        /** Scrolls the page's list until [text] is shown and taps it. */
        fun scrollAndTap(root: View, text: String): Boolean {
            val list = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } ?: return false
            return (0 until 40).any { i ->
                runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }
                StartDriver.idleUntil(60)
                ResultsStart.tapText(root, text)
            }
        }
    }

    @Test
    fun aLinkOpensTheExplorePageWithItsBannerAndOtherCountries() {
        val main = StartDriver.launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example/explore/Moscow-Thailand")))
        val explore = { Shell.fragments(main.supportFragmentManager).filterIsInstance<ExploreFragment>().lastOrNull { it.view != null } }
        assertTrue("explore opens", StartDriver.idleUntil(30_000) { explore() != null })
        val page = { explore()!!.requireView() }
        assertTrue("Thailand's hotels: ${StartDriver.visibleText(page())}",
            StartDriver.idleUntil(30_000) { nodes(page()); THAILAND.any { name -> StartDriver.visibleText(page()).any { name in it } } })

        // The banner is placed among the hotels and stays there after the page's later rebuilds
        // (the viewed hotels arrive 500 ms after the page).
        val banner = "Как купить тур"
        assertTrue("the banner: ${seen(page())}", banner in seen(page()))
        StartDriver.idleUntil(2_000)
        val shown = seen(page())
        assertTrue("the banner stays: $shown", banner in shown)
        assertTrue("all of Thailand: $shown", THAILAND.all { name -> shown.any { name in it } })
        StartDriver.dump("explore_link", main)

        // The other countries block lists the other destinations from Moscow.
        assertTrue(scrollAndTap(page(), "Страны"))
        val another = Shell.opened(main, ExploreAnotherFragment::class.java)
        assertTrue("the countries: ${another?.view?.let { StartDriver.visibleText(it) }}",
            StartDriver.idleUntil(10_000) { StartDriver.visibleText(another!!.requireView()).containsAll(listOf("Россия", "Турция", "Египет", "ОАЭ")) })

        // A country picked there closes the list; the page shows that country's hotels.
        assertTrue(ResultsStart.tapText(another!!.requireView(), "Турция"))
        assertTrue(StartDriver.idleUntil(10_000) { !another.isAdded })
        // (While the page swaps its content, the list seen may be the outgoing one, which a scroll then fails on.)
        var turkey = emptySet<String>()
        assertTrue("Turkey's hotels: $turkey", StartDriver.idleUntil(30_000) {
            turkey = runCatching { seen(page()) }.getOrDefault(emptySet())
            ResultsStart.TURKEY.all { name -> turkey.any { name in it } } && THAILAND.none { name -> turkey.any { name in it } }
        })
    }
}
