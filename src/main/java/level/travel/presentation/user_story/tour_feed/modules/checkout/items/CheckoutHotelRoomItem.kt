/*
 * A hotel room summary row. Its single RoomViewModel, given at construction, is passed to the
 * binding's checkout summary variable on each bind, and the layout reads everything from it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutSummaryBinding3
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.RoomViewModel

class CheckoutHotelRoomItem(
    private val viewModel: RoomViewModel,
) : AbstractBindableItem<CheckoutSummaryBinding3>() {
    override fun getViewType(): Int = R.layout.item_checkout_hotel_room

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutSummaryBinding3>, position: Int) {
        viewHolder.binding.setCheckoutSummary(viewModel)
    }
}
