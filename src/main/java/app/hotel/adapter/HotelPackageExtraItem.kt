/*
 * Binds one selectable package extra to a checkbox row and reports toggles. bindItem detaches the
 * box's listener, binds the ExtraPriceItem, then attaches the listener again. onCheckedChange
 * stores the new state on the model before passing the extra and the state to the optional
 * callback.
 */
package app.hotel.adapter

import android.widget.CompoundButton
import app.binding.SelectableItemBinding
import app.pricing.ExtraPriceItem
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.package_flights.ExtraDto
import level.travel.presentation.components.ListItem

class HotelPackageExtraItem(
        private val viewModel: ExtraPriceItem,
        private val onCheckedChanged: ((extra: ExtraDto, state: Boolean) -> Unit)? = null
) : AbstractBindableItem<SelectableItemBinding>(), ListItem<ExtraDto> {

    val extra: ExtraDto get() = viewModel.extra

    override fun getViewType() = R.layout.item_hotel_package_extra

    override fun bindItem(viewHolder: BindingViewHolder<out SelectableItemBinding>, position: Int) {
        // Cleared first so that setting the bound checked state on a reused box does not fire the
        // previous item's listener.
        viewHolder.binding.selectBox.setOnCheckedChangeListener(null)
        viewHolder.binding.setItem(viewModel)
        // Applies the binding at once, so the box already shows the model's state when the
        // listener is attached; a deferred update would fire it.
        viewHolder.binding.executePendingBindings()
        viewHolder.binding.selectBox.setOnCheckedChangeListener { v, isChecked -> onCheckedChange(v, isChecked) }
    }

    private fun onCheckedChange(v: CompoundButton, isChecked: Boolean) {
        // The model is updated before the callback runs, so the callback sees the new state.
        viewModel.isSelected = isChecked
        onCheckedChanged?.invoke(extra, isChecked)

    }
}
