/*
 * Hosts a nested list whose content comes from an ExperienceGridModel. The spacing decoration is
 * added when the view holder is created, not when it is bound.
 */
package hotel.details

import android.view.View
import app.binding.ListBaseBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import hotel.details.experiences.ExperienceGridModel
import level.travel.R
import level.travel.presentation.components.SpacingItemDecoration

internal class HotelExperiencesItem(
    private val viewModel: ExperienceGridModel
) : AbstractBindableItem<ListBaseBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_experiences

    /**
     * A holder is created once and may be bound many times. Adding the decoration in bindItem
     * would stack a further decoration on each rebind.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<ListBaseBinding> {
        return super.createViewHolder(itemView).apply {
            binding.listView.addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.item_horizontal_spacing),
                    true,
                    true
                )
            )
        }
    }

    override fun bindItem(viewHolder: BindingViewHolder<out ListBaseBinding>, position: Int) {
        // The whole model is handed to the binding, which fills the nested list from it.
        viewHolder.binding.setListViewModel(viewModel)
    }
}
