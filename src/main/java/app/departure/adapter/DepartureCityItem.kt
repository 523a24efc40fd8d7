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
     * Fixed at construction from the model's id; the model's id must stay unique for stable ids.
     */
    override val itemId: Long = viewModel.id

    override val layoutId: Int
        get() = R.layout.cell_departure_city_list

    override fun bind(viewHolder: BindingViewHolder<out DepartureCityOldBinding>, position: Int) {
        viewHolder.binding.mModel = viewModel
        // priorityRank is passed as the typeface style, so it must be a Typeface style constant
        // from 0 to 3.
        viewHolder.binding.mTitleView.setTypeface(null, viewModel.priorityRank)
        viewHolder.itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        // A null listener makes the click a no-op.
        onClickListener?.invoke(viewModel)
    }

    override fun getViewType(position: Int) = position
}
