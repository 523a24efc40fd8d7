package level.travel.presentation.user_story.search_tour

import android.view.View
import level.travel.R
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsFragmentOld
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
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
 * The legacy search form with the old pickers (the search experiment's default variant) from the app's start:
 * a search without a destination asks for one; the old destination picker finds Turkey from the typed text
 * and the old travellers picker adds an adult, and the form shows both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LegacyFormFromStartTest {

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
        StartDriver.dump("legacy-form", main)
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
