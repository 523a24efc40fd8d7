package hotel.offers.routing

import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.modules.operator_filters.OperatorFilterFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.tryPopTopFragment

/**
 * The offers fragment hosts the operator filter in its own child stack (fragment_placeholder), so
 * the filter shares the offers' view model as its parent; the offers screen itself sits in its
 * parent's stack.
 */
class RouterImpl(private val hostFragment: NorreNoFragment) : Router {

    override fun close() {
        hostFragment.parentFragmentManager.popBackStack()
    }

    override fun back() {
        hostFragment.tryPopTopFragment(animated = true)
    }

    override fun openOperatorFilter(filters: List<OfferOperatorFilterDto>, isFinal: Boolean) {
        hostFragment.addChildFragment(fragment = OperatorFilterFragment.newInstance(filters, isFinal))
    }
}
