/*
 * A row for the order wish section. It hands its CheckoutOrderWishViewModel to the binding on each
 * bind, and the layout takes all of its content and behaviour from that model.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutOrderWishBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutOrderWishViewModel

class CheckoutOrderWishItem(private val viewModel: CheckoutOrderWishViewModel) : AbstractBindableItem<CheckoutOrderWishBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_order_wish

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutOrderWishBinding>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
    }
}
