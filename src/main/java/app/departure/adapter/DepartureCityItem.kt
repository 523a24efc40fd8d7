/*
 * Shows one departure city row in a bound list. bindItem passes the CityItem to the generated
 * binding, uses the item's priority rank as the title's typeface style, and sends taps anywhere on
 * the row to the optional callback together with that CityItem.
 */
package app.departure.adapter

import android.view.View
import app.binding.DepartureCityOldBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.CityItem

class DepartureCityItem(private val viewModel: CityItem,
                        private val onClickListener: ((CityItem) -> Unit)?
) : AbstractBindableItem<DepartureCityOldBinding>() {

    /**
     * The model's id, which must stay unique for stable ids.
     */
    override fun getStableId(): Any = viewModel.id

    override fun getViewType(): Int = R.layout.cell_departure_city_list

    override fun bindItem(viewHolder: BindingViewHolder<out DepartureCityOldBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
        viewHolder.binding.mTitleView.setTypeface(null, viewModel.priorityRank)
        // The listener is set again on each bind, replacing the old one, so a reused row view
        // reports this item's model.
        viewHolder.itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // With a null callback, taps do nothing.
        onClickListener?.invoke(viewModel)
    }

    override fun getItemSpanSize(position: Int) = position
}
