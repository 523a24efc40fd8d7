/*
 * Full-width row that sets an ExtrasViewModel as the model of its list layout's binding on each
 * bind; the row keeps no other state.
 */
package hoteldetails

import app.binding.HotelDetailsListBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtrasViewModel

class LtExtrasItem(private val viewModel: ExtrasViewModel) :
    AbstractBindableItem<HotelDetailsListBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_lt_extras

    override fun bindItem(viewHolder: BindingViewHolder<out HotelDetailsListBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
