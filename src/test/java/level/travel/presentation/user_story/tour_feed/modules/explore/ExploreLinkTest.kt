package level.travel.presentation.user_story.tour_feed.modules.explore

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import dateformat.FormatFactory
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.kits.ExploreCountryKit
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.user_story.search.SearchUser
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.rest.Shell
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Explore opened by a link from the app's start: the destination's page shows its hotels with the
 * "how to buy a tour" banner, which stays through the page's rebuilds; its other countries block lists the
 * other destinations, and one picked there fills the page; each month shows its cheapest tour's price and asks
 * for the page in that month's dates, and a country's kit opens that country's page.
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

        /** The price shown under each of the next three months at the page's top (null where there is none). */
        fun monthPrices(root: View): List<Int?> {
            val shown = StartDriver.visibleText(root)
            return (1L..3L).map { m ->
                val name = LocalDate.now().plusMonths(m).month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))
                shown.getOrNull(shown.indexOf(name) + 1)?.takeIf { it.isNotEmpty() && it.all { c -> c.isDigit() || c.isWhitespace() } }?.filter(Char::isDigit)?.toInt()
            }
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
        // The airports' distances, in km (Phuket Palm Village's is 40 km off)
        assertTrue("airports: $shown", "40 км до аэропорта" in shown)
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

        // Each month shows a price; next month's link: the page's tours are then all in that month, the cheapest at that price.
        val prices = monthPrices(page())
        assertTrue("the months' prices: ${StartDriver.visibleText(page())}", prices.all { it != null })
        val viewModel = ViewModelProvider(explore()!!)[ExploreViewModel::class.java]
        val month = LocalDate.now().plusMonths(1).withDayOfMonth(1)
        val short = FormatFactory.dMMM_space.format(Date.from(month.atStartOfDay(ZoneId.systemDefault()).toInstant())).substringAfter(' ')
        assertTrue(scrollAndTap(page(), month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))))
        val dates = Regex("\\d+ (\\S+) - \\d+ \\S+, \\d+н\\.")
        var months = emptyList<String>()
        val inMonth = StartDriver.idleUntil(30_000) {
            months = runCatching { seen(page()) }.getOrDefault(emptySet()).mapNotNull { dates.find(it)?.groupValues?.get(1) }
            months.isNotEmpty() && months.all { it == short }
        }
        assertTrue("the tours' months: $months", inMonth)
        val cheapest = (viewModel.state as ExploreContract.State.Content).let { (it.contentFlow.value as ExploreStateContent).items.value }
            .filterIsInstance<HotelFeedItem>().minOf { it.hotel.minPrice }
        assertEquals(prices[0], cheapest)
        StartDriver.dump("explore_month", main)

        // Russia's kit (the other countries flown to from Moscow) shows its tour and resorts; its price's link opens
        // Russia's page. (The price is a ClickableText's span, which Robolectric's text layout puts under no touch
        // point: the link goes to the page as the span's tap hands it on.)
        val kit = { (viewModel.state as? ExploreContract.State.Content)?.componentsFlow?.value?.kits?.items.orEmpty()
            .filterIsInstance<ExploreCountryKit>().firstOrNull { it.country.text == "Россия" } }
        val kitShown = StartDriver.idleUntil(10_000) { kit() != null && StartDriver.visibleText(page()).any { it.startsWith("Сочи от ") } }
        assertTrue("kits: ${StartDriver.visibleText(page())}", kitShown)
        viewModel.setEvent(ExploreAction.SectionOpened(ExploreSectionType.COUNTRY, kit()!!.country.link))
        var russia = emptySet<String>()
        val opened = StartDriver.idleUntil(30_000) {
            russia = runCatching { seen(page()) }.getOrDefault(emptySet())
            russia.any { "Sochi Seaside Park" in it } && ResultsStart.TURKEY.none { name -> russia.any { name in it } }
        }
        assertTrue("Russia's hotels: $russia", opened)
        StartDriver.dump("explore_kit", main)
    }
}
