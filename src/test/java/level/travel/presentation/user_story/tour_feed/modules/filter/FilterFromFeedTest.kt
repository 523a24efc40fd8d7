package level.travel.presentation.user_story.tour_feed.modules.filter

import analytics2.AnalyticsTracker
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.FilterRatingBinding
import level.travel.model.analytic_objects.tour_feed.MelroNixAnalyticObject
import level.travel.presentation.user_story.tour_feed.modules.feed.presentation.MelroNixPresenter
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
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
 * The feed's filters from the app's start: the feed's filter button opens the filter screen
 * with the search's count, the free-cancellation choice and a ticked star row narrow it, apply closes it and the feed
 * shows fewer hotels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FilterFromFeedTest {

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
    fun theFeedsFilterNarrowsItsHotels() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        assertEquals(3, ResultsStart.hotelsShown(feed).size)

        // The feed's filter button, touched where it shows.
        assertTrue("the filters button shows", StartDriver.touch(ResultsStart.filtersButton(feed)))
        val screen = { ResultsStart.all(feed).filterIsInstance<TorlaVelFragment>().firstOrNull { it.view != null } }
        assertTrue(StartDriver.idleUntil { screen() != null })
        val count = Regex("Показать ([1-9]\\d*) отел")
        assertTrue(StartDriver.visibleText(main.window.decorView).toString(),
            StartDriver.idleUntil { StartDriver.visibleText(screen()!!.requireView()).any { count.containsMatchIn(it) } })

        // "Only with free cancellation" (the stand-in's Sunrise Tours: Kemer and Alanya), after a look down the list and back.
        val list = screen()!!.binding.filterList
        val blank = StartDriver.blankControls(screen()!!.requireView()).toMutableSet()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartDriver.idleUntil(200)
        blank += StartDriver.blankControls(screen()!!.requireView())
        assertEquals(emptySet<String>(), blank)
        list.scrollToPosition(0)
        StartDriver.idleUntil(200)
        val freeCancel = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> StartDriver.visibleText(r).any { "Только с бесплатной отменой" in it } } }
        assertTrue(StartDriver.idleUntil(5_000) { freeCancel() != null || run { list.scrollBy(0, 300); false } })
        freeCancel()!!.findViewById<android.view.View>(level.travel.R.id.radio_button_instant)!!.performClick()
        assertTrue(StartDriver.idleUntil { StartDriver.visibleText(screen()!!.requireView()).any { "Показать 2 отел" in it } })

        // The four-star row (Alanya Sun Beach is the search's only four-star hotel).
        val row = { (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? FilterRatingBinding }.firstOrNull { it.model?.id == 4 } }
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { list.scrollBy(0, 300); false } })
        row()!!.checkBox.performClick()
        assertTrue(StartDriver.idleUntil { StartDriver.visibleText(screen()!!.requireView()).any { "Показать 1 отел" in it } })
        screen()!!.binding.containerLayout.performClick()

        assertTrue(StartDriver.idleUntil { screen() == null })
        assertTrue(ResultsStart.hotelsShown(feed).toString(), StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == listOf("Alanya Sun Beach") })
    }

    @Test
    fun theFilterScreensViewReportsTheWifiChoice() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        // The filter screen views the feed reports, caught at its tracker.
        val views = mutableListOf<MelroNixAnalyticObject>()
        val interactor = MelroNixPresenter::class.java.getDeclaredField("interactor").apply { isAccessible = true }.get(feed.presenter)
        interactor.javaClass.getDeclaredField("analyticsFacade").apply { isAccessible = true }.set(interactor, object : AnalyticsTracker {
            override fun logEvent(eventName: String, params: Map<String, Any>) { (params["TorlaVel"] as? MelroNixAnalyticObject)?.let { views += it } }
            override fun logSafeEvent(actionRequiresLogging: String, objectWithParams: Any?, parametersListKey: String?, lastFilterKey: String?) = Unit
        })

        // "Free Wi-Fi" (the stand-in's Turkish hotels have FREE and LOBBY_FREE), applied.
        val screen = ResultsStart.filterScreen(feed)
        val list = screen.binding.filterList
        val free = { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(level.travel.R.id.radio_button_wifi_free) } }
        assertTrue(StartDriver.idleUntil(5_000) { free() != null || run { list.scrollBy(0, 300); false } })
        free()!!.performClick()
        // The screen recounts with the choice before its button applies it.
        assertTrue(StartDriver.idleUntil { !screen.binding.filterViewModel!!.loadingState.get() })
        screen.binding.containerLayout.performClick()
        assertTrue(StartDriver.idleUntil { feed.presenter.state.filterPayload.filter?.wifi.orEmpty().any { it.selected } })

        // Opened again, the screen view carries that choice.
        ResultsStart.filterScreen(feed)
        assertEquals(mapOf("type_FREE" to "selected", "type_LOBBY_FREE" to "selected"), views.last().filters?.wifi)
    }
}
