/*
 * Row item that shows an OthersPackageDetails model in the item_hotel_package_others layout.
 * Binding only hands the model to the generated binding; the row has no listeners or other state.
 */
package app.hotel.adapter

import app.binding.OrderDetailsBinding5
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.OthersPackageDetails

class HotelPackageOthersItem(private val viewModel: OthersPackageDetails) : AbstractBindableItem<OrderDetailsBinding5>() {

    override fun bindItem(viewHolder: BindingViewHolder<out OrderDetailsBinding5>, position: Int) {

        viewHolder.binding.setViewModel(viewModel)
    }

    override fun getViewType() = R.layout.item_hotel_package_others

}
