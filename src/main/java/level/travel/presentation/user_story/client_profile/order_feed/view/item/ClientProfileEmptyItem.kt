/*
 * List item with a button layout whose only data is a callback; tapping the button runs
 * navigateToSearch.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.item

import android.view.View
import app.ui.holder.ButtonViewHolder
import level.travel.R
import app.ui.list.AbstractItem

class ClientProfileEmptyItem(
    private val navigateToSearch: () -> Unit

) : AbstractItem<ButtonViewHolder>() {

    override fun getViewType(): Int {
        return R.layout.cell_client_profile_orders_empty
    }

    override fun bindItem(viewHolder: ButtonViewHolder, position: Int) {
        // Setting the listener on every bind replaces whatever an earlier item left on a recycled
        // holder, so the tap always reaches this item's callback.
        viewHolder.button.setOnClickListener { onSearchClick(it) }

    }

    override fun createViewHolder(itemView: View): ButtonViewHolder {
        return ButtonViewHolder(itemView)
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }

    private fun onSearchClick(v: View) {
        this.navigateToSearch.invoke()
    }
}
