/*
 * Runs the app's hotel screens end to end under Robolectric against the API server that
 * StartDriver starts once for the whole class. Each test launches the app and calls openHotel,
 * which sets a departure and a hotel destination on the search form's shared view model and
 * commits the search. It then waits for HotelDetailsFragment on the search tab's child fragment
 * manager. From there the tests reach the gallery, wish list, offers, operators, room description,
 * checkout, reviews, experiences, share and a repeated search. The screens load asynchronously, so
 * every step polls with StartDriver.idleUntil before it asserts. Views are found through their
 * data bindings or through Compose semantics nodes.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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
import app.binding.HotelExperienceBaseBinding
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import io.reactivex.plugins.RxJavaPlugins
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view.HotelTestimonialsFragment
import rooms.RoomDescriptionFragment
import level.travel.R
import level.travel.account.AccountUser
import level.travel.account.OrdersTabTest
import level.travel.model.dto.DepartureDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.dto.DestinationDto
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.gallery.GalleryFragment
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.rest.Shell
import level.travel.start.StartDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reference.AdultsAndKidsFragmentViewModel
import stubs.api.ApiServer

/**
 * The hotel jobs from the app's start: on the search tab's form the user picks a hotel (the
 * destination picker's answer) and searches; the form opens the hotel's details, whose
 * offers, reviews and experiences open from there. Data from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HotelFromStartTest {

    companion object {
        /**
         * Shared by every test in the class; set in startApi, so it holds a value before any test
         * body runs.
         */
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // Started once for the class, not per test, so all tests talk to the same server and
            // see its state.
            api = StartDriver.startApi()
            // The hotel's requests are zipped: a second failure is undeliverable, and with no RxJava error
            // handler (the app sets none) it would reach the crash handler.
            RxJavaPlugins.setErrorHandler { println("[hotel] undeliverable: $it") }
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            // Puts RxJava's global error handling back before the server stops, so the logging
            // handler does not outlive this class.
            RxJavaPlugins.reset()
            api.stop()
        }
    }

    /**
     * Depth-first list of all fragments nested under this one, each parent before its own
     * children; the receiver itself is not included.
     */
    private fun Fragment.all(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    /** The views' data bindings under [root], in tree order. */
    private fun bindings(root: View): List<ViewDataBinding> {
        // Pre-order walk: a view without a binding adds nothing, but its children are still
        // visited, so nested bindings are found.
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
        // Gathers merged semantics nodes from every Compose root in the tree; a Compose root that
        // is also a ViewGroup is searched further too.
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        // A node matches when it can be clicked, has the given role (any role when role is null)
        // and has a Text entry containing text; orEmpty makes nodes without text fail the match
        // rather than throw.
        val node = nodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (role == null || node.config.getOrNull(SemanticsProperties.Role) == role) &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        } ?: return false
        // Calls the click action itself, with no touch events, so layout position and hit testing
        // play no part.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the UI a second to react before the caller checks the result.
        StartDriver.idleUntil(1_000)
        return true
    }

    /**
     * All visible text in the activity's window, used in assertion messages and in waits.
     */
    private fun shown(main: AppCompatActivity) = StartDriver.visibleText(main.window.decorView)

    /** The start, the search tab, Kemer Pine Resort picked and searched on the form: its details open. */
    private fun openHotel(main: AppCompatActivity): Pair<Fragment, HotelDetailsFragment> {
        // Switches to the search tab; its fragment is the root for every lookup that follows.
        val tab = StartDriver.openTab(main, R.id.navigation_search_tour)
        // Several search forms can exist in the tab's tree; only one whose view is created can be
        // clicked.
        val form = tab.all().filterIsInstance<CompactSearchFragment>().first { it.view != null }
        // The picks are written straight to the view model kept by the form's parent fragment
        // instead of going through the picker screens.
        val picked = ViewModelProvider(form.requireParentFragment())[AdultsAndKidsFragmentViewModel::class.java]
        picked.departure.value = DepartureDto(225, "Россия", 213, "Москва", "RU", "из Москвы", "Moscow")
        picked.destination.value = DestinationDto(countryId = 2, countryName = "Турция", countryCode = "TR", hotelId = 101, hotelName = "Kemer Pine Resort")
        // Lets the form take up the new values before the search button is pressed.
        StartDriver.idleUntil(3_000)
        form.binding.btnCommitSearch.performClick()
        // A lambda so that every poll reads the fragment list again; it gives null while no
        // details fragment exists, or while more than one does.
        val details = { tab.childFragmentManager.fragments.filterIsInstance<HotelDetailsFragment>().singleOrNull() }
        // Waits up to 30 seconds for the details view; on failure the message lists what the
        // window showed.
        assertTrue("hotel details open: ${shown(main)}", StartDriver.idleUntil(30_000) { details()?.view != null })
        // The details fragment is non-null here because the wait above just saw its view.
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
        // Saves the current screen under the given name.
        StartDriver.dump("hotel_details", main)
        // The facilities block: the room facilities of the hotel.
        assertTrue("facilities: ${shown(main)}", StartDriver.idleUntil(5_000) {
            StartDriver.visibleText(details.requireView()).containsAll(listOf("Удобства в номере", "Кондиционер", "Wi-Fi"))
        })

        // A photo opens the gallery over the tab, with all the hotel's photos.
        assertTrue(StartDriver.touch(bindings(details.requireView()).filterIsInstance<ImageStateBinding>().first().root))
        StartDriver.idleUntil(3_000)
        // The gallery is added to the tab's child fragment manager under the tag "GALLERY", not
        // inside the details fragment.
        val gallery = tab.childFragmentManager.findFragmentByTag("GALLERY") as? GalleryFragment
        assertNotNull(gallery)
        // Walks the gallery's views level by level: each step lists the children of the current
        // level's ViewGroups, and an empty level ends the sequence. flatten then yields every
        // view, and exactly one ViewPager is expected.
        val pager = generateSequence(listOf(gallery!!.requireView())) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewPager>().single()
        // One page per hotel image: the pager's count must equal the number of images in the
        // presenter's hotel.
        assertEquals(details.presenter.viewState.hotelRef!!.images.size, pager.adapter!!.count)
        (tab.childFragmentManager.findFragmentByTag("GALLERY") as GalleryFragment).dismiss()
        StartDriver.idleUntil(1_000)

        // The heart adds the hotel to the wish list on the stand-in.
        val favorite = details.presenter.favoriteViewModel
        // Waits until the favorite button can act; the outcome is not asserted, and the tap below
        // is checked instead.
        StartDriver.idleUntil(10_000) { favorite.getActionEnabled() }
        // Exactly one toggle binding is expected in the details; its button is the heart.
        assertTrue(StartDriver.touch(bindings(details.requireView()).filterIsInstance<ToggleButtonBinding>().single().button))
        // Success means the presenter holds a wish-list item id and the favorite view model shows
        // the saved status.
        assertTrue(StartDriver.idleUntil(10_000) { details.presenter.hotelState.wishListItemId != null && favorite.getShowStatus() })
    }

    @Test
    fun theHotelsRoomsShowMealPlansWithPricesOperatorsRoomAndPickingOneOpensCheckout() {
        val main = StartDriver.launchApp()
        val (tab, details) = openHotel(main)
        // The hotel's price in this search (the stand-in's prices move with the date): the offers button shows it and goes on.
        assertTrue(StartDriver.idleUntil(20_000) { details.presenter.viewState.groupedHotel != null })
        var price: String? = null
        // The lambda stores the text after "· " of the button label "Показать туры · …" in price;
        // polling stops once that text is found.
        assertTrue("the price: ${shown(main)}", StartDriver.idleUntil(10_000) {
            price = shown(main).firstOrNull { it.startsWith("Показать туры · ") }?.substringAfter("· "); price != null })
        StartDriver.idleUntil(1_000)
        // Every control of the details shows where a user taps it: "Показать туры" is tapped there.
        assertEquals(emptyList<String>(), StartDriver.blankControls(details.requireView()))
        // The bottom container holds the offers button; touching it opens NorreNoFragment on the
        // tab.
        assertTrue(StartDriver.touch(details.binding.bottomContainer))
        val offers = { tab.childFragmentManager.fragments.filterIsInstance<NorreNoFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil(10_000) { offers()?.view != null })
        // The room with its meal plans and their prices for the searched nights, the cheapest the hotel's price.
        val rooms = { StartDriver.visibleText(offers()!!.requireView()) }
        val shownRooms = StartDriver.idleUntil(30_000) {
            // The button's price must also appear among the rooms' meal-plan prices, so the two
            // screens agree on the figure.
            rooms().let { text -> "Standard, 26 м²" in text && "Всё включено" in text && "Ультра всё включено" in text && price in text }
        }
        assertTrue("rooms at $price: ${rooms()}", shownRooms)
        // Offers opened from the details keep the compact search placeholder hidden.
        assertTrue("the offers open with no search form", !offers()!!.requireView().findViewById<View>(R.id.compact_search_placeholder).isShown)
        StartDriver.dump("hotel_offers", main)

        // The operators of the date open over the offers.
        assertTrue(tapCompose(offers()!!.requireView(), "оператор"))
        // The operator filter is a child of the offers fragment, not of the tab.
        val operators = { offers()!!.childFragmentManager.fragments.filterIsInstance<OperatorFilterFragment>().singleOrNull()?.view }
        // Both expected operator names must be visible in the filter.
        assertTrue(StartDriver.idleUntil(5_000) { operators()?.let { "Orient Line" in StartDriver.visibleText(it) && "Blue Wave" in StartDriver.visibleText(it) } == true })
        StartDriver.dump("hotel_operators", main)

        // The room's description opens on the tab.
        assertTrue(tapCompose(offers()!!.requireView(), "Standard"))
        val room = { tab.childFragmentManager.fragments.filterIsInstance<RoomDescriptionFragment>().singleOrNull()?.view }
        assertTrue(StartDriver.idleUntil(5_000) { room()?.let { "Кондиционер" in StartDriver.visibleText(it) } == true })
        StartDriver.dump("hotel_room", main)

        // A meal plan's price opens checkout.
        assertTrue(tapCompose(offers()!!.requireView(), "₽", Role.Button))
        // Checkout counts as open as soon as its fragment is added to the tab.
        assertTrue(StartDriver.idleUntil(10_000) { tab.childFragmentManager.fragments.any { it is CheckoutFragment } })
    }

    @Test
    fun theHotelsReviewsAndGuestsExperiencesOpenFromItsDetails() {
        val main = StartDriver.launchApp()
        val (tab, details) = openHotel(main)
        // The all-reviews link appears only after the hotel's reviews have loaded.
        assertTrue(StartDriver.idleUntil(20_000) { shown(main).contains("Все отзывы") })

        assertTrue(tapCompose(details.requireView(), "Все отзывы"))
        // The reviews fragment opens on the tab, beside the details.
        assertTrue(StartDriver.idleUntil(5_000) { tab.childFragmentManager.fragments.any { it is HotelTestimonialsFragment && it.view != null } })
        assertTrue("reviews: ${shown(main)}", StartDriver.idleUntil(15_000) { shown(main).contains("Хорошо с детьми") })
        StartDriver.dump("hotel_reviews", main)
        // Swiped over to TopHotels' reviews, a tap on our tourists' tab brings their page back
        val reviews = tab.childFragmentManager.fragments.filterIsInstance<HotelTestimonialsFragment>().single().requireView() as ViewGroup
        // Reads the current value of the first unmerged node with a horizontal scroll range; 0
        // means the pager is on its first page.
        val scrolled = { (reviews.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { SemanticsProperties.HorizontalScrollAxisRange in it.config }.config[SemanticsProperties.HorizontalScrollAxisRange].value() }
        // All five events share the down time t, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        // Events are 20 ms apart and x moves from 0.9 to 0.1 of the width (0.9, 0.7, 0.5, 0.3,
        // 0.1), with DOWN at i = 0, UP at i = 4 and MOVE in between. This right-to-left drag at
        // mid-height turns the pager to the next page.
        for (i in 0..4) reviews.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, when (i) { 0 -> MotionEvent.ACTION_DOWN; 4 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE },
            reviews.width * (0.9f - i * 0.2f), reviews.height / 2f, 0))
        // A value above 0 shows that the swipe left the first page.
        assertTrue("swiped", StartDriver.idleUntil(3_000) { scrolled() > 0f })
        // Tapping the tab titled "Отзывы наших туристов" should scroll the pager back to the first
        // page.
        assertTrue(tapCompose(reviews, "Отзывы наших туристов"))
        assertTrue("back on ours", StartDriver.idleUntil(3_000) { scrolled() == 0f })

        // A RecyclerView binds only the items it lays out, so the list is scrolled to its end to
        // bind the experiences card.
        details.binding.recyclerView.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        StartDriver.idleUntil(1_000)
        // The first button card in the details opens the experience screen.
        bindings(details.requireView()).filterIsInstance<AbstractButtonCardBinding>().first().actionButton.performClick()
        val experience = { tab.childFragmentManager.fragments.filterIsInstance<HotelExperienceFragment>().singleOrNull() }
        assertTrue(StartDriver.idleUntil(5_000) { experience()?.view != null })
        assertTrue("experience: ${shown(main)}", StartDriver.idleUntil(10_000) {
            StartDriver.visibleText(experience()!!.requireView()).any { "Аквапарк" in it }
        })
        StartDriver.dump("hotel_experience", main)
        assertEquals(emptyList<String>(), StartDriver.blankControls(experience()!!.requireView()))

        // Another one picked from its carousel stays shown when the screen is recreated (a rotation).
        val list = DataBindingUtil.getBinding<HotelExperienceBaseBinding>(experience()!!.requireView())!!.hotelList
        // Scrolled to the end so that every card in the carousel is bound and can be found by its
        // subtitle.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartDriver.idleUntil(1_000)
        // Picks the card whose subtitle contains "Фитнес"; first throws if no such card is bound.
        bindings(list).filterIsInstance<AbstractButtonCardBinding>().first { "Фитнес" in it.buttonCardSubtitleText.text.toString() }.actionButton.performClick()
        // Returns false for a missing fragment or view, so it can be used while the fragment is
        // still absent.
        val fitness = { f: Fragment? -> f?.view?.let { v -> StartDriver.visibleText(v).any { "Фитнес для гостей" in it } } == true }
        assertTrue(StartDriver.idleUntil(5_000) { fitness(experience()) })
        // Recreation builds a new activity instance, so fragment and view references taken before
        // it are no longer used afterwards.
        main.recreate()
        StartDriver.idleUntil(3_000)
        // The new instance is found among the resumed activities; single fails if there are none
        // or several of that class.
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it.javaClass == main.javaClass } as AppCompatActivity
        assertTrue(again !== main)
        // Searches the new activity's whole fragment tree, because the experience fragment is
        // rebuilt under it.
        val recreated = { again.supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }.filterIsInstance<HotelExperienceFragment>().singleOrNull() }
        assertTrue("recreated: ${shown(again)}", StartDriver.idleUntil(10_000) { fitness(recreated()) })
    }

    @Test
    fun aSignedInClientsHeartAddsTheHotelToTheirWishListAndTheTabCountsIt() {
        // use closes the account helper when the block ends, even if an assertion fails.
        AccountUser(api.baseUrl()).use { user ->
            val password = user.signUp("heart@mail.example", "+79007770101")
            // The wish-list id is cut from the raw login response: the text after "wishlist_id":"
            // up to the next quote. For example, …"wishlist_id":"w1",… gives w1.
            val wishListId = user.call("POST", "client/auth", """{"login":"heart@mail.example","password":"$password"}""")
                .substringAfter("\"wishlist_id\":\"").substringBefore('"')
            val main = StartDriver.launchApp()
            // Signs in through the orders tab before the hotel opens, so the heart acts for this
            // client.
            OrdersTabTest.signIn(main, "heart@mail.example", password)
            val (_, details) = openHotel(main)
            val favorite = details.presenter.favoriteViewModel
            assertTrue(StartDriver.idleUntil(20_000) { details.presenter.viewState.hotelRef != null && favorite.getActionEnabled() })
            val heart = bindings(details.requireView()).filterIsInstance<ToggleButtonBinding>().single().button
            heart.performClick()
            // The server's wish list is polled until it contains hotel 101.
            assertTrue(StartDriver.idleUntil(10_000) { "\"hotel_id\":101" in user.call("GET", "wishlist/read?id=$wishListId") })
            // The wish-list count badge is in the activity, outside the details fragment.
            val badge = main.findViewById<TextView>(R.id.wish_list_badge)
            assertTrue("badge: ${badge?.text}", StartDriver.idleUntil(10_000) { badge.isShown && badge.text == "1" })
            // A second tap takes it off again.
            assertTrue(StartDriver.idleUntil(5_000) { favorite.getActionEnabled() })
            heart.performClick()
            // Removal must show both on the server and in the UI, where the badge is hidden.
            assertTrue(StartDriver.idleUntil(10_000) { "\"hotel_id\":101" !in user.call("GET", "wishlist/read?id=$wishListId") && !badge.isShown })

            // A hotel opened from a link (no departure named: the app's own is searched): its heart adds it too.
            Shell.newIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse("https://tours.example/hotels/102-Alanya_Sun_Beach")))
            // The linked details are the ones hosted by DeepLinkHostFragment, which keeps them
            // apart from the details opened earlier on the tab.
            val linked = { Shell.fragments(main.supportFragmentManager).filterIsInstance<HotelDetailsFragment>().firstOrNull { it.parentFragment is DeepLinkHostFragment && it.view != null } }
            assertTrue(StartDriver.idleUntil(20_000) { linked()?.presenter?.let { it.viewState.hotelRef != null && it.favoriteViewModel.getActionEnabled() } == true })
            bindings(linked()!!.requireView()).filterIsInstance<ToggleButtonBinding>().single().button.performClick()
            assertTrue(StartDriver.idleUntil(10_000) { "\"hotel_id\":102" in user.call("GET", "wishlist/read?id=$wishListId") })
            // The count is 1 again because hotel 101 was removed before hotel 102 was added.
            assertTrue("badge: ${badge?.text}", StartDriver.idleUntil(10_000) { badge.isShown && badge.text == "1" })
        }
    }

    @Test
    fun theShareActionSendsTheHotelsLinkAndNewDatesAskTheStandInAgain() {
        val main = StartDriver.launchApp()
        val (_, details) = openHotel(main)
        // Taken once; later checks read the request id, grouped hotel and nights through this same
        // reference.
        val state = details.presenter.viewState
        assertTrue(StartDriver.idleUntil(20_000) { state.hotelRef != null && state.groupedHotel != null })

        // The share action: a chooser over a text with the hotel's link.
        val share = ArrayList<View>().also { details.requireView().findViewsWithText(it, "Поделиться", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        share.performClick()
        // The shadowed application records every activity that is started, and nextStartedActivity
        // hands them out in order.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var sent: Intent? = null
        assertTrue(StartDriver.idleUntil(10_000) {
            // Takes started activities until a chooser turns up or none are left; once found, the
            // chooser is kept across polls.
            sent = sent ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            sent != null
        })
        // The chooser wraps the send intent, and the shared text is that intent's EXTRA_TEXT.
        val text = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the hotel's public URL followed by a query that carries the share marker.
        assertTrue(text, text.startsWith(state.hotelRef!!.publicUrl + "?") && "aflt=app-share" in text)
        assertTrue(text, "utm_medium=share" in text && "utm_campaign=android" in text)

        // New dates in the compact search (its header opens the form): the prices are asked again.
        val before = state.primaryTourRequest.requestId
        // The details host their own compact search form, separate from the one on the start
        // screen.
        val form = details.childFragmentManager.fragments.filterIsInstance<CompactSearchFragment>().single()
        // The form stays hidden until a text node in the hotel header is tapped.
        assertTrue(!form.requireView().isShown && tapCompose(details.binding.hotelHeaderView.root, "") && form.requireView().isShown)
        // A flight date 30 days from today.
        val date = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 30) }.time
        // A date and 10 nights are set on the view model scoped to the details fragment, which its
        // compact form uses.
        ViewModelProvider(details)[AdultsAndKidsFragmentViewModel::class.java].elroLia.value =
            ElroLiaDto(date, 10, null, null, null, null, null, null, null, null)
        StartDriver.idleUntil(1_000)
        form.binding.btnCommitSearch.performClick()
        // A new request id together with a loaded grouped hotel shows that prices were fetched
        // again for the new dates.
        assertTrue(StartDriver.idleUntil(30_000) { state.primaryTourRequest.requestId != before && state.groupedHotel != null })
        assertEquals(10, state.primaryTourRequest.nights)
        // The header shows the new nights count as ", 10 ночи".
        assertTrue(StartDriver.idleUntil(3_000) { ", 10 ночи" in StartDriver.visibleText(details.binding.hotelHeaderView.root) })
        StartDriver.dump("hotel_new_dates", main)
    }
}
