/*
 * Extends AdultsAndKidsRouter, so one navigator object serves both the router's search calls and
 * these fragment-level screen openings.
 */
package app.navigation

import android.net.Uri
import navigation.AdultsAndKidsRouter
import level.travel.model.core.LinkAction
import level.travel.model.dto.popup.CouponDto
import level.travel.model.plain_object.TourRequestPlainObject

interface FragmentNavigator : AdultsAndKidsRouter {
    fun openMelroNix(tourRequest: TourRequestPlainObject)
    fun openExplore(uri: Uri)
    fun openDeepLink(linkAction: LinkAction)
    fun openHotelDetails(tourRequest: TourRequestPlainObject)
    fun showCoupon(coupon: CouponDto)
}
