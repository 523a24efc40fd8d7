/*
 * Closing hotel checkout cell that binds two models to one layout. It takes a guarantee model and
 * a PackageCheckoutState, which the binding receives as its cashback model. Both are passed in by
 * the caller and bound again on every bind, with nothing stored in the item itself.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.CheckoutGuaranteeBinding
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutGuaranteeViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PackageCheckoutState

class HotelTotalItem(
	private val guaranteeViewModel: CheckoutGuaranteeViewModel,
	private val processToBookingViewModel: PackageCheckoutState,
): AbstractBindableItem<CheckoutGuaranteeBinding>() {
	override fun bindItem(viewHolder: BindingViewHolder<out CheckoutGuaranteeBinding>, position: Int) {
		viewHolder.binding.apply {
			// The label is needed because inside apply this refers to the binding. It makes clear
			// that the item's own guarantee model is passed.
			setGuaranteeViewModel(this@HotelTotalItem.guaranteeViewModel)
			setCashbackModel(processToBookingViewModel)
		}
	}

	override fun getViewType(): Int {
		return R.layout.item_checkout_hotel_total
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

}
