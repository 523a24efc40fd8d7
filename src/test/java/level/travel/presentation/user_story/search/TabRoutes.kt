/*
 * A FragmentNavigator test double that turns every navigator call into a short string and appends
 * it to `opened`, so a test can check which screens a search form asked for and in what order.
 * Calls are never dropped or merged, and nothing clears the list.
 */
package level.travel.presentation.user_story.search

import android.net.Uri
import app.navigation.FragmentNavigator
import level.travel.model.core.LinkAction
import level.travel.model.dto.popup.CouponDto
import level.travel.model.plain_object.TourRequestPlainObject
import navigation.AdultsAndKidsRouter

/** Records the screens a search form asks the search tab's host to open: results and pickers. */
class TabRoutes : FragmentNavigator {
    /**
     * One entry per call, in call order; two identical calls give two equal entries.
     */
    val opened = mutableListOf<String>()

    /**
     * Only the feed, explore, hotel, coupon and dates entries carry data: for example, a request
     * whose query is q is recorded as "feed q".
     */
    override fun openMelroNix(tourRequest: TourRequestPlainObject) { opened += "feed ${tourRequest.query}" }
    override fun openExplore(uri: Uri) { opened += "explore $uri" }
    override fun openHotelDetails(tourRequest: TourRequestPlainObject) { opened += "hotel ${tourRequest.destinationHotelId}" }
    override fun openDeepLink(linkAction: LinkAction) { opened += "link" }
    override fun showCoupon(coupon: CouponDto) { opened += "coupon ${coupon.pin}" }
    override fun showDestinationSearch(tourRequest: TourRequestPlainObject) { opened += "destination" }
    override fun showDepartureSearch(tourRequest: TourRequestPlainObject) { opened += "departure" }
    /**
     * hasFlex is kept in the entry, so a test can tell "dates true" from "dates false".
     */
    override fun showDatesSearch(tourRequest: TourRequestPlainObject, hasFlex: Boolean) { opened += "dates $hasFlex" }
    override fun showTravellersSearch(tourRequest: TourRequestPlainObject) { opened += "travellers" }
    override fun close() { opened += "close" }
}
