package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.binding.FilterButtonBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeItem

class FilterRestTypeItem(
    private val viewModel: RestTypeItem,
    private val onRestTypeSelected: (RestTypeItem) -> Unit
) : AbstractBindableItem<FilterButtonBinding>() {
    override fun bind(viewHolder: BindingViewHolder<out FilterButtonBinding>, position: Int) {
        viewHolder.binding.model = viewModel
        viewHolder.binding.button.isSelected = viewModel.isSelected
        // Flips the button's selection first, then stores it in the view model. The callback
        // therefore receives a view model that already holds the new state.
        viewHolder.binding.button.setOnClickListener {
            viewHolder.binding.button.isSelected = !viewHolder.binding.button.isSelected
            viewModel.setSelected(viewHolder.binding.button.isSelected)
            onRestTypeSelected.invoke(viewModel)
        }
    }

    override fun getViewType(): Int = R.layout.item_region_rest_type
}
