package level.travel.presentation.user_story.tour_feed.modules.explore

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import level.travel.R
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationPlaceListFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.ResultsStart
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Explore from the app's start: the search tab's destination picker offers its popular countries with
 * their visas; a metaregion found there is searched;
 * the search answers with the metaregion's explore page, which the tab opens with its hotels, and whose
 * filters' hotel search shows a found hotel's country. An
 * unknown metaregion's search fails and leaves the form with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ExploreFromStartTest {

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
    fun aMetaregionSearchOpensItsExplorePageWithItsHotels() {
        val main = StartDriver.launchApp(onSplash = { newPickers() })
        // A metaregion the search does not know: the form stays, showing the search's error.
        val first = ResultsStart.search(main, DestinationDto(metaregionId = 999, metaregionName = "Атлантида"))
        val form = ResultsStart.all(first).filterIsInstance<CompactSearchFragment>().first { it.view != null }
        assertTrue("the error shows", StartDriver.idleUntil(15_000) { form.binding.errorMessage.isShown && form.binding.errorMessage.text.isNotBlank() })
        assertTrue(ResultsStart.all(first).none { it is ExploreFragment })

        // The destination picker: typed text finds the metaregion (the stand-in's autocomplete), a tap picks it.
        form.binding.destinationContainer.performClick()
        val picker = { ResultsStart.all(first).filterIsInstance<DestinationPlaceListFragment>().firstOrNull { it.view != null } }
        assertTrue("the picker opens", StartDriver.idleUntil(10_000) { picker() != null })
        // Nothing typed yet: the preset popular countries, each with its visa as text (Egypt's on arrival)
        val presets = StartDriver.idleUntil(15_000) { StartDriver.visibleText(picker()!!.requireView()).let { "Популярные страны" in it && "Виза по прибытии" in it } }
        assertTrue("presets: ${StartDriver.visibleText(picker()!!.requireView())}", presets)
        assertTrue("the query is typed", type(picker()!!.requireView(), "Анталий"))
        val metaregion = "Анталийское побережье"
        assertTrue("the picker offers the metaregion: ${StartDriver.visibleText(picker()!!.requireView())}",
            StartDriver.idleUntil(15_000) { ResultsStart.tapText(picker()!!.requireView(), metaregion) })
        assertTrue("the form shows it", StartDriver.idleUntil(10_000) { form.binding.destinationLabel.text.toString() == metaregion })
        val tab = ResultsStart.search(main, destination = null)
        val explore = { ResultsStart.all(tab).filterIsInstance<ExploreFragment>().firstOrNull { it.view != null } }
        assertTrue("explore opens: ${ResultsStart.all(tab).map { it.javaClass.simpleName }}", StartDriver.idleUntil(30_000) { explore() != null })
        val shown = { StartDriver.visibleText(explore()!!.requireView()) }
        assertTrue("the metaregion's hotels: ${shown()}", StartDriver.idleUntil(30_000) { ResultsStart.TURKEY.any { name -> shown().any { name in it } } })
        StartDriver.dump("explore", main)

        // Its filters' hotel search: a hotel found by name shows the explored country beside its city.
        assertTrue(ResultsStart.tapText(explore()!!.requireView(), "Фильтры"))
        val filters = { ResultsStart.all(tab).filterIsInstance<TorlaVelFragment>().firstOrNull { it.view != null } }
        assertTrue("the filters open", StartDriver.idleUntil(10_000) { filters() != null })
        val row = { StartDriver.findText(main, "Поиск отеля по названию") }
        assertTrue(StartDriver.idleUntil(10_000) { row() != null || run { filters()!!.binding.filterList.scrollBy(0, 300); false } })
        (row()!!.parent as View).performClick()
        val search = { ResultsStart.all(tab).filterIsInstance<SearchHotelFragment>().firstOrNull { it.view != null } }
        assertTrue("the hotel search opens", StartDriver.idleUntil(10_000) { search() != null })
        search()!!.requireView().findViewById<EditText>(R.id.search_view_incremental).setText("golf")
        val found = { StartDriver.visibleText(search()!!.requireView()) }
        assertTrue("found: ${found()}", StartDriver.idleUntil(15_000) { found().any { "Belek Golf Palace" in it } })
        assertTrue(found().toString(), "Турция, Белек" in found())
    }

    /**
     * The search experiment's variant with the new pickers (remote config, over the app's defaults): the form's
     * destination picker then offers metaregions (the old one lists countries, resorts and hotels only).
     */
    private fun newPickers() {
        val config = FirebaseRemoteConfig.getInstance()
        StartDriver.idleUntil(10_000) { config.getString("updates_version") == "none" }
        val variant = """{"variant":"test","value":"old_search_new_components"}"""
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("experiment_new_search" to variant))
        assertTrue(StartDriver.idleUntil(10_000) { config.getString("experiment_new_search") == variant })
    }

    /** Types [text] into the first Compose text field under [root], as the keyboard does. */
    private fun type(root: View, text: String): Boolean {
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        val field = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        return field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
