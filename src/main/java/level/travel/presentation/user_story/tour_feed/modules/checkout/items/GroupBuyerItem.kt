/*
 * Checkout list row that shows one buyer through a BuyerViewModel created here, filled from the
 * given client and wired to the save and expand callbacks. The public setters forward flags and
 * client data to that model. expand() sets an ObservableBoolean bound to the row, so the view
 * updates without a rebind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import androidx.databinding.ObservableBoolean
import app.binding.CheckoutBuyerBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.components.features.checkout.buyer.BuyerViewModel

class GroupBuyerItem(
    client: ClientDto,
    onClickSave: (ClientDto) -> Unit,
    onClickExpand: () -> Unit
) : AbstractBindableItem<CheckoutBuyerBinding>() {
    override fun getViewType() = R.layout.item_checkout_group_buyer

    override fun getItemSpanSize(position: Int) = position

    private val expanded = ObservableBoolean(false)

    private val buyerState: BuyerViewModel = BuyerViewModel()

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutBuyerBinding>, position: Int) {
        viewHolder.binding.setViewModel(buyerState)
        viewHolder.binding.executePendingBindings()
        viewHolder.binding.setLoading(expanded)
    }

    fun setBuyerVisible(isVisible: Boolean) {
        buyerState.setCompleted(isVisible)
    }

    fun setBuyerEditable(isEditable: Boolean) {
        buyerState.setExpanded(isEditable)
    }

    fun setClient(client: ClientDto) {
        buyerState.bindClient(client)
    }

    fun expand() {
        expanded.set(true)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the buyerState property; placed above it, buyerState would not yet be assigned.
     */
    init {
        setClient(client)
        buyerState.onClickSave = onClickSave
        buyerState.onClickExpand = onClickExpand
    }
}
