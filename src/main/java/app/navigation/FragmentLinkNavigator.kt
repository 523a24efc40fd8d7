/*
 * Navigates from inside one host fragment. Hotel details, explore, deep links and the MelroNix
 * feed are added as child fragments of that host, and the coupon appears as a popup over it. The
 * four search pickers are handed unchanged to the injected AdultsAndKidsRouter. Closing is a back
 * press on the host's activity.
 */
package app.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import navigation.AdultsAndKidsRouter
import level.travel.model.core.LinkAction
import level.travel.model.dto.popup.CouponDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.deeplink.view.DeepLinkCompactFragment
import level.travel.presentation.user_story.popup.coupon.CouponPopupFragment
import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.showPopup

class FragmentLinkNavigator(
        private val hostFragment: Fragment,
        private val referenceRouter: AdultsAndKidsRouter): FragmentNavigator {

    override fun close() {
        // When the host is not attached to an activity, activity is null and close does nothing.
        hostFragment.activity?.onBackPressed()
    }

    override fun openHotelDetails(tourRequest: TourRequestPlainObject) {
        hostFragment.addChildFragment(fragment = HotelDetailsFragment.newInstance(tourRequest))
    }

    override fun showDestinationSearch(tourRequest: TourRequestPlainObject) {
        referenceRouter.showDestinationSearch(tourRequest)
    }

    override fun openExplore(uri: Uri) {
        hostFragment.addChildFragment(fragment = ExploreFragment.newInstance(uri))
    }

    override fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean) {
        // hasFlex is passed through untouched; this class adds no logic to any of the router
        // calls.
        referenceRouter.showDatesSearch(tourRequest, hasFlex)
    }

    override fun openDeepLink(linkAction: LinkAction) {
        hostFragment.addChildFragment(
                fragment = DeepLinkCompactFragment.newInstance(linkAction)
        )
    }

    override fun showCoupon(coupon: CouponDto) {
        // The coupon is the only target shown as a popup instead of a child fragment.
        hostFragment.showPopup(CouponPopupFragment.newInstance(coupon))
    }

    override fun showDepartureSearch(tourRequest: TourRequestPlainObject) {
        referenceRouter.showDepartureSearch(tourRequest)
    }

    override fun showTravellersSearch(tourRequest: TourRequestPlainObject) {
        referenceRouter.showTravellersSearch(tourRequest)
    }

    override fun openMelroNix(tourRequest: TourRequestPlainObject) {
        hostFragment.addChildFragment(fragment = MelroNixFragment.newInstance(tourRequest))
    }
}
