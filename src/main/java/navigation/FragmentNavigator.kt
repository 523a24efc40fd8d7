/*
 * Carries out the navigation contract relative to one host fragment. Screen destinations are added
 * as child fragments through extension helpers, mostly following the addToBackStack flag given at
 * construction. Tab destinations, deep links, external URIs and the coupon popup first call
 * resetNavigation and then act on the hosting activity. Tab switches happen only when that
 * activity implements BottomNavHost; otherwise they are skipped without error. Browser requests go
 * through a launcher built once from the fragment.
 */
package navigation

import android.net.Uri

import androidx.fragment.app.Fragment

import level.travel.R
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.BottomNavHost
import level.travel.presentation.user_story.auth.password.view.PasswordChangingFragment
import level.travel.presentation.user_story.popup.coupon.CouponPopupFragment
import level.travel.presentation.user_story.price_alert.modules.frame.PriceAlertFrameFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.openInBrowser
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.extensions.replaceChildFragment
import level.travel.presentation.util.extensions.showPopupFromActivity
import level.travel.presentation.util.extensions.tryOpenUri

import app.binding2.OrderDetailsFragment
import app.navigation3.UrlOpenerProvider

/**
 * Navigates through the application from the given fragment.
 *
 * @param fragment host fragment
 */
class FragmentNavigator(
    private val fragment: Fragment,
    private val addToBackStack: Boolean
) : AppNavigator {

    /**
     * Built once when the navigator is constructed and reused for every navigateToBrowser call.
     */
    private val browserLauncher = UrlOpenerProvider.create(fragment)

    override fun openNorreNo(tourRequest: TourRequestPlainObject) {

        // Both hotel fields must be non-null; the !! checks throw NullPointerException before any
        // fragment is created or added.
        val destinationHotelId = tourRequest.destinationHotelId!!
        val destinationHotelNameRu = tourRequest.destinationHotelNameRu!!
        // The nulls fill the remaining arguments of NorreNoFragment.newInstance; only the request
        // and the hotel id and name are supplied.
        fragment.addChildFragment(
            fragment = NorreNoFragment.newInstance(
                tourRequest,
                null,
                null,
                destinationHotelId,
                destinationHotelNameRu,
                null,
                null
            ),
            addToBackStack = addToBackStack,
            animation = true
        )

    }

    override fun navigateToSearch() {

        // The reset runs even when the activity is not a BottomNavHost, so in that case the stack
        // is cleared without a tab change.
        resetNavigation()

        val host = fragment.activity
        // activity is null when the fragment is detached, and the is check then fails, so nothing
        // is selected.
        if (host is BottomNavHost) {
            // Unlike the other tab methods, this passes false as an explicit second argument.
            host.selectBottomTab(R.id.navigation_search_tour, false)
        }
    }

    override fun openHotelDetails(tourRequest: TourRequestPlainObject) {
        fragment.addChildFragment(
            fragment = HotelDetailsFragment.newInstance(tourRequest),
            addToBackStack = addToBackStack,
            animation = true
        )
    }

    override fun navigateToBrowser(title: String?, url: String) {
        browserLauncher.openUrl(title, url)
    }

    override fun openExplore(link: Uri) {
        fragment.addChildFragment(
            fragment = ExploreFragment.newInstance(link),
            addToBackStack = addToBackStack,
            animation = true
        )
    }

    override fun openWishList() {
        resetNavigation()

        val host = fragment.activity
        if (host is BottomNavHost) {
            host.selectBottomTab(R.id.navigation_wish_list)
        }
    }

    /**
     * No animation argument is passed here, so the extension's default applies, unlike the hotel
     * and explore screens.
     */
    override fun openCheckout(id: Int) {
        fragment.addChildFragment(
            fragment = CheckoutFragment.createForPackage(id),
            addToBackStack = addToBackStack
        )
    }

    override fun showCouponPopup(id: Long) {
        resetNavigation()

        // requireActivity throws IllegalStateException if the fragment is not attached, after the
        // reset has already run.
        val activity = fragment.requireActivity()
        activity.showPopupFromActivity(CouponPopupFragment.newInstanceById(id))
    }

    override fun openMelroNix(tourRequest: TourRequestPlainObject, dto: TorlaVelDto?, sortType: MelroNixSortType) {
        fragment.addChildFragment(
            fragment = MelroNixFragment.newInstance(tourRequest, dto, sortType),
            addToBackStack = addToBackStack,
            animation = true
        )
    }

    override fun handleDeepLink(uri: Uri): Boolean {
        // The stack is reset before the link is tried, so it stays reset even when tryOpenUri
        // returns false.
        resetNavigation()


        return fragment.tryOpenUri(uri)
    }

    override fun openOrders() {
        resetNavigation()


        val host = fragment.activity
        if (host is BottomNavHost) {
            host.selectBottomTab(R.id.navigation_orders)
        }
    }

    override fun openContacts() {
        resetNavigation()

        val host = fragment.activity
        if (host is BottomNavHost) {
            host.selectBottomTab(R.id.navigation_contacts)
        }
    }

    override fun openPasswordChange(resetPasswordToken: String, login: String?, code: String?) {
        fragment.addChildFragment(
            fragment = PasswordChangingFragment.newInstance(resetPasswordToken, login, code),
            addToBackStack = addToBackStack
        )
    }

    /**
     * addToBackStack is not forwarded, so this screen uses the extension's default rather than the
     * constructor flag.
     */
    override fun openPinEntry(id: String?, pin: String, price: Int) {
        fragment.addChildFragment(
            fragment = OrderDetailsFragment.newInstance(id, pin, price)
        )
    }

    override fun openUri(path: Uri) {
        resetNavigation()

        fragment.openInBrowser(path)
    }

    override fun openPriceAlert(url: String) {
        // Replaces rather than adds, and never records a back-stack entry, whatever the
        // constructor flag says.
        fragment.replaceChildFragment(
            fragment = PriceAlertFrameFragment.newInstance(url),
            addToBackStack = false
        )
    }

    /**
     * Also callable from outside; navigateToSearch, openWishList, openOrders, openContacts,
     * showCouponPopup, handleDeepLink and openUri each call it first.
     */
    fun resetNavigation() {
        fragment.popBackStack(true, true)
    }

}
