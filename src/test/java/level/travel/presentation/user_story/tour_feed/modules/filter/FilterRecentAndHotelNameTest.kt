package level.travel.presentation.user_story.tour_feed.modules.filter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.FilterRatingBinding
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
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
 * The filters from the app's start: a filter applied on the feed is kept, a second one added on the
 * reopened filter screen narrows on top of it, and the next search's feed offers both as a recent filter, which applies them again (the hotel search: FilterHotelNameFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FilterRecentAndHotelNameTest {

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
    fun anAppliedFilterIsOfferedAgainOnTheNextSearch() {
        val main = StartDriver.launchApp()
        val (_, feed) = ResultsStart.feed(main)
        assertTrue("no recent filters yet", StartDriver.visibleText(feed.binding.toursList).none { "Недавние фильтры" in it })

        // The four-star row, applied.
        val screen = ResultsStart.filterScreen(feed)
        val list = screen.binding.filterList
        val row = { (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? FilterRatingBinding }.firstOrNull { it.model?.id == 4 } }
        assertTrue(StartDriver.idleUntil(5_000) { row() != null || run { list.scrollBy(0, 300); false } })
        row()!!.checkBox.performClick()
        assertTrue(StartDriver.idleUntil { StartDriver.visibleText(screen.requireView()).any { "Показать 1 отел" in it } })
        screen.binding.containerLayout.performClick()
        assertTrue(StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == listOf("Alanya Sun Beach") })

        // Reopened, the four stars stay ticked, and free cancellation (Kemer and Alanya) narrows on top of them.
        val again = ResultsStart.filterScreen(feed)
        val rows = again.binding.filterList
        val stars = { (0 until rows.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? FilterRatingBinding }.firstOrNull { it.model?.id == 4 } }
        assertTrue(StartDriver.idleUntil(5_000) { stars() != null || run { rows.scrollBy(0, 300); false } })
        assertTrue(stars()!!.checkBox.isChecked)
        rows.scrollToPosition(0)
        val freeCancel = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> StartDriver.visibleText(r).any { "Только с бесплатной отменой" in it } } }
        assertTrue(StartDriver.idleUntil(5_000) { freeCancel() != null || run { rows.scrollBy(0, 300); false } })
        freeCancel()!!.findViewById<android.view.View>(level.travel.R.id.radio_button_instant)!!.performClick()
        assertTrue(StartDriver.visibleText(again.requireView()).toString(),
            StartDriver.idleUntil { StartDriver.visibleText(again.requireView()).any { "Показать 1 отел" in it } })
        again.binding.containerLayout.performClick()
        assertTrue(StartDriver.idleUntil { feed.presenter.viewModel().filtersCount == 2 })
        assertTrue(StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(feed) == listOf("Alanya Sun Beach") })

        // The search tab again (back to its form), the same search: its feed starts unfiltered and offers the recent filter.
        val (_, next) = ResultsStart.feed(main)
        assertTrue(next !== feed)
        assertEquals(3, ResultsStart.hotelsShown(next).size)
        assertTrue("the recent filter: ${StartDriver.visibleText(next.binding.toursList)}",
            StartDriver.idleUntil(15_000) { StartDriver.visibleText(next.binding.toursList).any { "Недавние фильтры" in it } })
        assertTrue(StartDriver.visibleText(next.binding.toursList).toString(), StartDriver.visibleText(next.binding.toursList).any { "Бесплатная отмена тура" in it && "4★" in it })
        assertTrue(ResultsStart.tapText(next.binding.toursList, "Применить"))
        assertTrue(ResultsStart.hotelsShown(next).toString(), StartDriver.idleUntil(15_000) { ResultsStart.hotelsShown(next) == listOf("Alanya Sun Beach") })
    }
}
