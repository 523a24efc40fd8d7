package level.travel.checkout

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.CheckoutBinding
import level.travel.R
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import reference.AdultsAndKidsFragmentViewModel

/**
 * The way a user comes to checkout from the app's start: on the search tab's form Kemer Pine
 * Resort (hotel 101 of the API stand-in) is picked and searched, its details open, the offers
 * button lists its rooms and a meal plan's price opens the checkout; then the checkout's steps.
 */
object CheckoutFromStart {

    fun views(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun nodes(root: View, merged: Boolean): List<SemanticsNode> =
        views(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }.toList()

    /** Taps the Compose node (or its clickable parent) whose text matches [label], of [role] if given. */
    fun tap(root: View, label: Regex, role: Role? = null): Boolean {
        val node = nodes(root, role != null).firstOrNull { n ->
            (role == null || n.config.getOrNull(SemanticsProperties.Role) == role) &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { label.containsMatchIn(it.text) } == true
        } ?: return false
        val button = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        button.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idleUntil(500)
        return true
    }

    /** Types [text] into the [index]-th Compose text field shown under [root], focused first as a tap does. */
    fun typeCompose(root: View, index: Int, text: String) {
        val field = { nodes(root, true).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) }
        assertTrue("field $index", StartDriver.idleUntil(10_000) { field() != null })
        field()!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartDriver.idleUntil(300)
    }

    fun shown(main: AppCompatActivity) = StartDriver.visibleText(main.window.decorView)

    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    /** The search tab, the hotel searched, its offers and a price: the checkout, once shown. */
    fun openFromOffer(main: AppCompatActivity): Pair<Fragment, CheckoutFragment> {
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val form = tab.all().filterIsInstance<CompactSearchFragment>().first { it.view != null }
        val picked = ViewModelProvider(form.requireParentFragment())[AdultsAndKidsFragmentViewModel::class.java]
        picked.departure.value = DepartureDto(225, "Россия", 213, "Москва", "RU", "из Москвы", "Moscow")
        picked.destination.value = DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR", hotelId = 101, hotelName = "Kemer Pine Resort")
        StartDriver.idleUntil(3_000)
        form.binding.btnCommitSearch.performClick()
        val details = { tab.childFragmentManager.fragments.filterIsInstance<HotelDetailsFragment>().singleOrNull() }
        assertTrue("hotel: ${shown(main)}", StartDriver.idleUntil(30_000) { details()?.view != null })
        assertTrue(StartDriver.idleUntil(20_000) { details()!!.presenter.viewState.groupedHotel != null })
        StartDriver.idleUntil(1_000)
        assertTrue(StartDriver.touch(details()!!.binding.bottomContainer))
        val offers = { tab.childFragmentManager.fragments.filterIsInstance<NorreNoFragment>().singleOrNull() }
        assertTrue("offers: ${shown(main)}", StartDriver.idleUntil(30_000) { offers()?.view?.let { v -> StartDriver.visibleText(v).any { "₽" in it } } == true })
        assertTrue(tap(offers()!!.requireView(), Regex("₽"), Role.Button))
        val checkout = { tab.childFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        assertTrue("checkout: ${shown(main)}", StartDriver.idleUntil(15_000) { checkout()?.view != null })
        // A fresh offer: the closable banner (view_offer_rotten) stays hidden over the steps.
        StartDriver.idleUntil(2_000)
        assertTrue("banner: ${shown(main)}", "ЗАКРЫТЬ" !in shown(main).map { it.uppercase() })
        return tab to checkout()!!
    }

    fun pager(checkout: CheckoutFragment): ViewPager2 = DataBindingUtil.getBinding<CheckoutBinding>(checkout.requireView())!!.pager

    fun step(checkout: CheckoutFragment, name: String): Fragment = checkout.childFragmentManager.fragments.first { it.javaClass.simpleName == name }

    /**
     * The hotel step's list, scrolled until a flight's "book" button shows, which is tapped; on
     * the way each row's controls show where a user taps them.
     */
    fun bookFlight(main: AppCompatActivity, checkout: CheckoutFragment) {
        assertTrue("hotel step: ${shown(main)}", StartDriver.idleUntil { shown(main).any { "Kemer Pine Resort" in it } })
        val list = views(step(checkout, "CheckoutHotelFragment").requireView()).filterIsInstance<RecyclerView>().maxBy { it.adapter?.itemCount ?: 0 }
        var row = 0
        val blank = mutableSetOf<String>()
        assertTrue("flights: ${shown(main)}", StartDriver.idleUntil {
            blank += StartDriver.blankControls(checkout.requireView()).map { it.substringBefore(" at ") }
            tap(list, Regex("^Бронировать .*рейс")) || false.also { list.scrollToPosition(row++ % list.adapter!!.itemCount) }
        })
        assertEquals(emptySet<String>(), blank)
    }
}
