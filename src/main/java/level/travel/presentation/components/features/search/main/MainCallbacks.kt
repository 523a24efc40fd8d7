/*
 * Actions the main search screen reports: picking a hot price country, opening a link, coupon
 * clicks and dismissal.
 */
package level.travel.presentation.components.features.search.main

import level.travel.model.dto.popup.CouponDto

interface MainCallbacks {
    fun onHotPriceDestinationSelected(countryId: Int)

    fun onLinkClick(link: String)

    fun onCouponClick(coupon: CouponDto)

    fun onDismiss()
}
