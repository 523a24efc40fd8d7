package level.travel.presentation.user_story.search_tour

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import level.travel.R
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOld
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListFragmentOld
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaFragment
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * The legacy search form with the old pickers (the search experiment's default variant) from the app's start:
 * a search without a destination asks for one and sends no search; the old destination picker finds Turkey from
 * the typed text and the old travellers picker adds an adult, and the form shows both; the old departure picker's
 * city and the flight dates picker's (ElroLia) day and nights go back to the form; a departure is checked against
 * the destination, and a pair with no tours (UAE from Kazan) shows that check's message and keeps the search off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LegacyFormFromStartTest {

    companion object {
        private lateinit var api: ApiServer
        private val out = System.out
        private val log = ByteArrayOutputStream()

        @JvmStatic
        @BeforeClass
        fun startApi() {
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(c: Int) { out.write(c); synchronized(log) { log.write(c) } }
                override fun write(b: ByteArray, off: Int, len: Int) { out.write(b, off, len); synchronized(log) { log.write(b, off, len) } }
            }, true))
            api = StartDriver.startApi()
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
            System.setOut(out)
        }

        /** How many requests to [path] the stand-in's log shows ("[api] GET /search/land -> 422"). */
        private fun requests(path: String) = synchronized(log) { log.toString() }.lines().count { it.startsWith("[api] ") && " /$path " in it }
    }

    @Test
    fun theFormAsksForADestinationAndTheOldPickersFillIt() {
        val main = StartDriver.launchApp()
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        assertTrue(StartDriver.idleUntil { ResultsStart.all(tab).any { it is CompactSearchFragment && it.view != null } })
        assertTrue(ResultsStart.all(tab).any { it is SearchTourFragment })
        val form = { ResultsStart.all(tab).filterIsInstance<CompactSearchFragment>().first { it.view != null } }

        // No destination: the search asks for one and the feed does not open.
        form().binding.btnCommitSearch.performClick()
        assertTrue("asks for a destination: ${form().binding.destinationTextView.text}",
            StartDriver.idleUntil(10_000) { form().binding.destinationTextView.text.toString() == "Выберите направление" })
        StartDriver.idleUntil(1_000)
        assertTrue(ResultsStart.all(tab).none { it is MelroNixFragment })

        // The old destination picker: the typed text finds Turkey in the stand-in's autocomplete.
        form().binding.destinationContainer.performClick()
        val places = { ResultsStart.all(tab).filterIsInstance<DestinationPlaceListFragmentOld>().firstOrNull { it.view != null } }
        assertTrue("the destination picker opens", StartDriver.idleUntil(10_000) { places() != null })
        places()!!.binding.mSearchText.setText("Тур")
        assertTrue("Turkey: ${StartDriver.visibleText(places()!!.requireView())}",
            StartDriver.idleUntil(15_000) { places()?.let { tapView(it.requireView(), "Турция") } ?: false })
        assertTrue("the form shows it: ${form().binding.destinationLabel.text}",
            StartDriver.idleUntil(10_000) { form().binding.destinationLabel.text.toString() == "Турция" })
        assertTrue(StartDriver.idleUntil(5_000) { places() == null })

        // The old travellers picker: one adult more.
        form().binding.guestsTextView.performClick()
        val people = { ResultsStart.all(tab).filterIsInstance<AdultsAndKidsFragmentOld>().firstOrNull { it.view != null } }
        assertTrue("the travellers picker opens", StartDriver.idleUntil(10_000) { people() != null })
        StartDriver.idleUntil(1_000)
        people()!!.binding.incrementButton.performClick()
        StartDriver.idleUntil(1_000)
        people()!!.binding.confirmButton.performClick()
        assertTrue("the form shows 3 adults: ${form().binding.guestsTextView.text}",
            StartDriver.idleUntil(10_000) { form().binding.guestsTextView.text.startsWith("3 взросл") })
        assertEquals("Турция", form().binding.destinationLabel.text.toString())

        // The old departure picker: a tapped city goes back to the form.
        form().binding.departureCityView.performClick()
        val cities = { ResultsStart.all(tab).filterIsInstance<DepartureCityListFragmentOld>().firstOrNull { it.view != null } }
        assertTrue("the departure picker opens", StartDriver.idleUntil(10_000) { cities() != null })
        assertTrue("Saint Petersburg: ${StartDriver.visibleText(cities()!!.requireView())}",
            StartDriver.idleUntil(15_000) { cities()?.let { tapView(it.requireView(), "Санкт-Петербург") } ?: false })
        assertTrue("the form shows it: ${StartDriver.visibleText(form().requireView())}",
            StartDriver.idleUntil(10_000) { cities() == null && StartDriver.visibleText(form().requireView()).any { "Санкт-Петербург" in it } })

        // The flight dates picker (ElroLia): a flight day goes back to the form with its nights.
        val before = form().binding.datesTextView.text.toString()
        form().binding.flightCalendarInterceptor.performClick()
        val dates = { ResultsStart.all(tab).filterIsInstance<ElroLiaFragment>().firstOrNull { it.view != null } }
        assertTrue("the dates picker opens", StartDriver.idleUntil(10_000) { dates() != null })
        // Saint Petersburg flies on Mondays, Wednesdays, Fridays and weekends: the first such day 12 days ahead.
        var day = LocalDate.now().plusDays(12)
        while (day.dayOfWeek !in listOf(1, 3, 5, 6, 7)) day = day.plusDays(1)
        assertTrue("the day: ${StartDriver.visibleText(dates()!!.binding.calendarView)}", StartDriver.idleUntil(15_000) { tapDay(dates()!!.binding.calendarView, day) })
        StartDriver.idleUntil(1_000)
        // Its nights list: the night in the middle is seen; a swipe three nights on picks another.
        val list = dates()!!.binding.recyclerNights
        val centre = list.resources.displayMetrics.widthPixels / 2
        val middle = { (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { v -> Rect().let { v.getGlobalVisibleRect(it) && it.left <= centre && centre < it.right } } }
        assertTrue("the nights show: ${list.height}", StartDriver.idleUntil(5_000) { middle() != null })
        val nightsBefore = middle()!!.text.toString()
        list.scrollBy(list.width * 3, 0)
        assertTrue("another night: $nightsBefore", StartDriver.idleUntil(5_000) { middle() != null && middle()!!.text.toString() != nightsBefore })
        val nights = middle()!!.text.toString()
        dates()!!.binding.accept.performClick()
        val shown = { form().binding.datesTextView.text.toString() }
        assertTrue("the form shows them: $before -> ${shown()}", StartDriver.idleUntil(10_000) { dates() == null && shown() != before && "${day.dayOfMonth}" in shown() })
        assertTrue("the form shows the nights: ${form().binding.nightsText.text}", StartDriver.idleUntil(5_000) { form().binding.nightsText.text.startsWith("$nights ноч") })
        StartDriver.dump("legacy-form", main)

        // The UAE from Saint Petersburg.
        form().binding.destinationContainer.performClick()
        assertTrue("the destination picker opens", StartDriver.idleUntil(10_000) { places() != null })
        places()!!.binding.mSearchText.setText("ОА")
        assertTrue("UAE: ${StartDriver.visibleText(places()!!.requireView())}",
            StartDriver.idleUntil(15_000) { places()?.let { tapView(it.requireView(), "ОАЭ") } ?: false })
        assertTrue("the form shows it: ${form().binding.destinationLabel.text}", StartDriver.idleUntil(10_000) {
            places() == null && form().binding.destinationLabel.text.toString() == "ОАЭ" && form().binding.btnCommitSearch.isClickable
        })
        // Kazan has no tours to the UAE: the departure is checked against the destination (the stand-in's countries
        // from the city); the form shows that check's message, not the later dates check's, and the search stays off.
        form().binding.departureCityView.performClick()
        assertTrue("the departure picker opens", StartDriver.idleUntil(10_000) { cities() != null })
        assertTrue("Kazan: ${StartDriver.visibleText(cities()!!.requireView())}",
            StartDriver.idleUntil(15_000) { cities()?.let { tapView(it.requireView(), "Казань") } ?: false })
        val message = { form().binding.departureCityTextView.text.toString() }
        assertTrue("the pair's message: ${message()}", StartDriver.idleUntil(10_000) {
            cities() == null && form().binding.btnCommitSearch.isClickable && message() == "Из этого города нет туров в выбранное направление"
        })
        assertEquals("", form().binding.flightDateErrorView.text.toString())
        assertFalse(form().binding.btnCommitSearch.isEnabled)
        StartDriver.dump("legacy-form-no-tours", main)
        // The search without a destination (the test's start) sent no search: ample time has passed for it.
        assertEquals(0, requests("search/land"))
    }

    /** Taps [date]'s day on the old calendar (each month's title, then its rows of days). */
    private fun tapDay(calendar: ViewGroup, date: LocalDate): Boolean {
        var inMonth = false
        for (i in 0 until calendar.childCount) {
            val child = calendar.getChildAt(i)
            if (child is TextView) inMonth = child.text == date.withDayOfMonth(1).toString("MMMM yyyy")
            else if (inMonth && child is ViewGroup) (0 until child.childCount).map { child.getChildAt(it) }
                .firstOrNull { (it as TextView).text == date.dayOfMonth.toString() }?.let { return it.isEnabled && it.performClick() }
        }
        return false
    }

    /** Clicks the shown view under [root] whose text is [text] (or its clickable parent). */
    private fun tapView(root: View, text: String): Boolean {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View = found.firstOrNull { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text } ?: return false
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view.performClick()
    }
}
