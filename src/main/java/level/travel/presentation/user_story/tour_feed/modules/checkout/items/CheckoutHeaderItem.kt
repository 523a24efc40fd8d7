/*
 * Checkout section header cell. It pairs its title with a visibility flag inside a HeaderData
 * model and binds that model. Its side margins come from the fullWidth switch.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import android.view.ViewGroup
import app.binding.CheckoutSimpleBinding
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R

class CheckoutHeaderItem(
	title: String,
	private val fullWidth: Boolean = true,
	visibility: MutableStateFlow<Boolean> = MutableStateFlow(true),
) : AbstractBindableItem<CheckoutSimpleBinding>() {
	/**
	 * The visibility flag defaults to a flow holding true.
	 */
	private val model = HeaderData(title, visibility)

	override fun bindItem(viewHolder: BindingViewHolder<out CheckoutSimpleBinding>, position: Int) {
		viewHolder.binding.apply {
			setModel(this@CheckoutHeaderItem.model)

			// Margins are set in both branches, so a reused view never keeps another header's
			// margins. Roots whose layout params are not MarginLayoutParams are left untouched.
			val root = viewHolder.binding.root
			// Full-width headers get no side margins
			val margin = when (fullWidth) {
				true -> root.resources.getDimensionPixelSize(R.dimen.margin_zero)
				false -> root.resources.getDimensionPixelSize(R.dimen.half_margin)
			}
			(root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
				params.marginStart = margin
				params.marginEnd = margin
			}
		}
	}

	override fun getViewType(): Int {
		return R.layout.item_checkout_header
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

}
