package level.travel.presentation.user_story.search

import androidx.compose.ui.semantics.SemanticsActions
import level.travel.R
import level.travel.presentation.user_story.search.SearchUser.shown
import level.travel.presentation.user_story.search.SearchUser.tap
import level.travel.presentation.user_story.search.SearchUser.tapText
import level.travel.presentation.user_story.search.SearchUser.texts
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer

/**
 * The Compose search wizard (the search experiment's new-search variant) from the app's start: its steps
 * (destination from the autocomplete, departure, dates under the departure's city, travellers) run the search;
 * a failed search shows the wizard's error, and run again the search opens the feed; the wizard opened again
 * shows the search under the destination's history, which searches at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WizardFromStartTest {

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
    fun theWizardsStepsSearchAndAFailedSearchShowsItsError() {
        val main = StartDriver.launchApp(onSplash = { SearchUser.variant("new_search_new_components") })
        SearchUser.oneHeightTabs(main) // else the travellers step's bottom sheet asks for a frame on every frame
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val wizard = { ResultsStart.all(tab).filterIsInstance<SearchFragment>().lastOrNull { it.view != null && it.isVisible } }
        assertTrue("the wizard is the search tab's screen: ${ResultsStart.all(tab)}", StartDriver.idleUntil { wizard() != null })
        val root = { wizard()!!.requireView() }
        val search = "Куда хотите поехать?"
        assertTrue("the wizard's start: ${shown(root())}", StartDriver.idleUntil(10_000) { tapText(root(), search) })

        // Destination: the typed text finds the country in the stand-in's autocomplete.
        assertTrue("typed", StartDriver.idleUntil(10_000) { SearchUser.type(root(), "Тур") })
        // The country's row (until the answer lands, the preset places show the resort Kemer, "Турция" under it).
        assertTrue("Turkey: ${shown(root())}", StartDriver.idleUntil(15_000) {
            tap(root()) { all -> all.dropWhile { "Популярные страны" !in texts(it) }.takeWhile { "Курорты" !in texts(it) }.firstOrNull { texts(it) == listOf("Турция") } }
        })
        // Departure: the stand-in's cities (the last one on the screen is the list's row); the calendar names it.
        assertTrue("Saint Petersburg: ${shown(root())}", StartDriver.idleUntil(15_000) {
            tap(root()) { all -> all.lastOrNull { n -> texts(n).any { it.startsWith("Санкт-Петербург") } } }
        })
        assertTrue("the calendar's departure", StartDriver.idleUntil(10_000) {
            shown(root()).flatten().let { t -> t.any { "Дата вылета" in it } && t.any { it.startsWith("Санкт-Петербург") } && t.none { it.startsWith("Москва") } }
        })
        // Dates: a week from ten days on, confirmed under the calendar.
        val depart = LocalDate.now().plusDays(10)
        assertTrue("dates: ${shown(root())}", StartDriver.idleUntil(10_000) { SearchUser.pickDates(root(), depart, depart.plusDays(7)) })
        // Flexible dates: a day more before the departure (the plus at its range's start) gives a range of nights.
        assertTrue("plus before the departure: ${shown(root())}", StartDriver.idleUntil(5_000) {
            tap(root()) { all -> all.dropWhile { "Вылет" !in texts(it) }.drop(1).firstOrNull { SemanticsActions.OnClick in it.config } }
        })
        assertTrue("flexible nights: ${shown(root())}", StartDriver.idleUntil(5_000) { shown(root()).flatten().any { Regex("\\d+\u2026\\d+ \\D+").matches(it) } })
        assertTrue("confirm: ${shown(root())}", StartDriver.idleUntil(5_000) { SearchUser.confirmDates(root()) })
        assertTrue("travellers: ${shown(root())}", StartDriver.idleUntil(5_000) { shown(root()).flatten().any { it == "Найти путешествия" } })
        // A kid of 2 (the age sheet).
        assertTrue("add a kid", tapText(root(), "Добавить ребёнка"))
        assertTrue("age 2: ${shown(root())}", StartDriver.idleUntil(3_000) {
            tap(root()) { all -> all.dropWhile { "Выберите возраст ребёнка" !in texts(it) }.firstOrNull { texts(it) == listOf("2") } }
        })
        assertTrue("confirm the age: ${shown(root())}", StartDriver.idleUntil(3_000) { tapText(root(), "Продолжить") })
        StartDriver.idleUntil(1_000)
        // Travellers: with the stand-in gone the search fails and the wizard shows its error dialog.
        val port = java.net.URI(api.baseUrl()).port
        api.stop()
        assertTrue(tapText(root(), "Найти путешествия"))
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue("the error shows", StartDriver.idleUntil(30_000) { dialog() != null && "Закрыть" in shown(dialog()!!.window!!.decorView).flatten() })
        assertTrue(shown(dialog()!!.window!!.decorView).toString(), "Нет соединения" in shown(dialog()!!.window!!.decorView).flatten())
        assertTrue(tapText(dialog()!!.window!!.decorView, "Закрыть"))
        assertTrue("the error closes", StartDriver.idleUntil(5_000) { dialog() == null })

        // The stand-in back: the search runs and the tab opens the feed with Turkey's hotels.
        api = ApiServer.start(port)
        assertTrue(tapText(root(), "Найти путешествия"))
        val feed = { ResultsStart.all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { feed() != null })
        assertTrue(StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed()!!).isNotEmpty() })

        // The wizard opened again: the search stands in the destination's history, which searches at once.
        StartDriver.openTab(main, R.id.navigation_search_tour)
        assertTrue("the wizard's start again: ${shown(root())}", StartDriver.idleUntil(10_000) { feed() == null && tapText(root(), search) })
        assertTrue("the history: ${shown(root())}", StartDriver.idleUntil(15_000) {
            tap(root()) { all -> all.dropWhile { "Вы искали" !in texts(it) }.drop(1).firstOrNull { "Турция" in texts(it) } }
        })
        assertTrue("the feed opens again", StartDriver.idleUntil(30_000) { feed() != null })
        assertTrue(StartDriver.idleUntil(30_000) { ResultsStart.hotelsShown(feed()!!).isNotEmpty() })
    }
}
