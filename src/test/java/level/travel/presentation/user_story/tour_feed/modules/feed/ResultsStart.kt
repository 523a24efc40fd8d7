package level.travel.presentation.user_story.tour_feed.modules.feed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import level.travel.R
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.ElroLiaDto
import level.travel.presentation.user_story.search.SearchFragment
import level.travel.presentation.user_story.search.SearchUser
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.start.StartDriver
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import reference.AdultsAndKidsFragmentViewModel

/**
 * The way a user reaches the results from the app's start: the search tab's form gets Turkey from
 * Moscow (as its pickers hand them back), "Выбрать тур" runs the search and the tab opens the feed.
 */
internal object ResultsStart {

    /** The stand-in's hotels in Turkey. */
    val TURKEY = listOf("Kemer Pine Resort", "Alanya Sun Beach", "Belek Golf Palace")

    fun all(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }

    /** Fills the search tab's form with [destination] (null: the one picked already) from [departure] (on [dates], if given) and taps its search button. */
    fun search(main: AppCompatActivity, destination: DestinationDto? = DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR"),
               departure: DepartureDto = DepartureDto(225, "Россия", 213, "Москва", "RU", "из Москвы", "Moscow"), dates: ElroLiaDto? = null): Fragment {
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val form = { all(tab).filterIsInstance<CompactSearchFragment>().firstOrNull { it.view != null } }
        assertTrue("the search form opens", StartDriver.idleUntil { form() != null })
        // The pickers write their choice into the form's host view model; the form observes it.
        val picks = ViewModelProvider(form()!!.requireParentFragment())[AdultsAndKidsFragmentViewModel::class.java]
        destination?.let { picks.destination.value = it }
        picks.departure.value = departure
        dates?.let { picks.elroLia.value = it }
        StartDriver.idleUntil(3_000)
        val button = form()!!.binding.btnCommitSearch
        assertTrue("search button: ${button.isShown} ${button.isEnabled} ${button.isClickable} ${StartDriver.visibleText(button)}",
            button.isEnabled && "Выбрать тур" in StartDriver.visibleText(button) && StartDriver.touch(button))
        return tab
    }

    /**
     * A search in the search wizard (the app launched with the new-search variant, SearchUser.variant): [typed]
     * finds [country], then [departure], a week from [depart], and the travellers step searches. The wizard does not
     * check that the departure flies there on that day (the form does, and keeps its search off), so a search that
     * finds nothing opens its feed too.
     */
    fun wizardSearch(main: AppCompatActivity, typed: String, country: String, departure: String, depart: LocalDate): Fragment {
        SearchUser.oneHeightTabs(main)
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val root = { all(tab).filterIsInstance<SearchFragment>().last { it.view != null }.requireView() }
        assertTrue(StartDriver.idleUntil(10_000) { all(tab).any { it is SearchFragment && it.view != null } && SearchUser.tapText(root(), "Куда хотите поехать?") })
        assertTrue("type: ${SearchUser.shown(root())}", StartDriver.idleUntil(10_000) { SearchUser.type(root(), typed) })
        assertTrue("$country: ${SearchUser.shown(root())}", StartDriver.idleUntil(15_000) {
            SearchUser.tap(root()) { all -> all.dropWhile { "Популярные страны" !in SearchUser.texts(it) }.firstOrNull { SearchUser.texts(it) == listOf(country) } }
        })
        assertTrue("$departure: ${SearchUser.shown(root())}", StartDriver.idleUntil(15_000) {
            SearchUser.tap(root()) { all -> all.takeIf { a -> a.any { "Город вылета" in SearchUser.texts(it) } }?.lastOrNull { n -> SearchUser.texts(n).any { it.startsWith(departure) } } }
        })
        assertTrue("dates: ${SearchUser.shown(root())}", StartDriver.idleUntil(10_000) { SearchUser.pickDates(root(), depart, depart.plusDays(7)) })
        assertTrue("confirm: ${SearchUser.shown(root())}", StartDriver.idleUntil(5_000) { SearchUser.confirmDates(root()) })
        assertTrue("search: ${SearchUser.shown(root())}", StartDriver.idleUntil(5_000) { SearchUser.tapText(root(), "Найти путешествия") })
        return tab
    }

    /** The feed's filters button (the binding's settingsImage) beside its params bar. */
    fun filtersButton(feed: MelroNixFragment): View =
        feed.binding.javaClass.getDeclaredField("settingsImage").apply { isAccessible = true }.get(feed.binding) as View

    /** Opens the feed's filter screen with a touch on its button and waits for its rows. */
    fun filterScreen(feed: MelroNixFragment): TorlaVelFragment {
        assertTrue("the filters button shows", StartDriver.touch(filtersButton(feed)))
        val screen = { all(feed).filterIsInstance<TorlaVelFragment>().firstOrNull { it.view != null } }
        assertTrue(StartDriver.idleUntil { screen() != null && screen()!!.binding.filterList.childCount > 0 })
        return screen()!!
    }

    /** Searches for Turkey from the start and waits for the feed to show its hotels. */
    fun feed(main: AppCompatActivity): Pair<Fragment, MelroNixFragment> {
        val tab = search(main)
        val feed = { all(tab).filterIsInstance<MelroNixFragment>().firstOrNull { it.view != null } }
        assertTrue("the feed opens: ${all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { feed() != null })
        assertTrue("the feed shows hotels: ${StartDriver.visibleText(main.window.decorView)}",
            StartDriver.idleUntil(30_000) { hotelsShown(feed()!!).isNotEmpty() })
        return tab to feed()!!
    }

    /** The stand-in's hotel names the feed's list shows, in list order, scrolling through it. */
    fun hotelsShown(feed: MelroNixFragment, names: List<String> = TURKEY): List<String> {
        val list = feed.binding.toursList
        val count = list.adapter?.itemCount ?: 0
        val seen = LinkedHashSet<String>()
        for (i in 0 until count) {
            list.scrollToPosition(i)
            StartDriver.idleUntil(50)
            StartDriver.visibleText(list).forEach { text -> names.firstOrNull { it in text }?.let { seen += it } }
        }
        list.scrollToPosition(0)
        StartDriver.idleUntil(50)
        return seen.toList()
    }

    /** Taps the Compose element that shows [text] under [root], as a touch on it does (its click action). */
    fun tapText(root: View, text: String): Boolean {
        fun nodes(v: View): List<SemanticsNode> = when {
            !v.isShown -> emptyList()
            v is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
            else -> emptyList()
        }
        val node = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }
            ?: return false
        var at: SemanticsNode? = node
        while (at != null) {
            at.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            at = at.parent
        }
        return false
    }
}
