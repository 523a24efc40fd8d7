package level.travel.presentation.user_story.tour_feed.modules.hotel_details

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ImageStateBinding
import app.binding.ToggleButtonBinding
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.binding.AbstractButtonCardBinding
import io.reactivex.plugins.RxJavaPlugins
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view.HotelTestimonialsFragment
import rooms.RoomDescriptionFragment
import level.travel.R
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.gallery.GalleryFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reference.AdultsAndKidsFragmentViewModel
import stubs.api.ApiServer

/**
 * The hotel jobs from the app's start: on the search tab's form the user picks a hotel (the
 * destination picker's answer) and searches; the form opens the hotel's details (job 10), whose
 * offers, reviews and experiences open from there (jobs 11, 12). Data from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HotelFromStartTest {

    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StartDriver.startApi()
            // The hotel's requests are zipped: a second failure is undeliverable (see README).
            RxJavaPlugins.setErrorHandler { println("[hotel] undeliverable: $it") }
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            RxJavaPlugins.reset()
            api.stop()
        }
    }

    private fun Fragment.all(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    /** The views' data bindings under [root], in tree order. */
    private fun bindings(root: View): List<ViewDataBinding> {
        val out = mutableListOf<ViewDataBinding>()
        fun walk(v: View) {
            DataBindingUtil.getBinding<ViewDataBinding>(v)?.let { out += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Taps the first Compose node with a click action whose text (its own and merged
     * children's) holds [text], and of [role] if given, as a tap on it does.
     */
    private fun tapCompose(root: View, text: String, role: Role? = null): Boolean {
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        val node = nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (role == null || node.config.getOrNull(SemanticsProperties.Role) == role) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartDriver.idleUntil(1_000)
        return true
    }

    private fun shown(main: AppCompatActivity) = StartDriver.visibleText(main.window.decorView)

    /** The start, the search tab, Kemer Pine Resort picked and searched on the form: its details open. */
    private fun openHotel(main: AppCompatActivity): Pair<Fragment, HotelDetailsFragment> {
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        val form = tab.all().filterIsInstance<CompactSearchFragment>().first { it.view != null }
        val picked = ViewModelProvider(form.requireParentFragment())[AdultsAndKidsFragmentViewModel::class.java]
        picked.departure.value = DepartureDto(1, "Россия", 1, "Москва", "RU", "из Москвы", "Moscow")
        picked.destination.value = DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR", hotelId = 101, hotelName = "Kemer Pine Resort")
        StartDriver.idleUntil(3_000)
        form.binding.btnCommitSearch.performClick()
        val details = { tab.childFragmentManager.fragments.filterIsInstance<HotelDetailsFragment>().singleOrNull() }
        assertTrue("hotel details open: ${shown(main)}", StartDriver.idleUntil(30_000) { details()?.view != null })
        return tab to details()!!
    }

    @Test
    fun aHotelSearchedOnTheFormShowsItsDetailsGalleryAndWishList() {
        val main = StartDriver.launchApp()
        val (tab, details) = openHotel(main)
        // The stand-in's hotel: name and place, its rating with the reviews count, the description.
        assertTrue("hotel: ${shown(main)}", StartDriver.idleUntil(20_000) {
            StartDriver.visibleText(details.requireView()).let { text ->
                "Kemer Pine Resort" in text && "Кемер, Турция" in text && "9.4" in text && "2 отзыва" in text && text.any { "соснового леса" in it }
            }
        })
        StartDriver.dump("hotel_details", main)

        // A photo opens the gallery over the tab.
        bindings(details.requireView()).filterIsInstance<ImageStateBinding>().first().root.performClick()
        StartDriver.idleUntil(3_000)
        assertNotNull(tab.childFragmentManager.findFragmentByTag("GALLERY") as? GalleryFragment)
        (tab.childFragmentManager.findFragmentByTag("GALLERY") as GalleryFragment).dismiss()
        StartDriver.idleUntil(1_000)

        // The heart adds the hotel to the wish list on the stand-in.
        val favorite = details.presenter.favoriteViewModel
        StartDriver.idleUntil(10_000) { favorite.getActionEnabled() }
        bindings(details.requireView()).filterIsInstance<ToggleButtonBinding>().single().button.performClick()
        assertTrue(StartDriver.idleUntil(10_000) { details.presenter.hotelState.wishListItemId != null && favorite.getShowStatus() })
    }

    @Test
    fun theHotelsRoomsShowMealPlansWithPricesOperatorsRoomAndPickingOneOpensCheckout() {
        val main = StartDriver.launchApp()
        val (tab, details) = openHotel(main)
        // The hotel's price in this search: the offers button goes on.
        assertTrue(StartDriver.idleUntil(20_000) { details.presenter.viewState.groupedHotel != null })
        StartDriver.idleUntil(1_000)
        details.binding.bottomContainer.performClick()
        val offers = { tab.childFragmentManager.fragments.filterIsInstance<NorreNoFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil(10_000) { offers()?.view != null })
        // The room with its meal plans and their prices for the searched nights.
        val rooms = { StartDriver.visibleText(offers()!!.requireView()) }
        assertTrue("rooms: ${shown(main)}", StartDriver.idleUntil(30_000) {
            rooms().let { text -> "Standard, 26 м²" in text && "Всё включено" in text && "Ультра всё включено" in text && "160 200 ₽" in text }
        })
        StartDriver.dump("hotel_offers", main)

        // The operators of the date open over the offers.
        assertTrue(tapCompose(offers()!!.requireView(), "оператор"))
        val operators = { offers()!!.childFragmentManager.fragments.filterIsInstance<OperatorFilterFragment>().singleOrNull()?.view }
        assertTrue(StartDriver.idleUntil(5_000) { operators()?.let { "Orient Line" in StartDriver.visibleText(it) && "Blue Wave" in StartDriver.visibleText(it) } == true })
        StartDriver.dump("hotel_operators", main)

        // The room's description opens on the tab.
        assertTrue(tapCompose(offers()!!.requireView(), "Standard"))
        val room = { tab.childFragmentManager.fragments.filterIsInstance<RoomDescriptionFragment>().singleOrNull()?.view }
        assertTrue(StartDriver.idleUntil(5_000) { room()?.let { "Кондиционер" in StartDriver.visibleText(it) } == true })
        StartDriver.dump("hotel_room", main)

        // A meal plan's price opens checkout.
        assertTrue(tapCompose(offers()!!.requireView(), "₽", Role.Button))
        assertTrue(StartDriver.idleUntil(10_000) { tab.childFragmentManager.fragments.any { it is CheckoutFragment } })
    }

    @Test
    fun theHotelsReviewsAndGuestsExperiencesOpenFromItsDetails() {
        val main = StartDriver.launchApp()
        val (tab, details) = openHotel(main)
        assertTrue(StartDriver.idleUntil(20_000) { shown(main).contains("Все отзывы") })

        assertTrue(tapCompose(details.requireView(), "Все отзывы"))
        assertTrue(StartDriver.idleUntil(5_000) { tab.childFragmentManager.fragments.any { it is HotelTestimonialsFragment && it.view != null } })
        assertTrue("reviews: ${shown(main)}", StartDriver.idleUntil(15_000) { shown(main).contains("Хорошо с детьми") })
        StartDriver.dump("hotel_reviews", main)

        bindings(details.requireView()).filterIsInstance<AbstractButtonCardBinding>().first().actionButton.performClick()
        val experience = { tab.childFragmentManager.fragments.filterIsInstance<HotelExperienceFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil(5_000) { experience()?.view != null })
        assertTrue("experience: ${shown(main)}", StartDriver.idleUntil(10_000) {
            StartDriver.visibleText(experience()!!.requireView()).any { "Аквапарк" in it }
        })
        StartDriver.dump("hotel_experience", main)
    }
}
