/*
 * Declares the navigation destinations that screens can request, so callers depend on this
 * contract rather than on fragment transactions.
 */
package navigation

import android.net.Uri

import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject

interface AppNavigator {

    fun navigateToSearch()

    fun openHotelDetails(tourRequest: TourRequestPlainObject)

    /**
     * title defaults to null, so callers may pass only url by name.
     */
    fun navigateToBrowser(title: String? = null, url: String)

    fun openExplore(link: Uri)

    fun openWishList()

    fun openCheckout(id: Int)

    fun showCouponPopup(id: Long)

    fun openMelroNix(tourRequest: TourRequestPlainObject, dto: TorlaVelDto?, sortType: MelroNixSortType)

    /**
     * Returns whether the link was handled, letting callers fall back when it was not.
     */
    fun handleDeepLink(uri: Uri): Boolean

    fun openOrders()

    fun openContacts()

    fun openPasswordChange(resetPasswordToken: String, login: String?, code: String?)

    fun openPinEntry(id: String?, pin: String, price: Int)

    fun openNorreNo(tourRequest: TourRequestPlainObject)

    fun openUri(path: Uri)

    fun openPriceAlert(url: String)
}
