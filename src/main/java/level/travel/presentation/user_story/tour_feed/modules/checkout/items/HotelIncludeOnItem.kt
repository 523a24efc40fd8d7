/*
 * Checkout cell that binds a HotelCheckoutItemState as the binding's viewModel in the include-on
 * layout. It matches HotelIncludeOffItem except for the layout id, which also serves as its view
 * type. The caller owns the state object, so changes to that state determine what the bound view
 * displays.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.CheckoutItemBindingBase
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelCheckoutItemState

class HotelIncludeOnItem(
	private val viewModel: HotelCheckoutItemState,
): AbstractBindableItem<CheckoutItemBindingBase>() {
	override fun bindItem(viewHolder: BindingViewHolder<out CheckoutItemBindingBase>, position: Int) {
		viewHolder.binding.setViewModel(viewModel)
	}

	override fun getViewType(): Int {
		return R.layout.item_checkout_hotel_include_on
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

}
