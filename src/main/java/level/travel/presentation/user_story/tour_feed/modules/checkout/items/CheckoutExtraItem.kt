/*
 * Shows one priced extra as a checkbox row bound to a HotelPackagePriceItem. Checking the box
 * writes isSelected back to that model and reports the model's count and new state to the optional
 * onToggle callback. When the list diffs two items, getChangePayload packs the new item's count
 * under "PRICE", and bindWithPayload formats it with a "+" suffix into the bound model's price and
 * the count text without a full rebind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.widget.CompoundButton

import androidx.core.os.bundleOf

import android.os.Bundle

import level.travel.R

import level.travel.presentation.util.extensions.formatNumberWithSuffix

import app.binding.ListItemBinding

import app.pricing.HotelPackagePriceItem

import app.ui.list.AbstractItem
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class CheckoutExtraItem(
        private val viewModel: HotelPackagePriceItem,
        private val onToggle: ((Int, Boolean) -> Unit)?
) : AbstractBindableItem<ListItemBinding>() {

    /**
     * One listener per item, created once, so every bind attaches the same instance.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.isSelected = isChecked
        // The callback gets count, not a price; when onToggle is null only the model flag changes.
        onToggle?.invoke(viewModel.count, isChecked)
    }

    /**
     * The id follows the model object's identity, not its contents, so the same model instance
     * keeps the same id across rebuilds.
     */
    private val stableId: Long = System.identityHashCode(viewModel).toLong()

    override fun bindItem(viewHolder: BindingViewHolder<out ListItemBinding>, position: Int) {
        viewHolder.binding.listItemModel = viewModel
        viewHolder.binding.selectedCheckBox.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * If the payload holds no Int under "PRICE", the safe cast yields null and nothing is updated.
     */
    override fun bindWithPayload(viewHolder: BindingViewHolder<out ListItemBinding>, position: Int, payload: Bundle) {
        (payload.getSerializable("PRICE") as? Int)?.let {
            it.formatNumberWithSuffix("+")
        }?.let { price ->
            viewHolder.binding.listItemModel?.price = price
            viewHolder.binding.countText.text = price
        }
    }

    /**
     * The payload carries the new item's price under "PRICE", the key bindWithPayload reads.
     */
    override fun getChangePayload(newItem: AbstractItem<*>) =
            bundleOf("PRICE" to (newItem as CheckoutExtraItem).viewModel.count)

    override fun getItemId() = stableId

    override fun getViewType() = R.layout.item_extra_renaissance

    override fun getItemSpanSize(position: Int) = position
}
