/*
 * Checkout cell that hands a HotelRoomsState to its list layout as the binding model. The layout
 * id doubles as the view type, so this cell never shares view holders with the other hotel
 * checkout items.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.CheckoutListBinding
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState

class HotelIncludesItem(
	private val viewModel: HotelRoomsState
): AbstractBindableItem<CheckoutListBinding>() {
	override fun bindItem(viewHolder: BindingViewHolder<out CheckoutListBinding>, position: Int) {
		// Rows and content come from the layout's use of this state, not from code here.
		viewHolder.binding.setModel(viewModel)
	}

	override fun getViewType(): Int {
		return R.layout.item_checkout_hotel_includes
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

}
