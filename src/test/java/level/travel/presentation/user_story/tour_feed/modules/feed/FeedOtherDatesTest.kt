package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import level.travel.R
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Other dates (job 6) from the app's start: above the feed's hotels the search's other dates stand with their
 * prices (the stand-in's price matrix and chart); another date picked there is searched, and the feed shows
 * that date's hotels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeedOtherDatesTest {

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

        fun find(v: View, name: String): View? = if (v.javaClass.simpleName == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), name) } }

        fun nodes(v: View): List<SemanticsNode> = when {
            v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun anotherDatePickedAmongThePricesIsSearched() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        val prices = { find(feed.requireView(), "TourOtherPricesView") }
        val header = { StartDriver.visibleText(feed.requireView().findViewById(R.id.app_bar)) }
        // The other dates with prices (e.g. "7 н." nights rows under dates) are shown.
        val dates = { prices()?.takeIf { it.isShown }?.let(::nodes).orEmpty().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text) == null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text.any(Char::isDigit) } == true }
        } }
        assertTrue("the other dates: ${prices()?.let { StartDriver.visibleText(it) }}", StartDriver.idleUntil(20_000) { dates().size > 1 })
        val before = header()
        StartDriver.dump("feed_dates", main)
        dates().last().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the search's new date: ${header()} (was $before)", StartDriver.idleUntil(20_000) { header() != before })
        assertNotEquals(before, header())
        assertTrue("the new date's hotels", StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed).isNotEmpty() })
    }
}
