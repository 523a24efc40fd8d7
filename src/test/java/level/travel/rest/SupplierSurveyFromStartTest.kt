package level.travel.rest

import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.popup.survey.SurveyPopupFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * The supplier survey's popup from the app's start: the tab host tells the feed it is on
 * top again when a screen above it is popped, which fires the survey's trigger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SupplierSurveyFromStartTest {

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

    /**
     * The supplier survey (remote config `survey_supplier_enabled`): back from a hotel the feed
     * opened brings the feed on top, which fires the survey's trigger; once answered, it is not
     * offered again.
     */
    @Test
    fun backToTheFeedOffersTheSupplierSurveyUntilItIsAnswered() {
        Shell.returningUserWith("survey_supplier_enabled" to "true")

        val main = StartDriver.launchApp()
        val tab = ResultsStart.search(main, DestinationDto(countryId = 5, countryName = "Таиланд", countryCode = "TH"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens", StartDriver.idleUntil(30_000) { feed()?.binding?.toursList?.adapter?.itemCount ?: 0 > 5 })
        for (time in 1..2) {
            var hotel: String? = null
            assertTrue(StartDriver.idleUntil(30_000) { hotel = ResultsStart.hotelsShown(feed()!!, listOf("Phuket Palm Village", "Karon Bay Resort")).firstOrNull(); hotel != null })
            assertTrue(ResultsStart.tapText(feed()!!.binding.toursList, hotel!!))
            assertTrue(StartDriver.idleUntil(10_000) { ResultsStart.all(tab).any { it is HotelDetailsFragment && it.view != null } })
            // The back key, as a device delivers it (to the activity's onBackPressed).
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            assertTrue(StartDriver.idleUntil(5_000) { ResultsStart.all(tab).none { it is HotelDetailsFragment } && feed() != null })
            later(2)
            val survey = Shell.opened(main, SurveyPopupFragment::class.java, if (time == 1) 5_000 else 1_000)
            if (time == 2) { assertNull(survey); break }
            val sheet = survey!!.requireDialog().window!!.decorView
            assertTrue(StartDriver.idleUntil(5_000) { "Как вы обычно покупаете туры?" in StartDriver.visibleText(sheet) })
            assertTrue(ResultsStart.tapText(sheet, "Сам в интернете"))
            StartDriver.idleUntil(500)
            assertTrue(ResultsStart.tapText(sheet, "Ответить"))
            assertTrue(StartDriver.idleUntil(3_000) { "Спасибо за ответ!" in StartDriver.visibleText(sheet) })
            later(4)
            assertTrue(StartDriver.idleUntil(5_000) { !survey.isAdded })
        }
    }

    /** Lets [seconds] pass on the main looper's clock (the trigger's and popup's delays). */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
