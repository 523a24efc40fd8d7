/*
 * Static footer row for the policies list that inflates item_policy_bottom and binds nothing; its
 * layout id also serves as its view type.
 */
package level.travel.presentation.user_story.policies

import android.view.View
import level.travel.R
import app.ui.list.AbstractItem
import list.ItemViewHolder

class PolicyBottomAdapter : AbstractItem<ItemViewHolder>() {

    override fun getViewType(): Int = R.layout.item_policy_bottom

    override fun createViewHolder(itemView: View): ItemViewHolder {
        return ItemViewHolder(itemView)
    }

    /**
     * The footer layout has no data to fill.
     */
    override fun bindItem(viewHolder: ItemViewHolder, position: Int) {}

    override fun getItemSpanSize(position: Int) = position
}
