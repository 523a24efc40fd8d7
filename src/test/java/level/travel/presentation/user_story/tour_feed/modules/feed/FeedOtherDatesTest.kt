package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import level.travel.model.dto.DepartureDto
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
 * Other dates (job 6) from the app's start: a search that finds nothing on its date shows the dates around it
 * with their prices (the stand-in's price matrix); another date picked there is searched, and the feed shows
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
        // The form's date is two weeks ahead; of Kazan (Tue, Thu, Sat) and Yekaterinburg (the other days), the one
        // that does not fly to Turkey that day finds nothing on it, and the empty feed offers the dates around it.
        val day = java.time.LocalDate.now().plusDays(14).dayOfWeek.value
        val from = if (day in listOf(2, 4, 6)) DepartureDto(1, "Россия", 4, "Екатеринбург", "RU", "из Екатеринбурга", "Yekaterinburg")
            else DepartureDto(1, "Россия", 3, "Казань", "RU", "из Казани", "Kazan")
        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, departure = from)
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed() != null })
        val prices = { find(feed()!!.requireView(), "TourOtherPricesView") }
        val price = Regex("\\d[\\d\\s\u00a0]{2,}")
        // The dates around the search's with their prices (cells of nights and price).
        val cells = { prices()?.takeIf { it.isShown }?.let(::nodes).orEmpty().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { price.containsMatchIn(it.text) } == true }
        } }
        assertTrue("the other dates: ${prices()?.let { StartDriver.visibleText(it) }} ${StartDriver.visibleText(feed()!!.requireView())}",
            StartDriver.idleUntil(30_000) { cells().isNotEmpty() })
        StartDriver.dump("feed_dates", main)
        val cell = cells().first()
        val tapped = cell.config[SemanticsActions.OnClick].action!!.invoke()
        val picked = cell.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue("the new date's hotels ($tapped $picked): ${StartDriver.visibleText(feed()!!.requireView())}",
            StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed()!!).isNotEmpty() })
        assertTrue(ResultsStart.TURKEY.containsAll(ResultsStart.hotelsShown(feed()!!)))
    }
}
