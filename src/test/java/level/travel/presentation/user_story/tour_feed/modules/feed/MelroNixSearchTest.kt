package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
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
 * The results feed (job 6) from the app's start: a search on the search tab opens the feed, which
 * polls the search until done and shows its hotels; a sort reorders them; a hotel opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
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
        StartDriver.dump("feed", main)

        // The sort menu's choices reorder the list from its first page.
        val sorted = listOf(MelroNixSortType.PRICE_ASC to listOf(alanya, kemer, belek),
            MelroNixSortType.PRICE_DESC to listOf(belek, kemer, alanya),
            MelroNixSortType.RATING_DESC to listOf(belek, kemer, alanya))
        for ((sort, order) in sorted) {
            feed.binding.sortView.onChange!!(sort)
            assertTrue("$sort: ${ResultsStart.hotelsShown(feed)}", StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == order })
        }

        // A hotel's card opens its details.
        assertTrue(ResultsStart.tapText(feed.binding.toursList, belek))
        assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is HotelDetailsFragment } })

    }
    /**
     * The results map (job 8) from the feed: its map button opens the map with the feed's hotels as markers; a
     * tapped marker's preview card opens the hotel's details.
     */
    @Test
    fun theFeedsMapButtonOpensTheMapWithItsHotels() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        // The map button floats over the list: shown, with its size and label, and a tap on it opens the map.
        val button = feed.binding.mainLayout
        assertTrue("map button: ${button.isShown} ${button.width}x${button.height} ${StartDriver.visibleText(button)}",
            button.isShown && button.width > 0 && button.height > 0 && "На карте" in StartDriver.visibleText(button))
        button.performClick()
        val map = { main.supportFragmentManager.fragments.flatMap { listOf(it) + ResultsStart.all(it) }.filterIsInstance<MelroNixMapFragment>().firstOrNull { it.view != null } }
        assertTrue("the map opens", StartDriver.idleUntil(10_000) { map() != null })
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
}
