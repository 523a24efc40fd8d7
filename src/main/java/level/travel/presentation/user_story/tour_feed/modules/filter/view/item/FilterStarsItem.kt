/*
 * Shows one star-rating filter as a checkbox beside a rating bar sized to the model's id, and
 * reports check changes with that id. As in the other checkbox rows, data is bound before
 * listeners are added, and unbind removes the check listener.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.binding.FilterRatingBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.StarsFilterItem

class FilterStarsItem(
    private val viewModel: StarsFilterItem,
    private val onSelected: (Int, isChecked: Boolean) -> Unit
) : AbstractBindableItem<FilterRatingBinding>() {

    /**
     * The star count doubles as the stable id.
     */
    override fun getStableId(): Any = viewModel.id

    override fun bindItem(viewHolder: BindingViewHolder<out FilterRatingBinding>, position: Int) {
        viewHolder.binding.model = viewModel
        // The bar has id stars in total and is filled only when the model is selected. For id 4, a
        // selected model shows 4 of 4 stars and an unselected one shows 0 of 4.
        val rating = if (viewModel.isSelected) viewModel.id else 0
        viewHolder.binding.ratingBar.numStars = viewModel.id
        viewHolder.binding.ratingBar.max = viewModel.id
        viewHolder.binding.ratingBar.rating = rating.toFloat()
        viewHolder.binding.executePendingBindings()
        // Attached after executePendingBindings, so the binding's own check update is not
        // reported.
        viewHolder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelected.invoke(viewModel.id, isChecked)
        }
        viewHolder.itemView.setOnClickListener {
            // Disabled models ignore taps on the row.
            if (!viewModel.isDisabled) {
                viewHolder.binding.checkBox.isChecked = !viewHolder.binding.checkBox.isChecked
            }
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out FilterRatingBinding>) {
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
    }

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_stars
}
