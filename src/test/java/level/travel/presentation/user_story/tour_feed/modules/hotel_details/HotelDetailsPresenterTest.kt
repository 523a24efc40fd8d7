/*
 * Builds HotelDetailsPresenter with the real HotelDetailsInteractor and HotelFacade over
 * HotelApi's server. Dependencies the tests do not need come from partOf and throw if they are
 * called. A view object records each call as a string, so the tests can check both order and
 * content. A test first gives the presenter a tour request and then either starts lifecycle
 * observation or binds a compact-search form. It then spins the main looper through HotelApi until
 * a screen flag or a recorded call appears.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details

import android.app.Application
import android.net.Uri
import app.storage2.PurchaseBannerPrefs
import app.storage2.RateAppPrefs
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerShown
import tour_buy_banner.CloseTourBuyBanner
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import level.travel.business_logic.facade.tour_feed.MelroNixFacadeApi
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor.HotelDetailsInteractor
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsPresenter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation.HotelDetailsViewState
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsView
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Hotel details: the presenter loads the hotel's ref, rating, reviews and experiences from
 * the API stand-in through HotelDetailsInteractor and HotelFacade, and shows them as list blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotelDetailsPresenterTest {

    private lateinit var api: HotelApi

    /** What the screen was told, in order. */
    private val calls = mutableListOf<String>()

    /**
     * Tooltip and retry are not recorded; every other call leaves a string that the assertions
     * compare exactly.
     */
    private val view = object : HotelDetailsView {
        override fun setLoading(isLoading: Boolean) { calls += "loading $isLoading" }
        override fun showScreen(screen: HotelDetailsScreenViewModel) { calls += "screen" }
        override fun showError(error: Throwable?) { calls += "error ${error != null}" }
        override fun openUri(uri: Uri) { calls += "uri $uri" }
        override fun showTooltip(tooltip: TooltipContent) {}
        override fun openTourRequest(request: TourRequestPlainObject) { calls += "compact search" }
        override fun onClose() { calls += "close form" }
        override fun onRetry() {}
        override fun onBack() { calls += "offers button" }
        override fun showMapLocation(lat: Double, lon: Double) { calls += "map $lat,$lon" }
    }

    @Before
    fun start() {
        api = HotelApi()
        // The hotel's requests are zipped: after the first failure the others' errors are undeliverable, and
        // RxJava hands them to the thread's crash handler, which the crash reporting SDKs make fatal.
        RxJavaPlugins.setErrorHandler { }
    }

    @After
    fun stop() {
        // The Rx handler is reset before the server stops, so errors from requests cut off by the
        // stop are still swallowed.
        RxJavaPlugins.reset()
        api.close()
    }

    /**
     * Each partOf() with no answers throws UnsupportedOperationException on any call, so reaching
     * one of those dependencies fails the test.
     */
    private fun presenter(screen: HotelDetailsScreenViewModel, router: MelroNixRouter = partOf()): HotelDetailsPresenter {
        val hotels = api.hotels()
        // The wish list is empty and answers after the hotel.
        val wishLists = partOf<WishListFacadeApi>("getSavedWishListId" to "w1",
            "fetchWishList" to Single.just(WishListResponsePlainObject(true, "w1", emptyList(), null)))
        // No search runs here for the offers button: the enqueue fails and the button waits.
        val searches = partOf<MelroNixFacadeApi>("enqueueTour" to Single.error<Any>(IOException("no search")))
        val interactor = HotelDetailsInteractor(partOf(), searches, hotels, wishLists, RateAppPrefs(api.app))
        val banners = PurchaseBannerPrefs(api.app)
        // The only string resource asked for gets a fixed answer; the two logger methods answer
        // Unit and so return nothing.
        return HotelDetailsPresenter(view, partOf("getString" to "Впечатления гостей"), interactor, HotelDetailsViewState(), screen, WishListViewModel(),
            router, partOf(), partOf(), partOf("logEvents" to Unit, "invoke" to Unit), partOf(), TourBuyBannerEnabled(banners), CloseTourBuyBanner(banners),
            TourBuyBannerShown(banners), TourBuyBannerIsShown(banners), partOf(), partOf(), partOf(), partOf())
    }

    /** The fragment's view, created: the presenter shows and loads the hotel from here on. */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private fun screen() = HotelDetailsScreenViewModel(CompactSearchViewModelState(), partOf(), partOf(), partOf())

    private fun request(hotelId: Int) = TourRequestFactory.createDefaultTourRequest().apply {
        destinationHotelId = hotelId
        destinationHotelNameRu = "Kemer Pine Resort"
    }

    @Test
    fun hotelOpensWithItsBlocksMapAndCompactSearch() {
        val screen = screen()
        // The offers button opens the rooms of this hotel: the router's offerId slot is the offers screen's hotel id.
        var offersHotelId: Any? = null
        // The proxy answers null to every router method and keeps the fourth argument of
        // openNorreNo.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MelroNixRouter::class.java)) { _, m, a ->
            if (m.name == "openNorreNo") offersHotelId = a[3]; null } as MelroNixRouter
        val presenter = presenter(screen, router)
        presenter.showTourRequest(request(101), null, null, null, withNavBarPadding = true, isReadOnly = false)
        // The request is given before lifecycle observation starts.
        presenter.observeLifecycle(owner)

        assertTrue(api.idleUntil { screen.isContentVisible })
        assertFalse(screen.isSkeletonVisible)
        assertFalse(screen.isErrorVisible)
        // The header with the heart, the photos, the room facilities, the rating, the description, the reviews and the experiences.
        assertEquals(7, screen.itemAdapter.itemCount)
        assertTrue(screen.isNavigationVisible)
        // The first three calls, in order: the screen is shown, the compact search opens, then
        // loading starts.
        assertEquals(listOf("screen", "compact search", "loading true"), calls.take(3))
        // The coordinates are those the server returns for hotel 101.
        assertTrue(calls.contains("map 36.61,30.55"))
        assertTrue(screen.hasNavBarPadding)
        assertEquals("Kemer Pine Resort", screen.compactSearchViewModel.destination.value)
        presenter.onSearchApplied()
        // Hotel 101 from the request arrives in that offers slot.
        assertEquals(101, offersHotelId)
    }

    @Test
    fun unknownHotelShowsTheErrorAndRetryLoadsAgain() {
        val screen = screen()
        val presenter = presenter(screen)
        // A read-only screen (opened from an order) has no compact search and no offers button.
        presenter.showTourRequest(request(999), null, null, null, withNavBarPadding = false, isReadOnly = true)
        presenter.observeLifecycle(owner)

        assertTrue(api.idleUntil { screen.isErrorVisible })
        assertFalse(screen.isContentVisible)
        assertTrue(screen.error != null)
        assertFalse(calls.contains("compact search"))
        assertFalse(screen.isOfferButtonVisible)

        calls.clear()
        // `!!` fails if the error state has not set a retry callback.
        screen.onClickContentRetry!!.invoke()
        assertEquals("loading true", calls.first())
        // The retry reloads and ends with loading false, still on the error screen.
        assertTrue(api.idleUntil { calls.contains("loading false") })
        assertTrue(screen.isErrorVisible)
    }

    @Test
    fun newDatesInTheCompactSearchReplaceTheRequestAndItsCancelClosesTheForm() {
        // The form is bound before the request, and no lifecycle is observed, so the hotel is not
        // loaded here.
        val screen = screen()
        val presenter = presenter(screen)
        val form = SearchSubjectsViewModel(SavedStateHandle())
        presenter.bindCompactSearch(form)
        presenter.showTourRequest(request(101), null, null, null, withNavBarPadding = true, isReadOnly = false)

        val later = request(101).apply { nights = 10 }
        // A new request from the form replaces the primary request by reference and clears the
        // grouped hotel.
        form.tourRequestSubject.onNext(later)
        assertTrue(api.idleUntil { calls.contains("close form") })
        assertTrue(presenter.viewState.primaryTourRequest === later)
        assertEquals(null, presenter.viewState.groupedHotel)

        calls.clear()
        form.signalSubject.onNext(Unit)
        // Cancelling only closes the form: no other view call is made and the request stays the
        // same.
        assertTrue(api.idleUntil { calls == listOf("close form") })
        assertTrue(presenter.viewState.primaryTourRequest === later)
    }
}
