/*
 * Full-width row that sets an ExtraItemViewModel on its data-bound layout at each bind, so the
 * layout's bindings read their displayed values from that view model.
 */
package hoteldetails

import app.binding.HotelDetailsBindingBase
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtraItemViewModel

class LtExtraItem(private val viewModel: ExtraItemViewModel) :
    AbstractBindableItem<HotelDetailsBindingBase>() {

    override fun getViewType() = R.layout.item_hotel_details_lt_extra

    override fun bindItem(viewHolder: BindingViewHolder<out HotelDetailsBindingBase>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
