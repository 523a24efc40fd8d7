package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.binding.FilterOptionBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeSection

class FilterRestTypesItem(
    private val viewModel: RestTypeSection
) : AbstractBindableItem<FilterOptionBinding>() {
    /**
     * Display only: the layout reads the section through its binding, with no listeners.
     */
    override fun bind(viewHolder: BindingViewHolder<out FilterOptionBinding>, position: Int) {
        viewHolder.binding.filterOptionModel = viewModel
    }

    override fun getViewType(): Int = R.layout.item_region_rest_types
}
