package hoteldetails

import app.binding.InfrastructureInfoEmptyBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

/**
 * Full-width placeholder shown when there is no infrastructure info; nothing to bind.
 */
class EmptyInfrastructureItem : AbstractBindableItem<InfrastructureInfoEmptyBinding>() {

    override fun getViewType() = R.layout.item_hotel_infrastructure_info_empty

    override fun bindItem(viewHolder: BindingViewHolder<out InfrastructureInfoEmptyBinding>, position: Int) = Unit

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
