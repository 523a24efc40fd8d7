/*
 * No-op implementation of MainCallbacks: every event is accepted and ignored, so nothing happens
 * on any click or dismiss.
 */
package level.travel.presentation.components.features.search.main

import level.travel.model.dto.popup.CouponDto

class MainPreviewCallbacks : MainCallbacks {
    override fun onHotPriceDestinationSelected(countryId: Int) {

    }

    override fun onLinkClick(link: String) {

    }

    override fun onCouponClick(coupon: CouponDto) {

    }

    override fun onDismiss() {

    }
}
