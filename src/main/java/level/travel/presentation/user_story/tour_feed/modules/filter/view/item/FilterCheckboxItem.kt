/*
 * Binds one checkable filter option from a TorlaVelBaseItem view model into a list row and reports
 * each check change with the model's id. Data binding fills the row first, and the listeners are
 * attached afterwards. unbind detaches the check listener, so a recycled row cannot call back into
 * the old item.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.binding.FilterItemBinding2
import app.span.withImage
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelBaseItem

open class FilterCheckboxItem<T : Any, VM: TorlaVelBaseItem<T>>(
    private val viewModel: VM,
    private val onSelected: (T, isChecked: Boolean) -> Unit
) : AbstractBindableItem<FilterItemBinding2>() {

    /**
     * The model's id lets the list match this row across updates.
     */
    override fun getStableId(): Any {
        return viewModel.id
    }

    override fun bindItem(viewHolder: BindingViewHolder<out FilterItemBinding2>, position: Int) {
        viewHolder.binding.filterItem = viewModel
        viewHolder.binding.executePendingBindings()
        // The listener is attached after executePendingBindings, so the checked state written by
        // the binding is not passed to onSelected as if the user had changed it.
        viewHolder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelected.invoke(viewModel.id, isChecked)
        }
        // A tap anywhere on the row flips the checkbox, which fires the listener above. A disabled
        // model ignores the tap.
        viewHolder.itemView.setOnClickListener {
            if (!viewModel.isDisabled) {
                viewHolder.binding.checkBox.isChecked = !viewHolder.binding.checkBox.isChecked
            }
        }

        // With a tooltip, countText shows the title followed by an info icon, and tapping that
        // text passes the tooltip to tooltipAction. The icon's bounds are set to its intrinsic
        // size.
        viewModel.tooltip?.let { tooltip ->
            val icon = ContextCompat.getDrawable(viewHolder.context, R.drawable.ic_info_tooltip)!!
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            viewHolder.binding.countText.text = SpannableStringBuilder(viewModel.title)
                .apply { withImage(icon) }
            viewHolder.binding.countText.setOnClickListener {
                viewModel.tooltipAction?.invoke(tooltip)
            }
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out FilterItemBinding2>) {
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
    }

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_checkbox
}
