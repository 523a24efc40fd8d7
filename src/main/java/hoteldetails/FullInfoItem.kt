/*
 * Full-width row that shows one fixed block of text by passing the item's string to the data-bound
 * text layout on each bind.
 */
package hoteldetails

import app.binding.TextItemBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class FullInfoItem(private val fullInfo: String) : AbstractBindableItem<TextItemBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_full_info
    override fun bindItem(viewHolder: BindingViewHolder<out TextItemBinding>, position: Int) {
        viewHolder.binding.setText(fullInfo)
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
