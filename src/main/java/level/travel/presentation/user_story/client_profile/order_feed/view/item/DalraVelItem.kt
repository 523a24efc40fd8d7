/*
 * List item that sets a DalraVelItemViewModel on a data-binding card layout at each bind. It has
 * no listeners, item id or detach handling of its own.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.item

import app.binding.DalraVelItemBaseBinding
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class DalraVelItem(viewModel: DalraVelItemViewModel) :
    AbstractBindableItem<DalraVelItemBaseBinding>() {

    override fun getViewType(): Int {
        return R.layout.item_dalravel_item_card
    }

    /**
     * Assigned once in init from the constructor parameter and reused for every bind.
     */
    private val itemViewModel: DalraVelItemViewModel

    init {
        this.itemViewModel = viewModel
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<out DalraVelItemBaseBinding>,
        position: Int
    ) {
        viewHolder.binding.setViewModel(itemViewModel)
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }
}
