package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import level.travel.model.dto.DestinationDto
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.search.SearchUser
import level.travel.start.StartDriver
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.ApiServer

/**
 * The results feed from the app's start: a search on the search tab opens the feed, which
 * polls the search until done and shows its hotels; a sort reorders them; a hotel opens its details, and back
 * from it the feed shows its own search (header and hotels) again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MelroNixSearchTest {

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
    fun aSearchOpensTheFeedWhichSortsItsHotelsAndOpensOne() {
        val main = StartDriver.launchApp()
        val (tab, feed) = ResultsStart.feed(main)
        val kemer = "Kemer Pine Resort"; val alanya = "Alanya Sun Beach"; val belek = "Belek Golf Palace"
        // The search's hotels, grouped by hotel, once the search is done.
        assertEquals(ResultsStart.TURKEY.toSet(), ResultsStart.hotelsShown(feed).toSet())
        // The feed opens with its params bar on top and no search form; every control shows where it is tapped.
        val form = feed.requireView().findViewById<View>(level.travel.R.id.compact_search_placeholder)
        assertTrue("no form on opening", !form.isShown)
        // The other dates' prices show between "Туры / Отели" and the sort row; the icon beside the search type
        // switches them to the chart and back.
        val strip = otherPrices(feed)
        val cells = { SearchUser.nodes(strip).count { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any(price::containsMatchIn) } }
        assertTrue("the other dates: ${SearchUser.shown(strip)}", StartDriver.idleUntil(30_000) { cells() > 0 })
        assertTrue(feed.binding.searchTypeView.bottom == strip.top && strip.bottom == feed.binding.sortView.top)
        val icon = { SearchUser.nodes(feed.binding.searchTypeView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() } }
        icon().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the chart", StartDriver.idleUntil(3_000) { cells() == 0 && SearchUser.nodes(strip).any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } })
        icon().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the matrix again", StartDriver.idleUntil(3_000) { cells() > 0 })
        assertEquals(emptyList<String>(), StartDriver.blankControls(feed.requireView()))
        StartDriver.dump("feed", main)
        // A touch on the params bar shows the form over the dimmed feed; its ОТМЕНА hides it again.
        assertTrue(StartDriver.touch(feed.binding.filterBar.root))
        val dim = { feed.requireView().findViewWithTag<View>("OVERLAY_TAG") }
        assertTrue("the form shows", StartDriver.idleUntil(3_000) { form.isShown && dim()?.isShown == true })
        assertEquals(emptyList<String>(), StartDriver.blankControls(form))
        StartDriver.dump("feed-form", main)
        assertTrue(StartDriver.touch(ResultsStart.all(feed).filterIsInstance<CompactSearchFragment>().first().binding.btnCancelSearch))
        assertTrue("ОТМЕНА hides the form", StartDriver.idleUntil(3_000) { !form.isShown && dim()?.isShown != true })

        // The sort menu's choices reorder the list from its first page.
        val sorted = listOf(MelroNixSortType.PRICE_ASC to listOf(alanya, kemer, belek),
            MelroNixSortType.PRICE_DESC to listOf(belek, kemer, alanya),
            MelroNixSortType.RATING_DESC to listOf(belek, kemer, alanya))
        for ((sort, order) in sorted) {
            feed.binding.sortView.onChange!!(sort)
            assertTrue("$sort: ${ResultsStart.hotelsShown(feed)}", StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == order })
        }

        // The search's header (its params bar: destination, dates and tourists), as the user sees it before opening a hotel.
        fun header(f: MelroNixFragment) = StartDriver.visibleText(f.binding.filterBar.root)
        val header = header(feed)
        assertTrue("header: $header", header.any { "Турция" in it })

        // A hotel's card opens its details.
        assertTrue(ResultsStart.tapText(feed.binding.toursList, belek))
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is HotelDetailsFragment && it.view != null } })

        // Back from the hotel (the back key, as a device sends it): the feed shows its own search's hotels again.
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            main.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        val back = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).none { it is HotelDetailsFragment } && back() != null })
        assertTrue("after back: ${back()?.let { StartDriver.visibleText(it.requireView()) }}",
            StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(back()!!).toSet() == ResultsStart.TURKEY.toSet() })
        assertEquals(header, header(back()!!))
    }
    /**
     * The results map from the feed: its map button opens the map with the feed's hotels as markers; a
     * tapped marker's preview card opens the hotel's details.
     */
    @Test
    fun theFeedsMapButtonOpensTheMapWithItsHotels() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        // The map button floats over the list: shown, with its size and label, and a tap on it opens the map.
        val button = feed.binding.mainLayout
        assertTrue("map button: ${button.isShown} ${button.width}x${button.height} ${StartDriver.visibleText(button)}",
            "На карте" in StartDriver.visibleText(button) && StartDriver.touch(button))
        val map = { main.supportFragmentManager.fragments.flatMap { listOf(it) + ResultsStart.all(it) }.filterIsInstance<MelroNixMapFragment>().firstOrNull { it.view != null } }
        assertTrue("the map opens", StartDriver.idleUntil(10_000) { map() != null })
        StartDriver.idleUntil(1_000)
        assertEquals(emptyList<String>(), StartDriver.blankControls(map()!!.requireView()))
        // A heat-map toggle, touched where it shows, turns its layer on.
        val tourism = map()!!.requireView().findViewById<View>(level.travel.R.id.frame_tourism)
        assertTrue(StartDriver.touch(tourism) && tourism.isSelected)
        StartDriver.dump("map", main)
        fun mapView(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }
        var markers = emptySet<Int>()
        // The stand-in's Turkey hotels (Kemer, Alanya, Belek) are the feed's hotels; the map's hotel source holds their markers.
        assertTrue("markers: $markers", StartDriver.idleUntil(30_000) {
            mapView(map()!!.requireView())!!.getMapAsync { m -> m.getStyle { st -> markers = (st.getSource("source_fvid_main") as GeoJsonSource).features().map { it.getNumberProperty("hotel_id").toInt() }.toSet() } }
            markers == setOf(101, 102, 103)
        })

        // A tap on Belek's marker shows its preview card over the map; the card opens the hotel's details.
        val view = mapView(map()!!.requireView())!!
        var at: android.graphics.PointF? = null
        view.getMapAsync { m -> at = m.projection.toScreenLocation(com.mapbox.mapboxsdk.geometry.LatLng(36.85, 31.06)) }
        assertTrue(StartDriver.idleUntil(5_000) { at != null })
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at!!.x, at!!.y, 0))
        val card = { map()!!.view?.findViewById<View>(level.travel.R.id.frame_bottom_sheet) }
        assertTrue("the card: ${card()?.let { StartDriver.visibleText(it) }}",
            StartDriver.idleUntil(15_000) { card()?.let { c -> c.isShown && StartDriver.visibleText(c).any { "Belek Golf Palace" in it } } == true })
        assertTrue(ResultsStart.tapText(card()!!, "Belek Golf Palace"))
        val details = { main.supportFragmentManager.fragments.flatMap { listOf(it) + ResultsStart.all(it) }.filterIsInstance<HotelDetailsFragment>().firstOrNull { it.view != null } }
        assertTrue("the card opens the hotel", StartDriver.idleUntil(15_000) { details() != null })
    }

    /** Paging: Egypt has more hotels than a page; the end of the list scrolled to shows the next page's. */
    @Test
    fun scrollingToTheEndShowsTheNextPage() {
        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, DestinationDto(countryId = 3, countryName = "Египет", countryCode = "EG"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        val tours = { feed()!!.presenter.viewModel().toursCount }
        assertTrue("the first page", StartDriver.idleUntil(30_000) { feed() != null && tours() == 25 })
        // The search is done (its statuses stop); the user scrolls down to the end of the list.
        StartDriver.idleUntil(3_000)
        val list = feed()!!.binding.toursList
        assertTrue("the next page: ${tours()}", StartDriver.idleUntil(20_000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.scrollBy(0, 200)
            tours() == 30
        })
        val names = (1..28).map { "Marsa Alam Resort $it" }.sortedByDescending { it.length } + listOf("Hurghada Coral Bay", "Sharm Royal Gardens")
        assertEquals(30, ResultsStart.hotelsShown(feed()!!, names).size)
    }

    /** A search with nothing on its date: the feed that says so. */
    private fun nothingFound(): () -> MelroNixFragment {
        // Two weeks ahead, of Kazan (Tue, Thu, Sat) and Yekaterinburg (the other days), the one that does not fly to
        // Turkey that day finds nothing on it. The search wizard runs it: the form's check keeps its search off.
        val day = org.joda.time.LocalDate.now().plusDays(14)
        val from = if (day.dayOfWeek in listOf(2, 4, 6)) "Екатеринбург" else "Казань"
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("new_search_new_components") })
        val tab = ResultsStart.wizardSearch(main, "Тур", "Турция", from, day)
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("nothing found", StartDriver.idleUntil(30_000) { feed() != null && StartDriver.visibleText(feed()!!.requireView()).any { "Туры не найдены" in it } })
        return { feed()!! }
    }

    /** The feed's strip of the other dates' prices. */
    private fun otherPrices(feed: MelroNixFragment): View = (feed.binding.sortView.parent as ViewGroup).let { row ->
        (0 until row.childCount).map(row::getChildAt).first { it is level.travel.presentation.components.features.empty.feed.TourOtherPricesView } }

    private val price = Regex("\\d[\\d\\s\u00a0]{2,}")

    private fun texts(n: SemanticsNode): List<String> = SearchUser.texts(n) + n.children.flatMap(::texts)

    /**
     * Other dates: a search with nothing on its date shows the dates around it with their prices; a price
     * tapped there is searched, and the feed shows that date's hotels.
     */
    @Test
    fun aPriceOfAnotherDateIsSearched() {
        val feed = nothingFound()
        // The price matrix's cells (nights and a price) of the dates around the search's.
        val cells = { SearchUser.nodes(feed().requireView()).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { price.containsMatchIn(it.text) } == true } } }
        assertTrue("the other dates: ${StartDriver.visibleText(feed().requireView())}", StartDriver.idleUntil(30_000) { cells().isNotEmpty() })
        // Once: the empty screen draws its own, and the feed's strip over it stays hidden.
        assertTrue(!otherPrices(feed()).isShown)
        cells().first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the new date's hotels: ${StartDriver.visibleText(feed().requireView())}",
            StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed()).isNotEmpty() })
    }

    /**
     * Other dates in the chart: the icon beside the search type switches the dates around the search's from
     * the matrix to the price chart; a day with a price picked there is searched with its "Выбрать тур".
     */
    @Test
    fun aDayPickedInThePriceChartIsSearched() {
        val feed = nothingFound()
        val nodes = { SearchUser.nodes(feed().requireView()) }
        fun tap(n: SemanticsNode) = n.config[SemanticsActions.OnClick].action!!.invoke()
        fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        // The icon: the topmost clickable that shows no text (it shows once both the matrix and the chart are loaded).
        val icon = { nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }.minByOrNull { it.boundsInRoot.top } }
        assertTrue("the switch: ${StartDriver.visibleText(feed().requireView())}", StartDriver.idleUntil(30_000) { icon() != null })
        tap(icon()!!)
        frames()
        // The chart: a horizontal row of day columns (clickable, without prices).
        val chart = { nodes().firstOrNull { r -> r.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null &&
            r.children.count { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).none(price::containsMatchIn) } > 3 } }
        assertTrue("the chart: ${StartDriver.visibleText(feed().requireView())}", StartDriver.idleUntil(10_000) { chart() != null })
        // A day with a price, scrolled to the chart's middle: the chart shows its price and its "Выбрать тур".
        val commit = { nodes().firstOrNull { texts(it).any { t -> "Выбрать тур" in t } && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("a priced day: ${StartDriver.visibleText(feed().requireView())}", (0 until 60).any { i ->
            runCatching { chart()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }; frames()
            commit() != null && nodes().any { texts(it).any { t -> price.matches(t.trim()) } }
        })
        tap(commit()!!)
        assertTrue("the day's hotels: ${StartDriver.visibleText(feed().requireView())}",
            StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed()).isNotEmpty() })
    }
}
