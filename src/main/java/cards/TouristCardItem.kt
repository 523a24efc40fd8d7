package cards

import app.binding.CheckoutActionBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItem

/**
 * One tourist of the pick-tourist tooltip: name, details and gender icon; a tap hands the tourist to onClick.
 */
class TouristCardItem(
    private val item: TouristItem,
    private val onClick: (TouristDto) -> Unit,
) : AbstractBindableItem<CheckoutActionBinding>() {

    override fun getViewType() = R.layout.item_tooltip_client_tourists

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutActionBinding>, position: Int) {
        viewHolder.binding.setModel(item)
        viewHolder.binding.getRoot().setOnClickListener { onClick(item.getTourist()) }
    }
}
