/*
 * A fixed divider row: its layout holds everything, so binding sets nothing and every instance
 * draws the same.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.PlaceholderBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class CheckoutDividerItem : AbstractBindableItem<PlaceholderBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_divider

    override fun bindItem(viewHolder: BindingViewHolder<out PlaceholderBinding>, position: Int) {
    }
}
