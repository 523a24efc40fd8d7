/*
 * Full-width placeholder row backed by a data-bound layout; bindItem sets nothing, so the row's
 * content comes entirely from its layout resource.
 */
package hoteldetails

import app.binding.EmptyBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class EmptyInfrastructureItem : AbstractBindableItem<EmptyBinding2>() {

    override fun getViewType() = R.layout.item_hotel_infrastructure_info_empty

    override fun bindItem(viewHolder: BindingViewHolder<out EmptyBinding2>, position: Int) = Unit

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
