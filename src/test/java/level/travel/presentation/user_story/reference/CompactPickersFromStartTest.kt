package level.travel.presentation.user_story.reference

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import level.travel.R
import level.travel.presentation.user_story.reference.modules.adults_and_kids.AdultsAndKidsFragment
import level.travel.presentation.user_story.reference.modules.calendar.ReferenceCalendarFragment
import level.travel.presentation.user_story.reference.modules.departure_city.DepartureCityListFragment
import level.travel.presentation.user_story.search.SearchUser
import level.travel.presentation.user_story.search.SearchUser.shown
import level.travel.presentation.user_story.search.SearchUser.tap
import level.travel.presentation.user_story.search.SearchUser.tapText
import level.travel.presentation.user_story.search.SearchUser.texts
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reference.AdultsAndKidsFragmentViewModel
import stubs.api.ApiServer

/**
 * The new pickers of the search tab's compact form (the search experiment's new-components variant) from the
 * app's start: the travellers field opens the travellers picker, whose adults and kid's age go back to the
 * form; the dates field opens the calendar, whose flexible departure day goes back as a range of dates; the
 * departure field opens the cities, whose tapped one goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompactPickersFromStartTest {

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
    fun travellersFlexibleDatesAndDepartureGoBackToTheForm() {
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("old_search_new_components") })
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val form = { ResultsStart.all(tab).filterIsInstance<CompactSearchFragment>().first { it.view != null } }
        assertTrue(StartDriver.idleUntil { ResultsStart.all(tab).any { it is CompactSearchFragment && it.view != null } })
        assertTrue(form().binding.guestsTextView.text.toString(), form().binding.guestsTextView.text.startsWith("2 взросл"))

        SearchUser.oneHeightTabs(main)
        // Every control of the form shows where a user taps it, its search button "Выбрать тур" too.
        assertEquals(emptyList<String>(), StartDriver.blankControls(form().requireView()))
        assertTrue("Выбрать тур" in StartDriver.visibleText(form().binding.btnCommitSearch))
        StartDriver.dump("compact-form", main)

        // Travellers: one adult more (the plus after their count) and a kid of 2 (the age sheet).
        assertTrue(StartDriver.touch(form().binding.guestsTextView))
        val people = { ResultsStart.all(tab).filterIsInstance<AdultsAndKidsFragment>().firstOrNull { it.view != null } }
        assertTrue("the travellers picker opens", StartDriver.idleUntil(10_000) { people() != null })
        val view = { people()!!.requireView() }
        StartDriver.idleUntil(1_000)
        assertEquals(emptyList<String>(), StartDriver.blankControls(view()))
        assertTrue("plus: ${shown(view())}", tap(view()) { all -> all.dropWhile { texts(it) != listOf("2") }.firstOrNull { SemanticsActions.OnClick in it.config } })
        assertTrue("3 adults", StartDriver.idleUntil(3_000) { listOf("3") in shown(view()) })
        assertTrue("add a kid", tapText(view(), "Добавить ребёнка"))
        StartDriver.idleUntil(2_000)
        assertTrue("age 2: ${shown(view())}", tapText(view(), "2"))
        StartDriver.idleUntil(2_000)
        assertTrue("confirm the age: ${shown(view())}", tapText(view(), "Продолжить"))
        StartDriver.idleUntil(2_000)
        assertTrue("apply: ${shown(view())}", tapText(view(), "Применить"))
        assertTrue("the picker closes", StartDriver.idleUntil(10_000) { people() == null })
        assertTrue("the form shows them: ${form().binding.guestsTextView.text}",
            StartDriver.idleUntil(5_000) { Regex("3 взросл\\S+, 1 ребён\\S+").matches(form().binding.guestsTextView.text) })
        // The choice as the form's host holds it: the kid's age.
        val picks = ViewModelProvider(form().requireParentFragment())[AdultsAndKidsFragmentViewModel::class.java]
        assertEquals(listOf(2), picks.adultsAndKids.value!!.kids)

        // Dates: the form's dates stand chosen; a day more before the departure (the plus at its range's start).
        val before = form().binding.datesTextView.text.toString()
        // A touch on the dates (the interceptor lies over them).
        assertTrue(StartDriver.touch(form().binding.datesTextView))
        val calendar = { ResultsStart.all(tab).filterIsInstance<ReferenceCalendarFragment>().firstOrNull { it.view != null } }
        assertTrue("the calendar opens", StartDriver.idleUntil(10_000) { calendar() != null })
        val cal = { calendar()!!.requireView() }
        StartDriver.idleUntil(1_000)
        assertEquals(emptyList<String>(), StartDriver.blankControls(cal()))
        assertTrue("plus before the departure: ${shown(cal())}",
            tap(cal()) { all -> all.dropWhile { "Вылет" !in texts(it) }.drop(1).firstOrNull { SemanticsActions.OnClick in it.config } })
        assertTrue("confirm: ${shown(cal())}", StartDriver.idleUntil(5_000) { SearchUser.confirmDates(cal()) })
        assertTrue("the calendar closes", StartDriver.idleUntil(10_000) { calendar() == null })
        val dates = { form().binding.datesTextView.text.toString() }
        assertTrue("the form shows the range: $before -> ${dates()}", StartDriver.idleUntil(5_000) { dates() != before && "\u2026" in dates() })

        // Departure: the stand-in's cities; a tapped one goes back to the form.
        assertTrue(StartDriver.touch(form().binding.departureCityView))
        val cities = { ResultsStart.all(tab).filterIsInstance<DepartureCityListFragment>().firstOrNull { it.view != null } }
        assertTrue("the departure picker opens", StartDriver.idleUntil(10_000) { cities() != null })
        assertEquals(emptyList<String>(), StartDriver.blankControls(cities()!!.requireView()))
        assertTrue("Saint Petersburg: ${cities()?.let { shown(it.requireView()) }}",
            StartDriver.idleUntil(15_000) { cities()?.let { tapText(it.requireView(), "Санкт-Петербург", prefix = true) } ?: false })
        assertTrue("the form shows it: ${StartDriver.visibleText(form().requireView())}",
            StartDriver.idleUntil(10_000) { cities() == null && StartDriver.visibleText(form().requireView()).any { "Санкт-Петербург" in it } })
        StartDriver.dump("compact-pickers", main)
    }
}
