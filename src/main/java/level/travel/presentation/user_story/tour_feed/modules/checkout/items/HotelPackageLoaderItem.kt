/*
 * Loader row for the checkout list that hands a shared SearchFilterState to its data-binding
 * layout, which decides what is shown.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutLottieBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SearchFilterState

class HotelPackageLoaderItem(
    private val viewModel: SearchFilterState
) : AbstractBindableItem<CheckoutLottieBinding>() {
    override fun getViewType() = R.layout.item_hotel_package_loader

    override fun getItemSpanSize(position: Int) = position

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutLottieBinding>, position: Int) {
        // Set on every bind, so a recycled view always takes this item's state.
        viewHolder.binding.setModel(viewModel)
    }
}
