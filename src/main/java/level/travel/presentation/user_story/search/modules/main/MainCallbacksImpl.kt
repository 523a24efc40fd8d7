/*
 * Adapts the main search view's callbacks into MainEvent values sent to MainViewModel, so the view
 * never calls the view model directly.
 */
package level.travel.presentation.user_story.search.modules.main

import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.components.features.search.main.MainCallbacks

class MainCallbacksImpl(private val viewModel: MainViewModel): MainCallbacks {
    override fun onDismiss() {
        viewModel.setEvent(MainEvent.Dismiss)
    }

    /**
     * The index is forwarded as given, with no range check here.
     */
    override fun onHotPriceDestinationSelected(index: Int) {
        viewModel.setEvent(MainEvent.HotPriceDestinationSelected(index))
    }

    override fun onLinkClick(link: String) {
        viewModel.setEvent(MainEvent.LinkClick(link))
    }

    override fun onCouponClick(couponDto: CouponDto) {
        viewModel.setEvent(MainEvent.CouponClick(couponDto))
    }
}
